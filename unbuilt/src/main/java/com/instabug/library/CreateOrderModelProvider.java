/*
 * Provides the order model for a calendar fragment, based on where that fragment sits in its
 * navigation graph. The fragment is fetched first, its NavController is found, and an id is read
 * from the current destination. That id decides which of the two model providers is called. Only
 * the chosen provider's get runs, so each call creates one model, and either result is returned as
 * a BaseOrderModel.
 */
package com.instabug.library;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.eltara.k.customer.calendar.CalendarFragment;
import javax.inject.Provider;
import kotlin.jvm.internal.Intrinsics;

public final class CreateOrderModelProvider implements Provider {
    public final Provider<CalendarFragment> fragmentProvider;

    public final Provider<CreateOrderModel> createOrderModelProvider;

    public final Provider<CreateOrderLogisticsModel> createOrderLogisticsModelProvider;

    public CreateOrderModelProvider(Provider<CalendarFragment> provider, Provider<CreateOrderModel> provider2, Provider<CreateOrderLogisticsModel> provider3) {
        this.fragmentProvider = provider;
        this.createOrderModelProvider = provider2;
        this.createOrderLogisticsModelProvider = provider3;
    }

    @Override
    public Object get() {
        CalendarFragment fragment = fragmentProvider.get();
        Provider<CreateOrderModel> orderModelProvider = createOrderModelProvider;
        Provider<CreateOrderLogisticsModel> logisticsModelProvider = createOrderLogisticsModelProvider;
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        // These checks cover the provider objects themselves, not the models they return later.
        Intrinsics.checkNotNullParameter(orderModelProvider, "createOrderModel");
        Intrinsics.checkNotNullParameter(logisticsModelProvider, "createOrderLogisticsModel");
        Intrinsics.checkParameterIsNotNull(fragment, "$this$findNavController");
        // findNavController throws if the fragment is not inside a navigation host, so this
        // provider needs a fragment attached to a nav graph.
        NavController controller = NavHostFragment.findNavController(fragment);
        Intrinsics.checkExpressionValueIsNotNull(controller, "NavHostFragment.findNavController(this)");
        androidx.navigation.b destination = controller.e();
        Integer destinationId = null;
        // A missing destination or a null nested value leaves destinationId null, which falls
        // through to the plain order model.
        if (destination != null) {
            androidx.navigation.b related = destination.r;
            if (related != null) {
                destinationId = related.s;
            }
        }
        // The logistics model serves the new-order and edit-logistics flows
        boolean useLogisticsModel =
                (destinationId != null && destinationId.intValue() == com.eltara.k.customer.standalone.R.id.createNewOrder)
                        || (destinationId != null && destinationId.intValue() == com.eltara.k.customer.standalone.R.id.editLogistics);
        BaseOrderModel model;
        // For example, an id equal to R.id.editLogistics takes this branch, while any other id, or
        // null, takes the branch below.
        if (useLogisticsModel) {
            Object o = logisticsModelProvider.get();
            Intrinsics.checkNotNullExpressionValue(o, "createOrderLogisticsModel.get()");
            model = (BaseOrderModel) o;
        } else {
            Object o = orderModelProvider.get();
            Intrinsics.checkNotNullExpressionValue(o, "createOrderModel.get()");
            model = (BaseOrderModel) o;
        }
        return model;
    }
}
