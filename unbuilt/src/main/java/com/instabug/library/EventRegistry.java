/*
 * Registers an adapter for a type in a Registry. The adapter is built from the type's public
 * static FROM field and the given factory.
 */
package com.instabug.library;

import java.util.List;

public final class EventRegistry {
    public static final RegistryState STATE = RegistryState.obtain();

    /**
     * Field.get(null) works only for a static FROM field. A missing or inaccessible field leaves
     * adapter null. An instance field, or a value that is not a SourceFactory, throws instead of
     * being caught.
     */
    public static <T extends Convertible> void register(Registry registry, Class<T> type, Factory factory) {
        JsonAdapter adapter = null;
        resolve: {
            SourceFactory from;
            try {
                from = (SourceFactory) type.getField("FROM").get(null);
            } catch (NoSuchFieldException | IllegalAccessException e) {
                break resolve;
            }
            BindingFactory bindingFactory = new BindingFactory(factory, from);
            adapter = new JsonAdapter(bindingFactory);
        }
        boolean isSerializer = adapter instanceof JsonSerializer;
        // A null adapter fails every instanceof test, so the check receives false.
        Validate.check(isSerializer || adapter instanceof ReadAdapter || adapter instanceof WriteAdapter || adapter instanceof Result);
        // Several branches can apply to one adapter: a writer goes into typeAdapters keyed by
        // type, and the other branches append factories to registry.factories in order.
        if (adapter instanceof WriteAdapter) {
            registry.typeAdapters.put(type, (WriteAdapter) adapter);
        }
        if (isSerializer || adapter instanceof ReadAdapter) {
            RequestOptions options = new RequestOptions<>(type);
            List<TypeAdapterFactory> factories = registry.factories;
            // The wrapper records whether the raw type equals the requested type.
            boolean exactMatch = options.rawType == options.requestedType;
            factories.add(new TypeAdapters.Wrapper(adapter, options, exactMatch, null));
        }
        if (adapter instanceof Result) {
            List<TypeAdapterFactory> factories = registry.factories;
            RequestOptions options = new RequestOptions<>(type);
            TypeAdapterFactory defaultFactory = FactoryDefaults.DEFAULT_FACTORY;
            factories.add(new SingleTypeAdapterFactory(options, adapter));
        }
    }
}
