/*
 * Property delegate that hands out the map from a MapView only while the fragment's view exists.
 * The constructor turns the fragment's view lifecycle owner LiveData into a stream and collects
 * it; each emitted owner rebuilds mapReference from the MapView producer and that owner, and a
 * null owner clears it. getValue reads the same field and throws when the reference or its map is
 * missing.
 */
package com.instabug.library;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;

import com.google.android.gms.maps.MapView;
import com.eltara.k.common.order.map.LifecycleFriendlyMapReferenceWithOwner;

import java.util.Objects;
import kotlin.jvm.internal.Intrinsics;

public final class LifecycleMapDelegate implements PropertyDelegate {
    /**
     * One property reference named "value", built once in the static block and checked by
     * getValue.
     */
    public static final PropertyRef[] properties;
    public LifecycleFriendlyMapReferenceWithOwner mapReference;
    public final Producer<MapView> mapProvider;

    static {
        PropertyRef[] refs = new PropertyRef[1];
        LocalPropertyRef ref = new LocalPropertyRef(LifecycleMapDelegate.class, "value", "<v#0>", 0);
        Objects.requireNonNull(ReflectionSupport.factory);
        refs[0] = ref;
        properties = refs;
    }

    public LifecycleMapDelegate(Fragment fragment, Producer<? extends MapView> mapProvider) {
        this.mapProvider = (Producer<MapView>) mapProvider;
        LiveData<LifecycleHolder> viewLifecycleOwnerLiveData = fragment.getViewLifecycleOwnerLiveData();
        Intrinsics.checkExpressionNotNull(viewLifecycleOwnerLiveData, "viewLifecycleOwnerLiveData");
        // Owner changes reach the collector below, including the null that LiveData emits once the
        // view is destroyed.
        ValueFlow owners = LiveDataStreams.asStream(viewLifecycleOwnerLiveData);

        // Rebuilds the map reference each time the view lifecycle owner changes.
        final class OwnerCollector extends SuspendBlock implements SuspendFunction2 {
            /**
             * The owner for one emission, stored by invoke or create and read by invokeSuspend.
             */
            public Object owner;

            OwnerCollector(Completion<?> completion) {
                super(2, (Completion) completion);
            }

            /**
             * Builds a fresh collector per emission, so emissions never share owner state, and
             * runs its body at once.
             */
            @Override
            public Object invoke(Object value, Object completion) {
                LifecycleHolder holder = (LifecycleHolder) value;
                Completion continuation = (Completion) completion;
                OwnerCollector collector = new OwnerCollector(continuation);
                collector.owner = holder;
                VoidResult result = VoidResult.INSTANCE;
                collector.invokeSuspend(result);
                return result;
            }

            @Override
            public final Object invokeSuspend(Object result) {
                Ranges.checkResult(result);
                LifecycleHolder holder = (LifecycleHolder) this.owner;
                LifecycleMapDelegate delegate = LifecycleMapDelegate.this;
                LifecycleFriendlyMapReferenceWithOwner reference;
                // A null owner means no view, so the reference is cleared and getValue throws
                // until a new owner arrives.
                if (holder == null) {
                    reference = null;
                } else {
                    Producer<MapView> provider = (Producer<MapView>) mapProvider;
                    // Each new reference pairs the same MapView producer with the current owner.
                    reference = new LifecycleFriendlyMapReferenceWithOwner(provider, new LifecycleOwnerSupplier(holder));
                }
                delegate.mapReference = reference;
                return VoidResult.INSTANCE;
            }

            @Override
            public final Completion<VoidResult> create(Object value, Completion<?> completion) {
                OwnerCollector collector = new OwnerCollector(completion);
                collector.owner = value;
                return (Completion<VoidResult>) (Completion) collector;
            }
        }
        // Template instance with no completion; each emission goes through invoke, which makes its
        // own collector.
        OwnerCollector collector = new OwnerCollector(null);
        // Collection runs in the scope Scopes.viewScope(fragment) returns; mapReference stays null
        // until the first owner arrives.
        ListFactory.launchIn(new OnEachFlow(owners, collector), Scopes.viewScope(fragment));
    }

    @Override
    public Object getValue(Object thisRef, PropertyRef property) {
        Intrinsics.checkNotNullParameter(property, "property");
        LifecycleFriendlyMapReferenceWithOwner lifecycleFriendlyMapReferenceWithOwner = this.mapReference;
        // Before the first owner or after the view is destroyed there is no reference, so the
        // property cannot be read.
        if (lifecycleFriendlyMapReferenceWithOwner == null) {
            throw new IllegalStateException("View is destroyed or not yet initialized");
        }
        Intrinsics.checkNotNullParameter(properties[0], "property");
        MapHandle mapValue = lifecycleFriendlyMapReferenceWithOwner.map;
        // A reference can exist while its map is still null; that case throws the same message.
        if (mapValue == null) {
            throw new IllegalStateException("View is destroyed or not yet initialized");
        }
        return mapValue;
    }
}
