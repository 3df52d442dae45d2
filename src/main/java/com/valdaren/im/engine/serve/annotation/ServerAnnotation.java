package com.valdaren.im.engine.serve.annotation;

import com.valdaren.im.engine.serve.NIMServe;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Binds a service interface to its implementation class; ServerCache reads it at run time.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface ServerAnnotation {
    Class<? extends NIMServe> clazz();

    String details() default "";
}
