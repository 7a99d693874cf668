/*
 * Maps each service class to one ServiceFactory in a HashMap. append replaces any earlier factory
 * for the same class, and getFactory returns null for a class never appended.
 */
package com.quarovex.live.data.source.http.service;

import java.util.HashMap;
import java.util.Map;

/**
 * The factory registered for each service class.
 */
public class ServiceFactoryRegistry {
    private final Map<Class<?>, ServiceFactory<?>> factories = new HashMap<>();

    public <S> void append(Class<S> clazz, ServiceFactory<? extends S> factory) {
        factories.put(clazz, factory);
    }

    public ServiceFactory<?> getFactory(Class<?> clazz) {
        return factories.get(clazz);
    }
}
