/*
 * Holds a mutable list of bindings, each pairing a Class token with an ou0 value that shares its
 * type parameter.
 */
package com.instabug.library;

import java.util.ArrayList;
import java.util.List;

public class BindingRegistry {
    public final List<Binding<?>> bindings = new ArrayList();

    public static final class Binding<T> {
        public final Class<T> type;
        public final ou0<T> provider;

        public Binding(Class<T> type, ou0<T> provider) {
            this.type = type;
            this.provider = provider;
        }
    }
}
