/*
 * Caches one model instance per class in a concurrent map, so later calls with the same class
 * return the object made on the first call.
 */
package com.brimerio.biz.common.http;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** Hands out one instance per model class, made with its public no-arg constructor. */
public class ModelFactory {
    private static final Map<Class<?>, IMvpModel> MODELS = new ConcurrentHashMap<>();

    @SuppressWarnings("unchecked")
    public static <T extends IMvpModel> T getModel(Class<T> clazz) {
        return (T) MODELS.computeIfAbsent(clazz, c -> {
            try {
                return (IMvpModel) c.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                // If construction fails, computeIfAbsent stores nothing, so a later call tries
                // again.
                throw new IllegalStateException("cannot create model " + c.getName(), e);
            }
        });
    }
}
