package com.adobe.livecycle.content.model.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Describes how a property of a model class is stored.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface Field
{
    /**
     * True for the property that holds the object's id.
     */
    boolean id() default false;

    /**
     * False when the property must have a value.
     */
    boolean optional() default true;

    /**
     * True for the property whose value names the object's node.
     */
    boolean path() default false;

    /**
     * True for a property that is not stored.
     */
    boolean shortlived() default false;

    /**
     * Name of the repository property, when it differs from the property's name.
     */
    String jcrPropertyName() default "";

    /**
     * Date pattern used when the property splits the folder (see Node.splitOn).
     */
    String splitPattern() default "";

    /**
     * True when the property is indexed for full text search.
     */
    boolean fullTextSearch() default false;
}
