/*
 * Holds a Type taken from a subclass's type argument or from an explicit argument, storing a.a's
 * result in b, a.e's class in a_4 and b's hash in c; equality uses a.c on b.
 */
package com.instabug.library;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Objects;

public class s64<T> {
    public final Type b;
    public final Class<? super T> a_4;
    public final int c;

    // Reads the type argument from the subclass's generic superclass.
    public s64() {
        Type genericSuperclass = getClass().getGenericSuperclass();
        // A plain new s64<String>() has Object, a Class, as generic superclass, so it throws here
        // instead of failing on the cast below.
        if (genericSuperclass instanceof Class) {
            throw new RuntimeException("Missing type parameter.");
        }
        b = a.a(((ParameterizedType) genericSuperclass).getActualTypeArguments()[0]);
        a_4 = (Class<? super T>) a.e(b);
        c = b.hashCode();
    }

    @Override
    public final boolean equals(Object o) {
        return o instanceof s64 && a.c(b, ((s64) o).b);
    }

    @Override
    public final int hashCode() {
        return c;
    }

    @Override
    public final String toString() {
        return a.i(b);
    }

    public s64(Type type) {
        Objects.requireNonNull(type);
        b = a.a(type);
        a_4 = (Class<? super T>) a.e(b);
        c = b.hashCode();
    }
}
