package com.eltara.k.common.user;

import com.instabug.library.db4;
import dagger.internal.Factory;
import com.instabug.library.uy2;

/** Factory to instantiate the worker dependencies from providers. */
public final class UserDataUploadWorker_Factory implements Factory {

    /**
     * Providers are resolved on every get, so each call can receive new instances.
     */
    public final Factory<uy2> preferencesManagerProvider;
    public final Factory<db4> userServiceProvider;

    public UserDataUploadWorker_Factory(Factory<uy2> preferencesManagerProvider, Factory<db4> userServiceProvider) {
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
