/*
 * LiveData observer that, on each change, asks AddressSearchViewModel to merge its Google place
 * and history sources again. Both kind branches do the same thing, so kind does not change the
 * behavior.
 */
package com.instabug.library;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import kotlin.jvm.internal.Intrinsics;

public final class OrderOptionsInjector implements Observer {
    public final int kind;
    public final AddressSearchViewModel owner;
    /**
     * Passed to mergeResults on every change, together with historyLoading.
     */
    public final LiveData googlePlaceLoading;
    public final LiveData historyLoading;

    /**
     * The constructor's switch has only a default case, so the fields are set the same way for
     * every kind.
     */
    public OrderOptionsInjector(AddressSearchViewModel addressSearchViewModel, LiveData liveData, LiveData liveData2, int i) {
        this.kind = i;
        switch (i) {
            default:
                this.owner = addressSearchViewModel;
                this.googlePlaceLoading = liveData;
                this.historyLoading = liveData2;
                return;
        }
    }

    @Override
    public final void onChanged(Object obj) {
        switch (kind) {
            case 0: {
                AddressSearchViewModel addressSearchViewModel = owner;
                LiveData liveData = googlePlaceLoading;
                LiveData liveData2 = historyLoading;
                // The emitted value must be a DataResource, or the cast throws ClassCastException;
                // the merge then works from both sources rather than from this value.
                DataResource dataResource = (DataResource) obj;
                Intrinsics.checkNotNullParameter(addressSearchViewModel, "");
                Intrinsics.checkNotNullParameter(liveData, "$googlePlaceLoading");
                Intrinsics.checkNotNullParameter(liveData2, "$historyLoading");
                addressSearchViewModel.mergeResults(liveData, liveData2);
                return;
            }
            default: {
                AddressSearchViewModel addressSearchViewModel2 = owner;
                LiveData liveData3 = googlePlaceLoading;
                LiveData liveData4 = historyLoading;
                DataResource dataResource2 = (DataResource) obj;
                Intrinsics.checkNotNullParameter(addressSearchViewModel2, "");
                Intrinsics.checkNotNullParameter(liveData3, "$googlePlaceLoading");
                Intrinsics.checkNotNullParameter(liveData4, "$historyLoading");
                addressSearchViewModel2.mergeResults(liveData3, liveData4);
                return;
            }
        }
    }
}
