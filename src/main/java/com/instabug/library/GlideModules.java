/*
 * Builds a GlideModule from a fully qualified class name by reflection. The class must exist, have
 * a no-argument constructor and implement GlideModule. Any other case ends in an exception.
 */
package com.instabug.library;

import com.bumptech.glide.module.GlideModule;
import java.lang.reflect.InvocationTargetException;

/**
 * Utilities for obtaining instances of GlideModules using reflection.
 */
@Deprecated
public final class GlideModules {

    public static GlideModule instantiateModule(String className) {
        Class<?> clazz;
        try {
            // An unknown name becomes IllegalArgumentException, with the ClassNotFoundException as
            // its cause.
            clazz = Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new IllegalArgumentException("Unable to find GlideModule implementation", e);
        }

        // Starts as null so that it is definitely assigned. throwInstantiationError always throws,
        // so a failed construction never reaches the type check.
        Object module = null;
        try {
            // getDeclaredConstructor also finds a private constructor, but newInstance on it fails
            // with IllegalAccessException.
            module = clazz.getDeclaredConstructor().newInstance();
        } catch (InstantiationException e) {
            throwInstantiationError(clazz, e);
        } catch (IllegalAccessException e) {
            throwInstantiationError(clazz, e);
        } catch (NoSuchMethodException e) {
            throwInstantiationError(clazz, e);
        } catch (InvocationTargetException e) {
            throwInstantiationError(clazz, e);
        }

        // instanceof is false for null, so this also rejects a missing instance.
        if (!(module instanceof GlideModule)) {
            throw new RuntimeException("Expected instanceof GlideModule, but found: " + module);
        }
        return (GlideModule) module;
    }

    /**
     * Always throws and never returns normally. Callers rely on this to stop after a reflective
     * failure.
     */
    public static void throwInstantiationError(Class<?> clazz, Exception e) {
        throw new RuntimeException("Unable to instantiate GlideModule implementation for " + clazz, e);
    }
}
