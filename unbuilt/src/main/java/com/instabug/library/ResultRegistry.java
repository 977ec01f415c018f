package com.instabug.library;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function2;

public interface ResultRegistry {
    <R> R fold(R initial, Function2<? super R, ? super RegistryEntry, ? extends R> operation);

    <E extends RegistryEntry> E get(Key<E> key);

    ResultRegistry minusKey(Key<?> key);

    ResultRegistry plus(ResultRegistry context);

    public interface Key<E extends RegistryEntry> {}
    public interface RegistryEntry extends ResultRegistry {
        final class ElementDefaultImpls {
            public static <R> R fold2(final RegistryEntry this0, final R r, final Function2<? super R, ? super RegistryEntry, ? extends R> operation) {
                Intrinsics.checkNotNullParameter((Object)this0, "this");
                Intrinsics.checkNotNullParameter((Object)operation, "operation");
                return (R)operation.invoke((R)r, (RegistryEntry)this0);
            }

            public static <E extends RegistryEntry> E get2(final RegistryEntry this0, final Key<E> key) {
                Intrinsics.checkNotNullParameter((Object)this0, "this");
                Intrinsics.checkNotNullParameter((Object)key, "key");
                return (E)(Intrinsics.areEqual((Object)this0.getKey(), key) ? this0 : null);
            }

            public static ResultRegistry minusKey2(final RegistryEntry this0, final Key<?> key) {
                Intrinsics.checkNotNullParameter((Object)this0, "this");
                Intrinsics.checkNotNullParameter((Object)key, "key");
                return Intrinsics.areEqual((Object)this0.getKey(), key) ? EmptyRegistry.INSTANCE : this0;
            }

            public static ResultRegistry plus4(final RegistryEntry this0, final ResultRegistry resultRegistry) {
                Intrinsics.checkNotNullParameter((Object)this0, "this");
                Intrinsics.checkNotNullParameter((Object)resultRegistry, "context");
                return CoroutineContextDefaultImpls.plus3((ResultRegistry)this0, resultRegistry);
            }
        }

        Key<?> getKey();

        @Override
        <E extends RegistryEntry> E get(Key<E> key);
    }

    final class CoroutineContextDefaultImpls {
        public static ResultRegistry plus3(final ResultRegistry resultRegistry, final ResultRegistry resultRegistry2) {
            Intrinsics.checkNotNullParameter((Object)resultRegistry2, "context");
            return resultRegistry2 == EmptyRegistry.INSTANCE ? resultRegistry : (ResultRegistry)resultRegistry2.fold(resultRegistry, (Function2)PlusFoldOperation.INSTANCE);
        }

        public static final class PlusFoldOperation extends Lambda implements Function2 {
            public static final PlusFoldOperation INSTANCE;

            public PlusFoldOperation() {
                super(2);
            }

            @Override
            public Object invoke(final Object accumulated, final Object element) {
                final ResultRegistry resultRegistry = (ResultRegistry) accumulated;
                final RegistryEntry registryEntry = (RegistryEntry) element;
                Intrinsics.checkNotNullParameter((Object)resultRegistry, "");
                Intrinsics.checkNotNullParameter((Object)registryEntry, "element");
                ResultRegistry resultRegistry2 = resultRegistry.minusKey(registryEntry.getKey());
                final EmptyRegistry instance = EmptyRegistry.INSTANCE;
                if (resultRegistry2 == instance) {
                    return registryEntry;
                }
                // Reading the static field makes sure the interceptor class is initialized.
                int classInit = RegistryInterceptor.classInitMarker;
                final RegistryInterceptor.InterceptorKey key = RegistryInterceptor.InterceptorKey.INSTANCE;
                final RegistryInterceptor interceptor = resultRegistry2.get(key);
                if (interceptor == null) {
                    return new CombinedRegistry(resultRegistry2, registryEntry);
                }
                resultRegistry2 = resultRegistry2.minusKey(key);
                if (resultRegistry2 == instance) {
                    return new CombinedRegistry(registryEntry, interceptor);
                }
                return new CombinedRegistry(new CombinedRegistry(resultRegistry2, registryEntry), interceptor);
            }

            static {
                INSTANCE = new PlusFoldOperation();
            }
        }
    }
}
