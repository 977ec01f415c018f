/*
 * One Observer class serves three unrelated observations, and the constructor used picks which one
 * through kind. Kind 0 follows the state of a comment upload worker and updates the shared
 * comment-state sets and maps on SocketService. Kind 1 reacts to an order lookup in StartActivity
 * by opening the order details or the next screen. Any other kind rebuilds and publishes
 * MixChooserViewModel's product list for one search text. Each constructor stores its captured
 * objects in receiver, argument and tag, and onChanged casts them back by kind, so they must match
 * the types the matching constructor takes.
 */
package com.instabug.library;

import android.app.TaskStackBuilder;
import android.content.Intent;

import androidx.lifecycle.LiveData;
import androidx.work.WorkInfo;

import com.eltara.k.common.app.ExtensionKt;
import com.eltara.k.common.socket.SocketService;
import com.eltara.k.customer.app.ui.StartActivity;
import com.eltara.k.customer.orders.details.ui.OrderDetailsActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import androidx.lifecycle.Observer;
import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;

public final class ChangeListener implements Observer {
    /**
     * Set once per constructor: 0, 1 or 2. Any value other than 0 or 1 takes the product-list
     * branch.
     */
    public final int kind;
    /**
     * receiver, argument and tag hold what the constructor captured, in constructor order: the
     * owner first, then two per-case values.
     */
    public final Object receiver;
    public final Object argument;
    public final Object tag;

    /**
     * Dispatches on kind and returns nothing. Every branch acts only through side effects on the
     * captured objects.
     */
    @Override
    public final void onChanged(Object input) {
        // Only kind 1 uses this. It stays null unless a successful lookup carried an order, and a
        // null here triggers the fallback to the next screen.
        Object result = null;
        switch (kind) {
            case 0: {
                // Comment upload worker state change
                final SocketService service = (SocketService) receiver;
                LiveData workInfoLiveData = (LiveData) argument;
                UUID workerId = (UUID) tag;

                WorkInfo workInfo = (WorkInfo) input;

                int defaultFlags = SocketService.defaultFlags;
                Intrinsics.checkNotNullParameter(service, "this$0");
                Intrinsics.checkNotNullParameter(workInfoLiveData, "$workInfoLiveData");
                Intrinsics.checkNotNullParameter(workerId, "$workerId");
                // A missing KEY_PAYLOAD_ID skips the whole branch, so such updates are neither
                // tracked nor logged.
                String workId = workInfo.c.getString("KEY_PAYLOAD_ID");
                if (workId != null) {
                    // On SUCCEEDED the payload is dropped from both the comments and payloads maps
                    // and added to pendingPayloadIds. The later finished block also runs for this
                    // state.
                    if (workInfo.b == WorkInfo.State.SUCCEEDED) {
                        ObservableValue liveData = service.getCommentsStateHelper().commentsLiveData;
                        Map liveDataValue = (Map) liveData.getValue();
                        // removeKey gives the map without workId. When the map value is null it
                        // stays null.
                        liveData.setValue(liveDataValue == null ? null : MapUtils.removeKey(liveDataValue, workId));
                        ObservableValue liveData1 = service.getCommentsStateHelper().payloadsLiveData;
                        Map liveDataValue1 = (Map) liveData1.getValue();
                        liveData1.setValue(liveDataValue1 == null ? null : MapUtils.removeKey(liveDataValue1, workId));
                        CommentsStateHelper commentsStateHelper = service.getCommentsStateHelper();
                        // plus adds workId to the set. The field is reassigned, not mutated in
                        // place.
                        commentsStateHelper.pendingPayloadIds = SetKt.plus(commentsStateHelper.pendingPayloadIds, workId);

                        Logger.log("BUSINESS", "Payload's comment with ID: " + workId + " successfully updated");
                    }
                    // isFinished is true for SUCCEEDED, FAILED and CANCELLED, so failed or
                    // cancelled uploads also leave the uploading set.
                    if (workInfo.b.isFinished()) {
                        workInfoLiveData.l(service);

                        CommentsStateHelper commentsStateHelper = service.getCommentsStateHelper();
                        UUID uuid = workInfo.a;
                        Intrinsics.checkNotNullExpressionValue(uuid, "it.id");

                        ObservableValue liveData = commentsStateHelper.uploadingLiveData;
                        Set liveDataValue = (Set) liveData.getValue();
                        // Removes the work id from the uploading set; if that set is null, it stays
                        // null because result is still null here.
                        liveData.setValue(liveDataValue != null ? SetsKt.minus(liveDataValue, uuid) : result);
                        CommentsStateHelper commentsStateHelper1 = service.getCommentsStateHelper();
                        // The captured workerId is recorded here, not the UUID read from
                        // workInfo.a.
                        commentsStateHelper1.workerIds = SetKt.plus(commentsStateHelper1.workerIds, workerId);

                        Logger.log("BUSINESS", "Payload's comment upload worker finished for payloadId:" + workId + " with state: " + workInfo.b);
                    } else {
                        // Non-final states are only logged. Nothing in the helper changes for
                        // them.
                        Logger.log("BUSINESS", "Payload's comment upload worker for payloadId: " + workId + " state change tp: " + workInfo.b);
                    }
                }
                return;
            }

            case 1: {
                // Order lookup result
                StartActivity activity = (StartActivity) receiver;
                String notificationType = (String) argument;
                String orderId = (String) tag;
                DataResource<Order> response = (DataResource<Order>) input;

                int code = StartActivity.DEFAULT_CODE;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullParameter(notificationType, "$notificationType");

                // A null response does nothing. Responses that are neither NetworkFailureResult
                // nor ResourceSuccess also fall through without action.
                if (response != null) {
                    // A network failure moves straight to the next screen, without retrying.
                    if (response instanceof NetworkFailureResult) {
                        activity.showNextScreen();
                    } else if (response instanceof ResourceSuccess) {
                        // request succeeded, navigate to order or overview screen if the order isn't found
                        Order state = (Order) ((DataResource<?>) response).getData();
                        if (state != null) {
                            result = Unit.INSTANCE; // signal that we've handled it, even if we're already finishing

                            // If the activity is already finishing, nothing more runs. Because
                            // result is set, the fallback below is skipped too.
                            if (!activity.isFinishing()) {
                                // Example: orderId "A" and a returned order with id "A" opens
                                // details. A returned id of "B" logs a warning and shows the next
                                // screen.
                                if (Intrinsics.areEqual(orderId, state.id)) {
                                    // Order details found, forward there instead
                                    Logger.log("UI", "forwarding to details of order", state);

                                    String id = state.id;
                                    Intrinsics.checkNotNullParameter(id, "orderId");
                                    Intent orderDetailsIntent = new Intent(activity, OrderDetailsActivity.class);
                                    orderDetailsIntent.putExtra("EXTRA_ORDER_ID", id);
                                    orderDetailsIntent.putExtra("EXTRA_ORDER_ITEM_ID", (String) null);
                                    orderDetailsIntent.putExtra("type", notificationType);
                                    orderDetailsIntent.putExtra("site_id", state.siteId);
                                    // addNextIntentWithParentStack puts the details activity's
                                    // declared parent stack under it, so Back leads there rather
                                    // than to StartActivity, which finishes next.
                                    TaskStackBuilder.create(activity)
                                            .addNextIntentWithParentStack(orderDetailsIntent)
                                            .startActivities();
                                    activity.finish();
                                } else {
                                    // Order not found. Just go to the next screen.
                                    Logger.warn("UI", "Failed to find details of order, opening order overview");
                                    activity.showNextScreen();
                                }
                            }
                        }
                        // Reached with result null only when the success carried no order, so an
                        // empty success still leaves this screen.
                        if (result == null) {
                            activity.showNextScreen();
                        }
                    }
                }
                return;
            }

            default: {
                // Product list for the current search text
                MixChooserViewModel viewModel = (MixChooserViewModel) receiver;
                Jobsite jobsite = (Jobsite) argument;
                String lowerCaseSearchText = (String) tag;
                List<ProductRef> recentProducts = (List<ProductRef>) input;

                Intrinsics.checkNotNullParameter(viewModel, "this$0");
                Intrinsics.checkNotNullParameter(lowerCaseSearchText, "$lowerCaseSearchText");
                Intrinsics.checkNotNullExpressionValue(recentProducts, "recentProducts");

                // If the products state holds no value yet, nothing is built or published.
                Set<OrderItemDetails> products = (Set<OrderItemDetails>) LiveDataResultKt.unwrap(viewModel.productsState);
                if (products != null) {
                    // Separate favorite and other products
                    ArrayList<OrderItemDetails> favoriteProducts = new ArrayList<>();
                    ArrayList<OrderItemDetails> otherProducts = new ArrayList<>();
                    // Products whose id productUtils contains count as favorites. All others go to
                    // otherProducts, which is the only pool for recent items and search matches.
                    for (Object product : products) {
                        OrderItemDetails productDetails = (OrderItemDetails) product;
                        if (viewModel.productUtils.contains(productDetails.id)) {
                            favoriteProducts.add(productDetails);
                        } else {
                            otherProducts.add(productDetails);
                        }
                    }

                    // Create the first item if it's a favorite
                    SummaryItem firstItem = null;
                    // Only the first favorite, in set iteration order, gets an item. The remaining
                    // favorites appear nowhere in the list, since they are not in otherProducts.
                    OrderItemDetails firstProduct = (OrderItemDetails) CollectionsKt.firstOrNull(favoriteProducts);
                    if (firstProduct != null) {
                        OrderFlags flags = null;
                        User user = viewModel.getCurrentUser();
                        if (user != null) {
                            flags = user.region;
                        }
                        Intrinsics.checkNotNullParameter(viewModel.productUtils, "productUtils");
                        Intrinsics.checkNotNullParameter(viewModel.strings, "strings");
                        // The first favorite is built with type UNKNOWN and the final flag true.
                        // flags stays null when there is no current user.
                        firstItem = SummaryItem.createWithType(flags, jobsite, firstProduct, ItemType.UNKNOWN, viewModel.productUtils, viewModel.strings, true);
                    }

                    // Create summary items list
                    List<SummaryItem> summaryItems = CollectionBuilders.createListBuilder();

                    // Add mix catalog header if applicable
                    boolean hasJobsite = jobsite != null && jobsite.isActive;

                    // The mix catalog entry is only added for an active jobsite while not loading,
                    // and it is always the first element.
                    if (hasJobsite && !viewModel.loading) {
                        String title = viewModel.strings.resolve(com.eltara.k.customer.standalone.R.string.kMCapp_genericMix_listElementTitle_generalMixCatalog);
                        String subtitle = viewModel.strings.resolve(com.eltara.k.customer.standalone.R.string.kMCapp_genericMix_listElementsubtitle_dontSeeAMix);
                        Intrinsics.checkNotNullParameter(title, "line1");
                        Intrinsics.checkNotNullParameter(subtitle, "line2");

                        // Create mix catalog item
                        SummaryItem mixCatalogItem = new SummaryItem(
                                title,
                                subtitle,
                                null,
                                ItemType.MIX_CATALOG,
                                false,
                                true,
                                true
                        );

                        // Append mix catalog item
                        SummaryList summaryList = (SummaryList) summaryItems;
                        summaryList.checkIsMutable();
                        // Appends at the end (offset + length) after checking that the builder is
                        // still mutable.
                        summaryList.addAtInternal(summaryList.offset + summaryList.length, mixCatalogItem);
                    }

                    // Add first item if it exists
                    ExtensionKt.addIfNotNull(summaryItems, firstItem);

                    User user = viewModel.getCurrentUser();
                    OrderFlags flags = user == null ? null : user.region;

                    // Create other items list
                    Iterable<OrderItemDetails> otherProductsSet = CollectionKt.snapshot(otherProducts);

                    // Process recent products
                    List<SummaryItem> recentItems = EmptyList.INSTANCE;
                    ArrayList<String> recentProductIds = new ArrayList<>();

                    // Collects the recent product ids in their given order, skipping null ids.
                    for (ProductRef productRef : recentProducts) {
                        if (productRef.id != null) {
                            recentProductIds.add(productRef.id);
                        }
                    }

                    ArrayList<Unit> traceSet = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(recentProductIds, 10));
                    // For each recent id, the first product in otherProducts with that id becomes
                    // a RECENT item. Ids of favorites or of unknown products produce nothing.
                    for (String productId : recentProductIds) {
                        OrderItemDetails foundProduct = null;
                        for (OrderItemDetails product : otherProductsSet) {
                            if (Intrinsics.areEqual(product.id, productId)) {
                                foundProduct = product;
                                break;
                            }
                        }

                        Unit item = null;
                        if (foundProduct != null) {
                            Intrinsics.checkNotNullParameter(viewModel.productUtils, "productUtils");
                            Intrinsics.checkNotNullParameter(viewModel.strings, "strings");
                            // Example: with favorites {P1}, others {P2, P3} and recent [P3, P1],
                            // only P3 becomes a RECENT item.
                            recentItems = CollectionsKt.plus(recentItems, SummaryItem.createWithType(flags, jobsite, foundProduct, ItemType.RECENT, viewModel.productUtils, viewModel.strings, true));
                            item = Unit.INSTANCE;
                        }
                        traceSet.add(item);
                    }

                    // Process search results
                    User user2 = viewModel.getCurrentUser();
                    OrderFlags flags2 = user2 == null ? null : user2.region;

                    Iterable<OrderItemDetails> remainingProducts = CollectionKt.snapshot(otherProducts);
                    List<SummaryItem> searchResults = EmptyList.INSTANCE;

                    // Get IDs of recent items
                    ArrayList<String> recentIds = new ArrayList<>();
                    // The ids of the RECENT items built above are gathered so the search below
                    // leaves those products out.
                    Iterator recentIterator = recentItems.iterator();
                    while (recentIterator.hasNext()) {
                        SummaryItem item = (SummaryItem) recentIterator.next();

                        String itemId;
                        OrderItemDetails orderItem = item.item;
                        if (orderItem == null) {
                            itemId = null;
                        } else {
                            itemId = orderItem.id;
                        }
                        if (itemId != null) {
                            recentIds.add(itemId);
                        }
                    }

                    // Filter out items that were in recent list
                    ArrayList<OrderItemDetails> nonRecentItems = new ArrayList<>();
                    // Keeps only the products in otherProducts that did not become recent items,
                    // so no product appears twice.
                    for (Object item2 : remainingProducts) {
                        OrderItemDetails p = (OrderItemDetails) item2;
                        if (!CollectionsKt.contains(recentIds, p.id)) {
                            nonRecentItems.add((OrderItemDetails) item2);
                        }
                    }

                    // Match items with search text
                    Iterator nonRecentIterator = nonRecentItems.iterator();

                    ArrayList<Unit> unusedUnits = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(nonRecentItems, 10));
                    while (nonRecentIterator.hasNext()) {
                        OrderItemDetails item = (OrderItemDetails) nonRecentIterator.next();

                        // Check name
                        boolean nameMatches = false;
                        // Only the product side is lowercased here, using the default locale. The
                        // captured text is compared as given, so it must already be lowercase.
                        String name = item.name;
                        if (name != null) {
                            String lowerName = name.toLowerCase();
                            Intrinsics.checkNotNullExpressionValue(lowerName, "this as java.lang.String).toLowerCase()");
                            if (Strings.contains(lowerName, lowerCaseSearchText, false, 2)) {
                                nameMatches = true;
                            }
                        }

                        // If no name match, check code
                        if (!nameMatches) {
                            boolean codeMatches = false;
                            String code = item.code;
                            if (code != null) {
                                String lowerCode = code.toLowerCase();
                                Intrinsics.checkNotNullExpressionValue(lowerCode, "this as java.lang.String).toLowerCase()");
                                if (Strings.contains(lowerCode, lowerCaseSearchText, false, 2)) {
                                    codeMatches = true;
                                }
                            }
                            if (codeMatches) {
                                searchResults = CollectionsKt.plus(searchResults, SummaryItem.create(flags2, jobsite, item, viewModel.productUtils, viewModel.strings, true));
                            }
                        } else {
                            searchResults = CollectionsKt.plus(searchResults, SummaryItem.create(flags2, jobsite, item, viewModel.productUtils, viewModel.strings, true));
                        }

                        unusedUnits.add(Unit.INSTANCE);
                    }

                    // Sort matching items
                    List<SummaryItem> sortedMatchingItems = CollectionsKt.sortedWith(searchResults, new SummaryComparator<>());

                    // Check if selected product should be added to summary
                    OrderItemDetails selected = viewModel.selectedProduct;
                    // The selected product is appended while not loading, unless an equal product
                    // already sits among the recent items or the search matches.
                    if (!viewModel.loading && selected != null) {
                        boolean shouldAddSelected = true;

                        // Check if not in recent items
                        if (!recentItems.isEmpty()) {
                            Iterator searchIterator = recentItems.iterator();
                            while (searchIterator.hasNext()) {
                                SummaryItem recentItem = (SummaryItem) searchIterator.next();
                                if (Intrinsics.areEqual(recentItem.item, selected)) {
                                    shouldAddSelected = false;
                                    break;
                                }
                            }
                        }

                        if (shouldAddSelected) {
                            // Check if not in search results
                            if (!sortedMatchingItems.isEmpty()) {
                                Iterator searchIter = sortedMatchingItems.iterator();
                                while (searchIter.hasNext()) {
                                    SummaryItem searchItem = (SummaryItem) searchIter.next();
                                    if (Intrinsics.areEqual(searchItem.item, selected)) {
                                        shouldAddSelected = false;
                                        break;
                                    }
                                }
                            }

                            if (shouldAddSelected) {
                                User selectedProductUser = viewModel.getCurrentUser();
                                OrderFlags selectedProductFlags = null;
                                if (selectedProductUser != null) {
                                    selectedProductFlags = selectedProductUser.region;
                                }
                                SummaryItem selectedProductItem = SummaryItem.create(
                                        selectedProductFlags,
                                        jobsite,
                                        selected,
                                        viewModel.productUtils,
                                        viewModel.strings,
                                        true
                                );

                                // Append selected product to summary
                                SummaryList summaryList = (SummaryList) summaryItems;
                                summaryList.checkIsMutable();
                                // It lands after the catalog entry and first favorite, and before
                                // the recent and search items appended below.
                                summaryList.addAtInternal(summaryList.offset + summaryList.length, selectedProductItem);
                            }
                        }
                    }

                    // Add recent items to summary list
                    SummaryList summaryList = (SummaryList) summaryItems;
                    // The final order is catalog, first favorite, selected product, recent items,
                    // then sorted matches.
                    summaryList.addAll(recentItems);

                    // Add sorted matching items to summary list
                    summaryList.addAll(sortedMatchingItems);

                    // Flag the last item
                    SummaryItem lastItem = (SummaryItem) CollectionsKt.lastOrNull(summaryItems);
                    // On an empty list nothing is flagged. Otherwise only the last element gets
                    // header set to true.
                    if (lastItem != null) {
                        lastItem.header = true;
                    }

                    // Mark the first item matching the current selection, if any
                    List<SummaryItem> finalItems = CollectionBuilders.copyOf(summaryItems);
                    // Only the first item whose product equals the selected category's product is
                    // marked.
                    if (viewModel.selectedCategory != null) {
                        SummaryItem matchingItem = null;
                        Iterator iterator = finalItems.iterator();
                        while (iterator.hasNext()) {
                            SummaryItem item = (SummaryItem) iterator.next();
                            OrderItemDetails itemProduct = item.item;
                            SummaryItem selectedCategory = viewModel.selectedCategory;
                            if (Intrinsics.areEqual(itemProduct, selectedCategory == null ? null : selectedCategory.item)) {
                                matchingItem = item;
                                break;
                            }
                        }
                        if (matchingItem != null) {
                            matchingItem.selected = true;
                        }
                    }

                    // Publish the results
                    LiveDataResultKt.publish(viewModel.productsLiveData, finalItems);
                }
                return;
            }
        }
    }

    /**
     * Kind 0: the socket service, the work LiveData it observes, and the worker id to record when
     * the work finishes.
     */
    public ChangeListener(SocketService socketService1, LiveData liveData, UUID uuid) {
        kind = 0;
        receiver = socketService1;
        argument = liveData;
        tag = uuid;
    }

    /**
     * Kind 1: the start activity, the notification type forwarded to details, and the order id
     * expected in the result.
     */
    public ChangeListener(StartActivity startActivity, String notificationType, String orderId) {
        kind = 1;
        receiver = startActivity;
        argument = notificationType;
        tag = orderId;
    }

    /**
     * Kind 2: the view model, the jobsite, which may be null, and the already-lowercased search
     * text.
     */
    public ChangeListener(MixChooserViewModel viewModel, Jobsite jobsite, String lowerCaseSearchText) {
        kind = 2;
        receiver = viewModel;
        argument = jobsite;
        tag = lowerCaseSearchText;
    }
}
