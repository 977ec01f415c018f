package com.eltara.shared.common.payload;

import com.instabug.library.if2;
import com.instabug.library.iu2;
import dagger.internal.Factory;
import com.instabug.library.nv;
import com.instabug.library.ru2;

/**
 * Holds four providers and defers resolving them until get() is called, so construction itself
 * pulls no dependencies.
 */
public final class PayloadDataUploadWorkerFactory implements Factory {
    public final Factory<ru2> dataProvider;
    public final Factory<iu2> settingsProvider;
    public final Factory<if2> sessionProvider;
    public final Factory<nv> networkProvider;

    public PayloadDataUploadWorkerFactory(
        Factory<ru2> dataProvider,
        Factory<iu2> settingsProvider,
        Factory<if2> sessionProvider,
        Factory<nv> networkProvider) {
        this.dataProvider = dataProvider;
        this.settingsProvider = settingsProvider;
        this.sessionProvider = sessionProvider;
        this.networkProvider = networkProvider;
    }

    @Override
    public Object get() {
        return new PayloadDataUploadWorker.PayloadWorkerDependencies(
            this.dataProvider.get(),
            this.settingsProvider.get(),
            this.sessionProvider.get(),
            this.networkProvider.get()
        );
    }
}
