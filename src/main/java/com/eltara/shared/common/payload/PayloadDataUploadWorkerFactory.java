/*
 * Supplies PayloadWorkerDependencies for dependency injection by pulling one value from each of
 * four providers on every get call and passing them in a fixed order.
 */
package com.eltara.shared.common.payload;

import com.instabug.library.CommentsStateHelper;
import com.instabug.library.ObservablePayloadStore;
import com.instabug.library.PayloadService;
import dagger.internal.Factory;
import com.instabug.library.PayloadUpdateDiskCache;

public final class PayloadDataUploadWorkerFactory implements Factory {
    public final Factory<PayloadUpdateDiskCache> dataProvider;
    public final Factory<PayloadService> settingsProvider;
    public final Factory<ObservablePayloadStore> sessionProvider;
    public final Factory<CommentsStateHelper> networkProvider;

    public PayloadDataUploadWorkerFactory(
        Factory<PayloadUpdateDiskCache> dataProvider,
        Factory<PayloadService> settingsProvider,
        Factory<ObservablePayloadStore> sessionProvider,
        Factory<CommentsStateHelper> networkProvider) {
        this.dataProvider = dataProvider;
        this.settingsProvider = settingsProvider;
        this.sessionProvider = sessionProvider;
        this.networkProvider = networkProvider;
    }

    @Override
    public Object get() {
        // Arguments are positional: the disk cache, service, store and comments helper must follow
        // the constructor's parameter order. Each call asks every provider again, so whether
        // instances are shared depends on those providers.
        return new PayloadDataUploadWorker.PayloadWorkerDependencies(
            this.dataProvider.get(),
            this.settingsProvider.get(),
            this.sessionProvider.get(),
            this.networkProvider.get()
        );
    }
}
