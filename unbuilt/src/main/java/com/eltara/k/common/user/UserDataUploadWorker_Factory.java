package com.eltara.k.common.user;

import com.instabug.library.db4;
import com.instabug.library.n03;
import com.instabug.library.uy2;

/** Factory to instantiate the worker dependencies from providers. */
public final class UserDataUploadWorker_Factory implements n03 {

    /**
     * Providers are resolved on every get, so each call can receive new instances.
     */
    public final n03<uy2> preferencesManagerProvider;
    public final n03<db4> userServiceProvider;

    public UserDataUploadWorker_Factory(n03<uy2> preferencesManagerProvider, n03<db4> userServiceProvider) {
        this.preferencesManagerProvider = preferencesManagerProvider;
        this.userServiceProvider = userServiceProvider;
    }

    @Override
    public Object get() {
        uy2 preferencesManager = preferencesManagerProvider.get();
        db4 userService = userServiceProvider.get();
        // Returns the dependency holder, not the worker, because the worker also needs a Context
        // and WorkerParameters supplied at run time.
        return new UserDataUploadWorker.Dependencies(preferencesManager, userService);
    }
}
