package com.eltara.shared.common.payload;

import com.instabug.library.if2;
import com.instabug.library.iu2;
import com.instabug.library.n03;
import com.instabug.library.nv;
import com.instabug.library.ru2;

/**
 * Holds four providers and defers resolving them until get() is called, so construction itself
 * pulls no dependencies.
 */
public final class PayloadDataUploadWorkerFactory implements n03 {
    public final n03<ru2> dataProvider;
    public final n03<iu2> settingsProvider;
    public final n03<if2> sessionProvider;
    public final n03<nv> networkProvider;

    public PayloadDataUploadWorkerFactory(
        n03<ru2> dataProvider,
        n03<iu2> settingsProvider,
        n03<if2> sessionProvider,
        n03<nv> networkProvider) {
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
