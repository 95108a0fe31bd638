/*
 * Makes a deep copy of a bean with beanlib's replicator, using a reader-method finder that hides
 * properties holding raw content so they are not copied. The finder drops byte or Byte array
 * properties, and non-array properties that return InputStream, Blob or File or whose name
 * contains TBXXML. Every other property keeps its public getter.
 */
package com.adobe.icc.dbforms.util;

import com.adobe.livecycle.content.File;

import java.io.InputStream;
import java.lang.reflect.Method;
import java.sql.Blob;

import net.sf.beanlib.provider.BeanTransformer;
import net.sf.beanlib.provider.finder.PublicReaderMethodFinder;
import net.sf.beanlib.provider.replicator.BeanReplicator;
import net.sf.beanlib.spi.BeanMethodFinder;
import net.sf.beanlib.spi.BeanTransformerSpi;

import org.apache.felix.scr.annotations.Component;
import org.apache.felix.scr.annotations.Service;

@Component(metatype = true, immediate = true, label = "lc.icc.beanUtils")
@Service(BeanUtils.class)
public class BeanUtils {

    public Object clearContent(Object bean) {
        
        if(bean == null) return null;
        // A new transformer and finder are built on each call, so no replication state is shared
        // between calls.
        BeanTransformerSpi beanTransformer = new BeanTransformer().initReaderMethodFinder( new ContentExclusionReaderMethodFinder() );
        BeanReplicator beanReplicator = new BeanReplicator(beanTransformer);
        return (beanReplicator.replicateBean(bean));
    }

    class ContentExclusionReaderMethodFinder implements BeanMethodFinder
    {
        @Override
        public java.lang.reflect.Method find( String propertyName, Object bean )
        {
            Method method = new PublicReaderMethodFinder().find( propertyName, bean );
            // Returning null from find makes the replicator skip that property. For example, a
            // getter returning byte[] is skipped, while one returning String[] is kept.
            if(method != null && method.getReturnType() != null ){
                Class returnType = method.getReturnType();
                if(returnType.isArray()){
                    Class dataType = returnType.getComponentType();

                    if (dataType != null && (Byte.class.isAssignableFrom(dataType) || byte.class.isAssignableFrom(dataType))) {
                            return null; 
                    }
                }
                else if(InputStream.class.isAssignableFrom(returnType) || Blob.class.isAssignableFrom(returnType)
                            ||propertyName.contains("TBXXML")|| File.class.isAssignableFrom(returnType) ){
                    return null;
                }else{
                    return method;
                }
            }
            // Reached when no public getter was found, so the null result is passed through
            // unchanged.
            return method;
        }
    }
}
