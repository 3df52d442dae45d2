/*
 * Lazily creates and caches one service per interface class. On the first request it reads the
 * interface's ServerAnnotation, calls the named class's no-argument constructor through reflection
 * and stores the result. The whole method is synchronized, so concurrent first calls create a
 * single instance.
 */
package com.valdaren.im.engine.serve;

import com.valdaren.im.engine.serve.annotation.ServerAnnotation;

import java.util.HashMap;
import java.util.Map;

/**
 * One instance per service interface, made from its @ServerAnnotation class and kept.
 */
public class ServerCache {

    private static final Map<Class<?>, NIMServe> serveMap = new HashMap<>();

    public static synchronized <T extends NIMServe> T getIMServe(Class<T> clazz) {
        NIMServe serve = serveMap.get(clazz);
        if (serve == null) {
            ServerAnnotation annotation = clazz.getAnnotation(ServerAnnotation.class);
            try {
                serve = annotation.clazz().getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("can not create " + annotation.clazz().getName(), e);
            }
            serveMap.put(clazz, serve);
        }
        return clazz.cast(serve);
    }
}
