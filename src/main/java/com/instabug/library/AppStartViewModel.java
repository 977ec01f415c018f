/*
 * Holds the app start's dependencies and a LiveData of the device authentication result. Its
 * Factory keeps one set of dependencies and hands them to a new view model on every create call.
 * So each ViewModelProvider store that lacks the model gets a fresh instance over the same shared
 * dependencies.
 */
package com.instabug.library;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.jvm.internal.Intrinsics;

/**
 * Holds the app start state stream (the device authentication result); the initialized flag starts false and is not set in this
 * constructor.
 */
public final class AppStartViewModel extends ViewModel {
    public final SessionSource settings;
    public final DeviceInfo2 cache;
    public boolean initialized;
    public final MutableLiveData<DataResource<DeviceAuthentication>> state;
    public final PreferencesManager preferencesManager;

    /**
     * The trailing ConstructorMarker parameter is unused here and is passed as null by the
     * factory.
     */
    public AppStartViewModel(
        SessionSource settings,
        DeviceInfo2 cache,
        PreferencesManager preferencesManager,
        LiveDataFactory liveDataFactory,
        DefaultConstructorMarker constructorMarker
    ) {
        this.settings = settings;
        this.cache = cache;
        this.preferencesManager = preferencesManager;
        // The stream is taken from liveDataFactory rather than built here, so the factory chooses
        // which LiveData it is and what it starts with; a null liveDataFactory fails here.
        this.state = liveDataFactory.resultStream();
    }

    /**
     * Factory used by the lifecycle library to build the view model with its dependencies.
     */
    public static final class Factory implements androidx.lifecycle.ViewModelProvider.Factory {
        public final SessionSource settings;
        public final DeviceInfo2 cache;
        public final PreferencesManager preferencesManager;
        public final LiveDataFactory liveDataFactory;

        public Factory(SessionSource settings, DeviceInfo2 cache, PreferencesManager preferencesManager, LiveDataFactory liveDataFactory) {
            // Only preferencesManager is null-checked; the other dependencies are stored as given.
            Intrinsics.checkNotNullParameter(preferencesManager, "preferencesManager");
            this.settings = settings;
            this.cache = cache;
            this.preferencesManager = preferencesManager;
            this.liveDataFactory = liveDataFactory;
        }

        @Override
        public <T extends androidx.lifecycle.ViewModel> T create(Class<T> modelClass) {
            // A null modelClass fails at once with an exception naming the parameter, before any
            // view model is built.
            Intrinsics.checkNotNullParameter(modelClass, "modelClass");
            // Unchecked cast: the same view model type is returned whatever class is requested.
            return (T) new AppStartViewModel(settings, cache, preferencesManager, liveDataFactory, null);
        }
    }
}
