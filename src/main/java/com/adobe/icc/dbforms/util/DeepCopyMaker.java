package com.adobe.icc.dbforms.util;

import com.rits.cloning.Cloner;

import java.io.IOException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * utility produces copy of passed in instructions
 */
public class DeepCopyMaker
{
    private static final Logger logger = LoggerFactory.getLogger(DeepCopyMaker.class);

    /**
     * method produces deep-copy(clone) of passed instructions data structure
     *
     * @param obj2DeepCopy
     *        objects whose clone needs to be produced
     * @return clone ( deep-copy object )
     */
    public static Object makeDeepCopy(Object obj2DeepCopy) throws IOException
    {
        long time1 = System.currentTimeMillis();
        // using cloner (deep cloning util)
        Cloner cloner = new Cloner();
        // A new Cloner per call, so nothing is shared between calls.
        Object clonedObj = cloner.deepClone(obj2DeepCopy);

        long time2 = System.currentTimeMillis();
        // Timing covers only the clone and is logged only at debug level.
        if (logger.isDebugEnabled())
            logger.debug("CM PERF: Time taken in making deep copy of "
                + obj2DeepCopy.getClass().getName() + ":" + (time2 - time1) + "ms");

        return clonedObj;
    }

    /**
     * method produces deep-copy(clone) of passed instructions data structure, except for not-cloned-classes
     *
     * @param obj2DeepCopy
     *        objects whose clone needs to be produced
     * @return clone ( deep-copy object )
     */
    public static Object makeDeepCopy(Object obj2DeepCopy, Class<?>... c) throws IOException
    {
        long time1 = System.currentTimeMillis();
        // using cloner (deep cloning util)
        Cloner cloner = new Cloner();
        // Instances of the listed classes are not copied: the clone refers to the same objects as
        // the original, so changes to them show in both.
        cloner.dontClone(c);
        Object clonedObj = cloner.deepClone(obj2DeepCopy);

        long time2 = System.currentTimeMillis();
        if (logger.isDebugEnabled())
            logger.debug("CM PERF: Time taken in making deep copy of "
                + obj2DeepCopy.getClass().getName() + ":" + (time2 - time1) + "ms");

        return clonedObj;
    }

}
