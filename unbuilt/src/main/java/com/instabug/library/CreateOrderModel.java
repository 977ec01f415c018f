/*
 * Declares the combined contract of the order-creation model. It joins the order, form,
 * address-selection, job-site and item-selection interfaces. It adds LiveData getters for
 * products, mixes, state, query, attribute values and title, together with their setters, mix
 * selection and deselection, and plain queries such as hasSelection and isEditing.
 */
package com.instabug.library;

import androidx.lifecycle.LiveData;

import java.util.List;
import java.util.Map;

public interface CreateOrderModel extends OrderBaseModel, FormViewModel, AddressSelectionModel, JobSiteProvider, ItemSelectionModel {
   LiveData<Map<String, Product>> getProductMapLiveData();

   LiveData<List<OrderItem>> getMixesLiveData();

   LiveData<MeasureUnit> getStateLiveData();

   void setQuery(String query);

   void setFilter(MixFilter filter);

   void selectMix(OrderItem item);

   void setAttributeValues(Map<FilterAttribute, String> attributeValues);

   boolean hasSelection();

   void setProductMap(Map<String, Product> productMap);

   Order getFilterState();

   User getUser();

   String getJobSiteId();

   LiveData<String> getQueryLiveData();

   LiveData<Map<FilterAttribute, String>> getAttributeValuesLiveData();

   boolean isEditing();

   void deselectMix(OrderItem item);

   LiveData<String> getTitleLiveData();

   void setState(MeasureUnit state);
}
