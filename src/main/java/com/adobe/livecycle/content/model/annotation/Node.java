package com.adobe.livecycle.content.model.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a model class that is stored as a node of the content repository.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface Node
{
    /**
     * Folder, relative to the application root, that holds the nodes of this class.
     */
    String folder() default "";

    /**
     * Comma separated properties whose values split the folder into sub folders ("_default" for
     * the default split, "" for none).
     */
    String splitOn() default "";

    /**
     * Fully qualified name of the model class this class extends.
     */
    String superType() default "";

    /**
     * True when the nodes live outside the application (for example in the asset store).
     */
    boolean external() default false;

    /**
     * Mixin node types added to the nodes of this class.
     */
    String[] mixinTypes() default {};
}
