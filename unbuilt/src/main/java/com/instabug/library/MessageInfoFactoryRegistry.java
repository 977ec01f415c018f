/*
 * Builds one InfoFactory that delegates to a fixed, ordered list: the generated-code factory
 * first, then a descriptor-based one found by reflection. When that lookup fails, EMPTY_FACTORY
 * takes its place, and since it supports no class the composite simply passes over it. The
 * composite reports support if any member does, and throws when asked for info no member can give.
 */
package com.instabug.library;

import com.google.protobuf.Internal;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/** A registry of default {@link InfoFactory} implementations */
public final class MessageInfoFactoryRegistry implements FactoryProvider {

    public final InfoFactory messageInfoFactory;

    public MessageInfoFactoryRegistry() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // Array order is priority order: a class supported by both factories gets its info from
        // GeneratedInfoFactory.
        InfoFactory[] messageInfoFactory = new InfoFactory[] {
                GeneratedInfoFactory.INSTANCE,
                getDescriptorMessageInfoFactory()
        };
        this.messageInfoFactory = Internal.checkNotNull(new CompositeFactory(messageInfoFactory), "messageInfoFactory");
    }

    /**
     * Looks up the descriptor-based factory by reflection, falling back to {@link #EMPTY_FACTORY}.
     */
    private static InfoFactory getDescriptorMessageInfoFactory() {
        try {
            Class<?> clazz = Class.forName("com.google.protobuf.DescriptorMessageInfoFactory");
            Method method = clazz.getDeclaredMethod("getInstance");
            // getInstance is static, so invoke is given a null receiver.
            return (InfoFactory) method.invoke(null);
        } catch (Exception e) {
            // Any Exception, whether the class is absent, the method is missing, the call fails or
            // the result is not an InfoFactory, yields this fallback.
            return EMPTY_FACTORY;
        }
    }

    /**
     * A factory implemented as the union of multiple factories. createInfo uses the
     * first factory in the list supporting a given message type.
     */
    public static class CompositeFactory implements InfoFactory {
        public InfoFactory[] factories;

        /**
         * The varargs array is stored as is, not copied, so later writes to it change which
         * factories are consulted.
         */
        public CompositeFactory(InfoFactory... messageInfoFactory) {
            this.factories = messageInfoFactory;
        }

        @Override
        public TypeInfo createInfo(Class<?> clazz) {
            for (InfoFactory factory : this.factories) {
                if (factory.supports(clazz)) {
                    return factory.createInfo(clazz);
                }
            }
            // Reached when no member supports clazz; callers can check supports first to avoid it.
            throw new UnsupportedOperationException("No factory is available for message type: " + clazz.getName());
        }

        @Override
        public boolean supports(Class<?> clazz) {
            for (InfoFactory messageInfoFactory : this.factories) {
                if (messageInfoFactory.supports(clazz)) {
                    return true;
                }
            }
            return false;
        }
    }

    public static final InfoFactory EMPTY_FACTORY =
            new InfoFactory() {
                @Override
                public boolean supports(Class<?> clazz) {
                    return false;
                }

                @Override
                public TypeInfo createInfo(Class<?> clazz) {
                    throw new IllegalStateException("This should never be called.");
                }
            };
}
