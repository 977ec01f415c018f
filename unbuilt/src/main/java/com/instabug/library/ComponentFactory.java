/*
 * Builds ComponentDefinition entries registered under ServiceMarker with type set to 1. One wraps
 * a fixed NamedVersion of a name and value in a ConstantFactory. The other declares a Context
 * dependency and hands the name and a NameResolver, which maps a context to a name string, to
 * ContextComponentInitializer.
 */
package com.instabug.library;

import android.content.Context;

public class ComponentFactory {
    public interface NameResolver<T> {
        String resolveName(T context);
    }

    public static ComponentDefinition<?> createNamedComponent(String name, String value) {
        NamedVersion version = new NamedVersion(name, value);
        ComponentDefinition.Builder builder = ComponentDefinition.builder(ServiceMarker.class);
        builder.type = 1;
        builder.factory = new ConstantFactory(version, 0);
        return builder.build();
    }

    public static ComponentDefinition<?> createContextComponent(String name, NameResolver<Context> nameResolver) {
        ComponentDefinition.Builder builder = ComponentDefinition.builder(ServiceMarker.class);
        builder.type = 1;
        // Declares Context as this definition's single dependency.
        builder.addDependency(new ComponentDependency(Context.class, 1, 0));
        builder.factory = new ContextComponentInitializer(name, nameResolver);
        return builder.build();
    }
}
