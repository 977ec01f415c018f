package com.instabug.library;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.SavedStateHandle;
import kotlin.collections.MapsKt;

import java.util.LinkedHashMap;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

/**
 * ViewModel that holds the values the customer enters for an order's custom fields,
 * kept in a saved state handle.
 */
public final class CustomerFieldsViewModel extends ViewModel implements SettingsStore {

    /**
     * The custom fields available for the order, by ID
     */
    public final JobsiteFieldMap orderFields;

    /**
     * Previously entered customer field values, if any
     */
    public final CustomFieldMap customerFields;

    /**
     * Field values that the edited values are compared against
     */
    public Map<String, CustomField> currentFields;

    /**
     * Event stream for field values by ID
     */
    public final MutableLiveData<Map<String, CustomField>> fieldsLiveData;


    @Override
    public LiveData getObservableSettings() {
        return fieldsLiveData;
    }

    @Override
    public void putString(String key, String value) {
        CustomField item = null;
        if (orderFields != null && orderFields.fieldsById != null) {
            SiteCustomOrderField field = orderFields.fieldsById.get(key);
            if (field != null) {
                item = new CustomField(field.label, null);
            }
        }
        if (item == null) {
            return;
        }

        if (value == null) {
            Map<String, CustomField> currentValue = fieldsLiveData.getValue();
            fieldsLiveData
                    .postValue(currentValue != null ? MapsKt.minus(currentValue, key) : null);
        } else {
            Map<String, CustomField> currentValue = fieldsLiveData.getValue();
            Map mutable = null;
            if (currentValue != null) {
                CustomField newValue = new CustomField(item.label, value);
                mutable = MapsKt.plus(currentValue, new kotlin.Pair<>(key, newValue));
            }
            fieldsLiveData.postValue(mutable);
        }
    }

    @Override
    public JobsiteFieldMap getSessionState() {
        return orderFields;
    }

    /**
     * True when the edited values differ from the initial ones
     */
    @Override
    public boolean isActive() {
        return !Intrinsics.areEqual(currentFields, fieldsLiveData.getValue());
    }

    /**
     * Create a new {@link LiveData} subject with the initial fields
     * to be configured for the order.
     * @param selection The selected order entry
     * @param fields The custom fields available for the order
     * @param customerFields Previously entered values, if any
     * @param handle The handle which owns the value
     */
    public CustomerFieldsViewModel(
            Order selection,
            JobsiteFieldMap fields,
            CustomFieldMap customerFields,
            SavedStateHandle handle) {
        Intrinsics.checkNotNullParameter(handle, "handle");
        this.orderFields = fields;
        this.customerFields = customerFields;
        Map<String, CustomField> initialState = null;
        if (customerFields != null) {
            initialState = customerFields.items;
        }
        if (initialState == null && fields != null && fields.fieldsById != null) {
            // Start with an empty value for every available field
            initialState = new LinkedHashMap<>(ListFactory.mapCapacity(fields.fieldsById.size()));
            for (Map.Entry<String, SiteCustomOrderField> entry : fields.fieldsById.entrySet()) {
                initialState.put(entry.getKey(), new CustomField(entry.getValue().label, null));
            }
        }
        this.fieldsLiveData = handle.getLiveData(
                "KEY_ORDER_CUSTOMER_FIELDS",
                initialState
        );

        this.currentFields = customerFields != null ? customerFields.items : null;

        if (this.currentFields == null) {
            Map<String, CustomField> customFields = selection != null ? selection.customFields : null;
            this.currentFields = customFields != null ? customFields : initialState;
        }
    }

    public interface Factory extends ViewModelFactory<CustomerFieldsViewModel> { }
}
