/*
 * A factory whose get method takes a PreferencesManager and a UserService from its two providers
 * and wraps them in a new UserDataUploadWorker.Dependencies.
 */
package com.eltara.k.common.user;

import com.instabug.library.UserService;
import dagger.internal.Factory;
import com.instabug.library.PreferencesManager;

/** Factory to instantiate the worker dependencies from providers. */
public final class UserDataUploadWorker_Factory implements Factory {

    public final Factory<PreferencesManager> preferencesManagerProvider;
    public final Factory<UserService> userServiceProvider;

    public UserDataUploadWorker_Factory(Factory<PreferencesManager> preferencesManagerProvider, Factory<UserService> userServiceProvider) {
        this.preferencesManagerProvider = preferencesManagerProvider;
        this.userServiceProvider = userServiceProvider;
    }

    @Override
    public Object get() {
        // Each get call builds a new Dependencies; whether the two services are shared between
        // calls depends on the providers.
        PreferencesManager preferencesManager = preferencesManagerProvider.get();
        UserService userService = userServiceProvider.get();
        return new UserDataUploadWorker.Dependencies(preferencesManager, userService);
    }
}
