/*
 * An androidx lifecycle Observer that carries one of four callbacks and picks which one runs by
 * kind, fixed by the constructor overload used. Kind 0 applies an address lookup to the address
 * list, and kind 1 reacts to a location result on the address map. Kind 2 builds additive search
 * results from recent and active additives, and kind 3 posts one order's entry from a results map.
 * onChanged casts owner, argument and the observed value to the types its kind expects, so a
 * mismatched pairing fails with ClassCastException.
 */
package com.instabug.library;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentManager;

import com.google.android.gms.maps.model.LatLng;
import com.eltara.customer.orders.create.address.list.AddressListFragment;
import com.eltara.k.customer.orders.create.address.map.AddressMapFragment;
import com.eltara.k.customer.standalone.R;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import androidx.lifecycle.Observer;
import javax.inject.Provider;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import kotlin.collections.CollectionsKt;
import com.instabug.library.DataResource;
import com.instabug.library.NetworkFailureResult;
import com.instabug.library.ResourceSuccess;

public final class PostalCodeFactory implements Observer {
    // Selects which observer body runs in onChanged.
    public final int kind;
    /**
     * The presenter or model the chosen callback acts on; its concrete type depends on kind.
     */
    public final Object owner;
    /**
     * The value captured with the callback: an EntryKey, a LatLng, a search String or an order-id
     * String, depending on kind.
     */
    public final Object argument;

    @Override  // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        // Holds the site's first address line in kind 1. It stays null when no site model is
        // available, and the placeholder AddressModel then gets a null line.
        String str = null;
        switch (this.kind) {
            case 0:
                AddressListPresenter addressListPresenter = (AddressListPresenter) this.owner;
                EntryKey entryKey = (EntryKey) this.argument;
                DataResource apiResult = (DataResource) obj;
                Intrinsics.checkNotNullParameter(addressListPresenter, "this$0");
                Intrinsics.checkNotNullParameter(entryKey, "$item");
                // A null result is ignored, and so is any result that is neither a success nor a
                // network failure, such as loading.
                if (apiResult != null) {
                    if (apiResult instanceof ResourceSuccess) {
                        // A success whose value is null leaves the current item unchanged.
                        if ((AddressModel) apiResult.getValue() != null) {
                            addressListPresenter.navigator.setCurrentItem((AddressModel) apiResult.getValue());
                        }
                    } else if (apiResult instanceof NetworkFailureResult) {
                        // The disconnected branch shows the offline texts and the other branch the
                        // unable-to-connect texts; both retry with the same entry key.
                        if (!addressListPresenter.networkState.isConnected()) {
                            OfflineRetryAction offlineRetryAction = new OfflineRetryAction(addressListPresenter, entryKey);
                            ((AddressListFragment) addressListPresenter.view).showErrorDialog(
                                    R.string.common_offlineScreenTitle,
                                    R.string.common_offlineScreenHelptext, offlineRetryAction);
                        } else {
                            ConnectionRetryAction connectionRetryAction = new ConnectionRetryAction(addressListPresenter, entryKey);
                            ((AddressListFragment) addressListPresenter.view).showErrorDialog(
                                    R.string.kMapp_title_unableToConnect,
                                    R.string.kMapp_text_unableToConnect, connectionRetryAction);
                        }
                    }
                }
                return;
            case 1:
                AddressMapPresenter addressMapPresenter = (AddressMapPresenter) this.owner;
                LatLng latLng = (LatLng) this.argument;
                DataResource apiResult2 = (DataResource) obj;
                Intrinsics.checkNotNullParameter(addressMapPresenter, "this$0");
                Intrinsics.checkNotNullParameter(latLng, "$it");
                // Nothing happens unless the result is non-null and the map fragment is still the
                // one in the fragment container. Results that arrive while another fragment is
                // shown there are dropped.
                if (apiResult2 != null) {
                    FragmentManager parentFragmentManager = ((AddressMapFragment) addressMapPresenter.view).getParentFragmentManager();
                    if (parentFragmentManager.findFragmentById(R.id.fragmentContainer) instanceof AddressMapFragment) {
                        JobUtils.cancel(addressMapPresenter.coroutineContext, null, 1, null);
                        // With the feature flag on, every result type is handled alike: the
                        // confirm button is disabled and the location selected, without inspecting
                        // the result.
                        if (addressMapPresenter.isFeatureEnabled) {
                            ((AddressMapFragment) addressMapPresenter.view).disableConfirmButton();
                            addressMapPresenter.selectLocation(latLng);
                        } else if (apiResult2 instanceof LoadingResult) {
                            ((AddressMapFragment) addressMapPresenter.view).disableConfirmButton();
                            addressMapPresenter.selectLocation(latLng);
                            // Loading additionally starts a slow-connection coroutine in the UI
                            // scope after the selection.
                            kotlinx.coroutines.BuildersKt.launch$default((CoroutineScope) addressMapPresenter.uiScope.getValue(), null, null,
                                    new AddressMapSlowConnectionCoroutine(addressMapPresenter, null), 3, null);
                        } else if (apiResult2 instanceof NetworkFailureResult) {
                            ((AddressMapFragment) addressMapPresenter.view).disableConfirmButton();
                            // When offline, only a status message is shown; otherwise a retry
                            // dialog is built as well.
                            if (!addressMapPresenter.networkState.isConnected()) {
                                addressMapPresenter.showStatusMessage(R.string.kMCapp_orderAddress_SearchFieldText_appIsOffline);
                            } else {
                                AddressMapView itemClickListener = addressMapPresenter.view;
                                RetryLocationAction retryAction = new RetryLocationAction(addressMapPresenter);
                                AddressMapFragment addressMapFragment = (AddressMapFragment) itemClickListener;
                                Objects.requireNonNull(addressMapFragment);
                                Context context = addressMapFragment.getContext();
                                // Without a context the dialog is skipped, but the status message
                                // and placeholder address below still apply.
                                if (context != null) {
                                    Provider<AlertDialogBuilderWrapper> wrapperProvider = addressMapFragment.alertDialogBuilderWrapper;
                                    // An unset provider is reported as an uninitialised property.
                                    // That call always throws, so the throw after it is never
                                    // reached.
                                    if (wrapperProvider == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("alertDialogBuilderWrapper");
                                        throw null;
                                    }
                                    AlertDialogBuilderWrapper alertDialogBuilderWrapper = wrapperProvider.get();
                                    Intrinsics.checkNotNullExpressionValue(alertDialogBuilderWrapper, "alertDialogBuilderWrapper.get()");
                                    AlertDialogBuilderWrapper builderWrapper = alertDialogBuilderWrapper;
                                    AlertDialog.Builder builder = new AlertDialog.Builder(context, 0);
                                    builder.setTitle(R.string.kMapp_title_unableToConnect);
                                    builder.setMessage(R.string.kMapp_text_unableToConnect);
                                    // Retry runs retryAction through DialogClickListener, while
                                    // cancel uses the shared CancelClickListener instance.
                                    builder.setPositiveButton(R.string.common_offlineScreenRetry, new DialogClickListener(retryAction, 5));
                                    builder.setNegativeButton(R.string.common_dialog_button_cancel, CancelClickListener.INSTANCE);
                                    builder.show();
                                }
                                addressMapPresenter.showStatusMessage(R.string.kMCapp_orderAddress_SearchFieldText_serverCanNotBeReached);
                            }
                            // After any network failure, offline or not, the current item becomes
                            // a placeholder at the tapped coordinates. It carries the site's first
                            // line, the current time and no location info.
                            OrderDetailsMapFactory orderDetailsMapFactory = addressMapPresenter.navigator;
                            SiteModel siteModel = (SiteModel) addressMapPresenter.getJobSiteProvider().getSiteModel().getValue();
                            if (siteModel != null) {
                                str = siteModel.line1;
                            }
                            orderDetailsMapFactory.setCurrentItem(new AddressModel(null, null, str, new Date(), null, latLng.latitude, latLng.longitude));
                        } else if (apiResult2 instanceof ResourceSuccess) {
                            // On success the search hint is restored and the search field
                            // re-enabled. The binding must already be set, or an
                            // uninitialised-property exception is thrown.
                            addressMapPresenter.getSearchModel().setHint(addressMapPresenter.strings.getString(R.string.kMCapp_orderAddress_hint_searchField));
                            AddressMapBinding binding = ((AddressMapFragment) addressMapPresenter.view).binding;
                            if (binding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            binding.searchField.setEnabled(true);
                            AddressModel addressModel3 = (AddressModel) apiResult2.getValue();
                            // A success without an address is replaced by a placeholder at the
                            // tapped coordinates whose location info carries the three
                            // empty-address strings.
                            if (addressModel3 == null) {
                                SiteModel siteModel = (SiteModel) addressMapPresenter.getJobSiteProvider().getSiteModel().getValue();
                                if (siteModel != null) {
                                    str = siteModel.line1;
                                }
                                Date date = new Date();
                                String lineOne = addressMapPresenter.strings.getString(R.string.common_text_emptyAddressLineOne);
                                String lineTwo = addressMapPresenter.strings.getString(R.string.common_text_emptyAddressLineTwo);
                                String lineThree = addressMapPresenter.strings.getString(R.string.common_text_emptyAddressLineThree);
                                LocationInfo locationInfo = new LocationInfo(lineOne, null, null, null, null, null, lineTwo, null, null, null, null, lineThree, 1982);
                                addressModel3 = new AddressModel(null, null, str, date, locationInfo, latLng.latitude, latLng.longitude);
                            }
                            // The navigator is updated only when the new model differs, by equals,
                            // from its current value.
                            if (!Intrinsics.areEqual(addressMapPresenter.navigator.getCurrentItem().getValue(), addressModel3)) {
                                addressMapPresenter.navigator.setCurrentItem(addressModel3);
                            }
                        }
                    }
                }
                return;
            case 2:
                AdditiveChooserModel additiveChooserModel = (AdditiveChooserModel) this.owner;
                String str2 = (String) this.argument;
                // obj is the list of recent products and must be non-null.
                List list = (List) obj;
                Intrinsics.checkNotNullParameter(additiveChooserModel, "this$0");
                Intrinsics.checkNotNullParameter(str2, "$lowerCaseSearchText");
                Intrinsics.checkNotNullExpressionValue(list, "result");
                ArrayList<ProductListItem> arrayList = new ArrayList<>();
                List<OrderItemDetails> list2 = additiveChooserModel.activeAdditives;
                // The first pass keeps recent products that are also active additives, in
                // recent-list order, as RECENT items, and blank titles or subtitles show as "--".
                // The break means each recent product yields at most one item, although a product
                // repeated in the recent list appears again.
                Iterator it = list.iterator();
                while (it.hasNext()) {
                    RecentProduct recentProduct = (RecentProduct) it.next();
                    for (OrderItemDetails next : list2) {
                        if (Intrinsics.areEqual(recentProduct.id, next.id)) {
                            String str3 = TextChecks.isBlank(next.title) ? "--" : next.title;
                            String str4 = TextChecks.isBlank(next.subtitle) ? "--" : next.subtitle;
                            CatalogMode recent = CatalogMode.RECENT;
                            arrayList.add(new ProductListItem(str3, str4, next, recent, false, false, true));
                            break;
                        }
                    }
                }
                Iterator<OrderItemDetails> it3 = additiveChooserModel.activeAdditives.iterator();
                List list3 = EmptyList.q;
                // Collects the ids already listed so the second pass does not repeat them; items
                // without details or id are not added to this set.
                ArrayList<String> arrayList2 = new ArrayList<>();
                for (ProductListItem productListItem1 : arrayList) {
                    OrderItemDetails orderItemDetails = productListItem1.details;
                    String id = orderItemDetails == null ? null : orderItemDetails.id;
                    if (id == null) {
                        continue;
                    }
                    arrayList2.add(id);
                }
                // Active additives not already listed as recent that match the search text.
                while (it3.hasNext()) {
                    OrderItemDetails next2 = it3.next();
                    if (!CollectionsKt.contains(arrayList2, next2.id)) {
                        String str5 = next2.title;
                        // Only the title or subtitle is lowercased, while str2 is used as passed,
                        // so matching is case-insensitive only if the caller already lowercased
                        // it. The subtitle is tried only when the title does not match.
                        boolean matches = str5 != null && StringSearch.contains(str5.toLowerCase(), str2, false, 2);
                        if (!matches) {
                            String str6 = next2.subtitle;
                            matches = str6 != null && StringSearch.contains(str6.toLowerCase(), str2, false, 2);
                        }
                        if (matches) {
                            String str7 = TextChecks.isBlank(next2.title) ? "--" : next2.title;
                            String str8 = TextChecks.isBlank(next2.subtitle) ? "--" : next2.subtitle;
                            CatalogMode mode = CatalogMode.DEFAULT;
                            list3 = CollectionsKt.plusElement(list3, new ProductListItem(str7, str8, next2, mode, false, false, true));
                        }
                    }
                }
                // Matches are appended after the recent items and sorted with
                // NullSafeNameComparator, while recent items keep their order. For example, recent
                // [A, B], active [B, C, D] and text "c", with C titled "Cement" and D titled
                // "Dye", give [B as RECENT, C as DEFAULT].
                arrayList.addAll(CollectionsKt.sortedWith(list3, new NullSafeNameComparator()));
                // The last entry, if any, is replaced at the same index by a ProductListItem.copy
                // of itself. An empty list is left as is.
                if (!arrayList.isEmpty()) {
                    int size = arrayList.size() - 1;
                    ProductListItem productListItem = arrayList.get(size);
                    Intrinsics.checkNotNullParameter(productListItem, "productListItem");
                    ProductListItem lastItem = ProductListItem.copy(productListItem, null, null, null, null, false, true, false, 95);
                    arrayList.remove(size);
                    arrayList.add(lastItem);
                }
                // A copy of the selected additives forms the group that heads the posted list.
                ArrayList<ProductListItem> arrayList3 = new ArrayList<>(additiveChooserModel.selectedAdditives);
                List selectedGroup = ListFactory.listOf(new SelectedItemsGroup(arrayList3));
                // Four or more selections count as full; with 4 selected, every unselected item
                // below is replaced by its copy.
                boolean selectionFull = additiveChooserModel.selectedAdditives.size() >= 4;
                ArrayList arrayList4 = new ArrayList(CollectionsKt.collectionSizeOrDefault(arrayList, 10));
                for (ProductListItem productListItem2 : arrayList) {
                    boolean selected = false;
                    // An item counts as selected when some selected additive has the same details
                    // id. Intrinsics.areEqual treats two nulls as equal, so items lacking details
                    // or an id match selected items that also lack them.
                    for (ProductListItem selectedItem : additiveChooserModel.selectedAdditives) {
                        OrderItemDetails orderItemDetails2 = selectedItem.details;
                        String str9 = orderItemDetails2 == null ? null : orderItemDetails2.id;
                        OrderItemDetails orderItemDetails3 = productListItem2.details;
                        if (Intrinsics.areEqual(str9, orderItemDetails3 == null ? null : orderItemDetails3.id)) {
                            selected = true;
                            break;
                        }
                    }
                    if (selected) {
                        Intrinsics.checkNotNullParameter(productListItem2, "productListItem");
                        // Selected items are rebuilt with the fifth constructor flag set to true
                        // and all other fields kept. This branch takes precedence over the
                        // full-selection copy.
                        productListItem2 = new ProductListItem(productListItem2.title, productListItem2.subtitle, productListItem2.details, productListItem2.mode, true, productListItem2.isRecent, productListItem2.isVisible);
                    } else if (selectionFull) {
                        Intrinsics.checkNotNullParameter(productListItem2, "productListItem");
                        // When the selection is full, each unselected item is replaced by a
                        // ProductListItem.copy of itself.
                        productListItem2 = ProductListItem.copy(productListItem2, null, null, null, null, false, false, false, 63);
                    }
                    arrayList4.add(productListItem2);
                }
                // Posts a single success holding the selected group followed by the processed
                // items.
                additiveChooserModel.results.postValue(new ResourceSuccess<>(CollectionsKt.plus(selectedGroup, arrayList4), null));
                return;
            default:
                // Kind 3 reaches this default branch. It posts the order's entry, or null when the
                // map is null or holds no entry for this order id.
                OrderResultsViewModel orderResultsViewModel = (OrderResultsViewModel) this.owner;
                String str10 = (String) this.argument;
                Map map = (Map) obj;
                Intrinsics.checkNotNullParameter(orderResultsViewModel, "this$0");
                Intrinsics.checkNotNullParameter(str10, "$orderId");
                ((MutableLiveValue2) orderResultsViewModel.liveData).postValue(map != null ? (DataResource) map.get(str10) : null);
                return;
        }
    }

    public PostalCodeFactory(AddressListPresenter owner, EntryKey argument) {
        this.kind = 0;
        this.owner = owner;
        this.argument = argument;
    }

    public PostalCodeFactory(OrderResultsViewModel owner, String argument) {
        // Kind 3 has no case label of its own, so these observers run the default branch.
        this.kind = 3;
        this.owner = owner;
        this.argument = argument;
    }

    public PostalCodeFactory(AdditiveChooserModel owner, String argument) {
        this.kind = 2;
        this.owner = owner;
        this.argument = argument;
    }

    public PostalCodeFactory(AddressMapPresenter owner, LatLng argument) {
        this.kind = 1;
        this.owner = owner;
        this.argument = argument;
    }
}
