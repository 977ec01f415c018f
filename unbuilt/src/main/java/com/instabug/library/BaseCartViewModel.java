/*
 * Android ViewModel that keeps cart screen state in MutableLiveData fields: page number, item
 * list, per-item quantities, error code, selected item and zoom. The CartContract setters write
 * into those fields, and the getters hand back the same objects, so observers see every update.
 * The observe methods delegate to the repository's queryItems with one filter filled in and return
 * its LiveData unchanged.
 */
package com.instabug.library;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.LiveData;

import com.eltara.k.common.app.ExtensionKt;

import java.util.List;
import java.util.Map;
import kotlin.collections.EmptyList;
import kotlin.collections.EmptyMap;
import kotlin.jvm.internal.Intrinsics;

public abstract class BaseCartViewModel extends ViewModel
        implements CartContract {

    public final ItemRepository repository;
    public final MutableLiveData<Integer> pageNumber = new MutableLiveData<>(null);
    /**
     * Starts as an empty list rather than null, so selectItem can iterate before setItems is first
     * called.
     */
    public final MutableLiveData<List<CartItem>> items = new MutableLiveData<>(EmptyList.INSTANCE);
    /**
     * Starts empty so the first setQuantity has a map to extend.
     */
    public final MutableLiveData<Map<CartItem, Integer>> quantities = new MutableLiveData<>(EmptyMap.INSTANCE);
    public final MutableLiveData<Integer> errorCode = new MutableLiveData<>(null);
    public final MutableLiveData<CartItem> selectedItem = new MutableLiveData<>(null);
    public final MutableLiveData<Float> zoom = new MutableLiveData<>(null);

    public BaseCartViewModel(ItemRepository repository) {
        super();
        this.repository = repository;
    }

    // region CartContract inputs
    @Override
    public void setPageNumber(int pageNumber) {
        this.pageNumber.setValue(pageNumber);
    }
    @Override
    public void setItems(List<? extends CartItem> value) {
        // Stores the caller's list as given, through an unchecked cast; LiveData's setValue must
        // run on the main thread.
        items.setValue((List<CartItem>) value);
    }
    @Override
    public void setQuantity(CartItem item, final int quantity) {
        // Reads the current map and stores whatever plusOrMapOf builds from it and the new
        // item-quantity pair, so this is a read-then-write on the main thread.
        quantities.setValue(ExtensionKt.plusOrMapOf(quantities.getValue(), new CellPair< CartItem, Integer>(item, quantity)));
    }
    @Override
    public void selectItem(CartItem item) {
        // index of the previously selected item; computed but not used
        int currentIndex = -1;
        int orderIndex = 0;
        // Finds the position of the current selection by equality; the index stays -1 when nothing
        // is selected or the selection is absent from items.
        for (CartItem o : items.getValue()) {
            if (Intrinsics.areEqual(((CartItem)o),
                                    ((CartItem)selectedItem.getValue()))) {
                currentIndex = orderIndex;
                break;
            } else {
                ++orderIndex;
            }
        }

        Integer selectedIndex = currentIndex != -1 ? Integer.valueOf(currentIndex) : null;
        if (selectedIndex != null) {
            currentIndex = selectedIndex.intValue();
        }

        // The new selection is stored whether or not it appears in items.
        selectedItem.setValue(item);
    }
    @Override
    public void setZoom(float value) {
        zoom.setValue(value);
    }
    // endregion

    @Override
    public ValueHolder<Integer> getPageNumber() {
        return pageNumber;
    }
    @Override
    public ValueHolder<List<CartItem>> getItems() {
        return items;
    }
    @Override
    public ValueHolder<Map<CartItem, Integer>> getQuantities() {
        return quantities;
    }
    @Override
    public void setErrorCode(Integer errorCode) {
        this.errorCode.setValue(errorCode);
    }
    @Override
    public ValueHolder<Integer> getErrorCode() {
        return errorCode;
    }
    @Override
    public ValueHolder<CartItem> getSelectedItem() {
        return selectedItem;
    }
    @Override
    public ValueHolder<Float> getZoom() {
        return zoom;
    }

    @Override
    public LiveData<DataResource<ReportAccess>> observeSearchResults(String query) {
        // The last argument is Kotlin's default-argument bit mask: 27 is binary 11011, so only the
        // third parameter, query, comes from this call and the other four use their defaults.
        return ItemRepository.queryItems$default(repository, null, null, query, null, null, 27);
    }

    @Override
    public LiveData<DataResource<ReportAccess>> observeByPayloadId(String payloadId) {
        Intrinsics.checkNotNullParameter(payloadId, "payloadId");
        // Mask 30 is binary 11110, which leaves only the first parameter, payloadId, explicit.
        return ItemRepository.queryItems$default(repository, payloadId, null, null, null, null, 30);
    }

    @Override
    public LiveData<DataResource<ReportAccess>> observeByOrderId(String orderId) {
        Intrinsics.checkNotNullParameter(orderId, "orderId");
        // Mask 29 is binary 11101, which leaves only the second parameter, orderId, explicit.
        return ItemRepository.queryItems$default(repository, null, orderId, null, null, null, 29);
    }

}
