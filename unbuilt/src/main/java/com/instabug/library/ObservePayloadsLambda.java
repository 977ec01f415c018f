/*
 * Coroutine body that applies a freshly loaded payload list to the tickets view model. It turns
 * each payload into a CartItem.Key, finds the selected item's position in the current list and in
 * the new key list, then reacts to how that position changed. An empty new list shows the empty
 * view; a moved selection is reselected with a snackbar; a vanished selection gets a snackbar and
 * the old entry is removed. Unless the result carries no data, the view model's items are replaced
 * with the new keys at the end.
 */
package com.instabug.library;

import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.Continuation;
import com.eltara.k.common.payload.ticket.TicketsFragment;
import com.eltara.k.customer.payloads.details.pages.ui.CustomerTicketsFragment;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import com.instabug.library.DataResource;

@CoroutineDebugInfo(c = "com.eltara.k.customer.payloads.details.pages.CustomerTicketsPresenter$observePayloads$1", f = "CustomerTicketsPresenter.kt", l = {}, m = "invokeSuspend")
public final class ObservePayloadsLambda extends SuspendBlock implements TwoArgFunction {
    public Object payloadsResult;
    public final CustomerTicketsPresenter presenter;

    @Override
    public Object invoke(Object obj, Object obj2) {
        DataResource apiResult = (DataResource) obj;
        Continuation continuation = (Continuation) obj2;
        ObservePayloadsLambda observePayloadsLambda = new ObservePayloadsLambda(this.presenter, continuation);
        observePayloadsLambda.payloadsResult = apiResult;
        return observePayloadsLambda.invokeSuspend(UnitResult.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failure result passed in is rethrown here before any work.
        ResultChecks.throwOnFailure(obj);
        List<PayloadModel> list = (List) ((DataResource) this.payloadsResult).getData();
        // Null data leaves the selection, the items and the view untouched.
        if (list == null) {
            return UnitResult.INSTANCE;
        }
        List arrayList = new ArrayList(IterableExt.collectionSizeOrDefault(list, 10));
        for (PayloadModel ht : list) {
            arrayList.add(new CartItem.Key(ht.payloadId, ht.orderId, ht.orderItemId));
        }
        // The current item list must be non-null, since it is iterated directly.
        List<CartItem> value = (List) this.presenter.ticketsViewModel.getItems().getValue();
        CustomerTicketsPresenter presenter2 = this.presenter;
        // Position of the selected item in the current list
        Iterator<CartItem> iterator = value.iterator();
        int i = 0;
        while (true) {
            if (!iterator.hasNext()) {
                i = -1;
                break;
            }
            // Equality is null-safe, so a null selection only matches a null item.
            if (Intrinsics.areEqual(iterator.next(), presenter2.ticketsViewModel.getSelected().getValue())) {
                break;
            }
            i++;
        }
        boolean z = true;
        Integer valueOf = Integer.valueOf(i);
        // Not found becomes null instead of -1 for the comparisons below.
        if (valueOf.intValue() == -1) {
            valueOf = null;
        }
        CustomerTicketsPresenter presenter3 = this.presenter;
        // Position of the selected item in the refreshed list
        Iterator it = arrayList.iterator();
        int i2 = 0;
        while (true) {
            if (it.hasNext()) {
                // Same search in the new key list, so the two positions can be compared.
                if (Intrinsics.areEqual((CartItem.Key) it.next(), presenter3.ticketsViewModel.getSelected().getValue())) {
                    break;
                }
                i2++;
            } else {
                i2 = -1;
                break;
            }
        }
        Integer valueOf2 = Integer.valueOf(i2);
        if (valueOf2.intValue() == -1) {
            valueOf2 = null;
        }
        if (arrayList.isEmpty()) {
            String id = this.presenter.ticketsViewModel.getCurrentPayload().id;
            ((CustomerTicketsFragment) this.presenter.view).showEmpty(id);
        } else {
            // z stays true only when the selection exists in the new list at a different index.
            // Example: old index 2, new index 0 selects 0; old 2, new 2 does nothing.
            if (valueOf2 == null) {
                z = false;
            } else {
                valueOf2.intValue();
                if (Intrinsics.areEqual(valueOf2, valueOf)) {
                    z = false;
                }
            }
            if (z) {
                this.presenter.ticketsViewModel.setSelectedItem(valueOf2);
                ((TicketsFragment) this.presenter.view).showSnackbar(this.presenter.strings.getString(com.eltara.k.customer.standalone.R.string.kMapp_snackbar_loadNumberChanged));
            } else if (valueOf != null && valueOf2 == null) {
                ((TicketsFragment) this.presenter.view).showSnackbar(this.presenter.strings.getString(com.eltara.k.customer.standalone.R.string.kMapp_snackbar_loadRemoved));
                // Takes the entry at the old index in the current list; when none exists nothing
                // is removed.
                CartItem.Key key = (CartItem.Key) KMutableListExtKt.getOrNull(value, valueOf);
                if (key != null) {
                    this.presenter.ticketsViewModel.removeItem(key);
                }
            }
        }
        // Runs after the selection changes above, including when the new list is empty.
        this.presenter.ticketsViewModel.updateItems(arrayList);
        return UnitResult.INSTANCE;
    }

    public ObservePayloadsLambda(CustomerTicketsPresenter customerTicketsPresenter, Continuation<? super ObservePayloadsLambda> continuation) {
        super(2, (Continuation) continuation);
        this.presenter = customerTicketsPresenter;
    }

    @Override
    public final Continuation<UnitResult> create(Object obj, Continuation<?> continuation) {
        ObservePayloadsLambda observePayloadsLambda = new ObservePayloadsLambda(this.presenter, (Continuation) continuation);
        observePayloadsLambda.payloadsResult = obj;
        return (Continuation<UnitResult>) (Continuation) observePayloadsLambda;
    }
}
