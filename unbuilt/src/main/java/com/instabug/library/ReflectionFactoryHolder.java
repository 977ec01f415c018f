/*
 * Picks one ReflectionFactory at class load: Kotlin's reflection implementation if it can be
 * loaded and instantiated, otherwise a plain ReflectionFactory. kotlinClass wraps a Class in a
 * ClassReference.
 */
package com.instabug.library;

import java.util.Objects;

public class ReflectionFactoryHolder {
    public static final ReflectionFactory FACTORY;
    public static final TypedContract[] EMPTY_K_CLASSES;

    static {
        ReflectionFactory reflectionFactory = null;
        try {
            reflectionFactory =
                    (ReflectionFactory) Class.forName("kotlin.reflect.jvm.internal.ReflectionFactoryImpl").newInstance();
        } catch (ClassCastException | ClassNotFoundException e) {

        } catch (InstantiationException e2) {

        } catch (IllegalAccessException e3) {

        }
        // Reached when that class is absent or fails to instantiate or cast.
        if (reflectionFactory == null) {
            reflectionFactory = new ReflectionFactory();
        }
        FACTORY = reflectionFactory;
        EMPTY_K_CLASSES = new TypedContract[0];
    }

    public static TypedContract kotlinClass(Class cls) {
        Objects.requireNonNull(FACTORY);
        return new ClassReference(cls);
    }

}
