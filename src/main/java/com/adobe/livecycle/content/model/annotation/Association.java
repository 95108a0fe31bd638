package com.adobe.livecycle.content.model.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a property that refers to other model objects.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface Association
{
    /**
     * "child" when the objects are stored below the owner, "pathReference" when only their path is
     * stored.
     */
    String type() default "child";

    /**
     * Fully qualified name of the class of the referred objects.
     */
    String refType() default "";

    /**
     * Fully qualified name of the class used when the referred object is an external one.
     */
    String externalRefType() default "";
}
