/*
 * Kotlin no-argument function that sets the logistics model's hint to the delivery-date app bar
 * title. It then calls g() on the fragment's nav controller with the edit or create calendar
 * action, chosen by isEditing, and a bundle holding that same flag under IS_EDIT_LOGISTICS. It
 * returns Unit.
 */
package com.instabug.library;

import androidx.navigation.NavController;

import com.eltara.k.customer.orders.create.order.CreateOrderLogisticsFragment;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LogisticsCalendarNavigation extends Lambda implements Function0 {

    public final CreateOrderLogisticsFragment fragment;

    public LogisticsCalendarNavigation(CreateOrderLogisticsFragment createOrderLogisticsFragment) {
        super(0);
        this.fragment = createOrderLogisticsFragment;
    }

    @Override
    public Object invoke() {
        // The fragment's presenter must be a LogisticsViewModel and its view a
        // CreateOrderLogisticsFragment, or the casts throw.
        LogisticsViewModel logisticsViewModel = (LogisticsViewModel) this.fragment.getPresenter();
        logisticsViewModel.getModel().setHint(logisticsViewModel.strings.formatString(com.eltara.k.customer.standalone.R.string.kMCapp_deliveryDate_appBar_title));
        int i = logisticsViewModel.isEditing() ? com.eltara.k.customer.standalone.R.id.action_editLogisticsFragment_to_calendarFragment : com.eltara.k.customer.standalone.R.id.action_createLogisticsFragment_to_calendarFragment;
        NavController navController = ((CreateOrderLogisticsFragment) logisticsViewModel.view).getNavController();
        Boolean isEditing = logisticsViewModel.isEditing();
        navController.g(i, BundleUtils2.bundleOf(new CellPair[]{new CellPair<>("IS_EDIT_LOGISTICS", isEditing)}));
        return UnitValue.INSTANCE;
    }
}
