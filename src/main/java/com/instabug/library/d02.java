/*
 * Both lookups walk the class hierarchy upward from the object's own class, so an annotation on a
 * subclass wins over one on a superclass.
 */
package com.instabug.library;

import java.lang.annotation.Annotation;

/**
 * Reads the screen annotations ({@link ar1} layout, {@link i34} toolbar title) from an object's
 * class or its superclasses.
 */
public final class d02 {
    private d02() {
    }

    /** The annotation of the nearest class from obj's class up to, not including, stop. */
    public static <A extends Annotation> A q(Object obj, Class<?> stop, Class<A> annotation) {
        // Stops at stop itself or past the top of the hierarchy, and returns null when no class in
        // between carries the annotation.
        for (Class<?> c = obj.getClass(); c != null && c != stop; c = c.getSuperclass()) {
            A found = c.getAnnotation(annotation);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The layout annotation of obj's class or a superclass, or null. */
    public static ar1 r(Object obj) {
        return q(obj, Object.class, ar1.class);
    }
}
