/*
 * Keeps a live data of screen brightness that follows either the system brightness setting or a
 * value saved in app preferences, depending on the current mode. The view model starts in system
 * mode: the constructor reads the system value once and then registers a content observer on the
 * brightness setting. That observer reloads the value only while the mode is system. Changing the
 * mode reloads from the matching source, and onCleared unregisters the observer.
 */
package com.instabug.library;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import android.content.ContentResolver;
import android.content.Context;
import android.database.ContentObserver;
import android.os.Build;
import android.os.Handler;
import android.provider.Settings;

import androidx.lifecycle.LiveData;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory;
import kotlin.jvm.internal.Intrinsics;

public final class BrightnessViewModel extends ViewModel implements BrightnessSettings {
    public final ContentResolver contentResolver;
    public final Context context;
    public final PreferencesManager preferencesManager;
    public final MutableLiveData<DataResource<Integer>> brightnessLiveData;
    /**
     * Decides which source feeds brightnessLiveData; the observer callback and the failure path in
     * readSystemBrightness both check it.
     */
    public ScopeLevel brightnessMode;
    public final ContentObserver brightnessObserver;

    public BrightnessViewModel(ContentResolver contentResolver, Context context, PreferencesManager preferencesManager, FrameworkSQLiteOpenHelperFactory handlerFactory, LiveDataFactory liveDataFactory) {
        super();
        Intrinsics.checkNotNullParameter(contentResolver, "contentResolver");
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(preferencesManager, "preferencesManager");
        Intrinsics.checkNotNullParameter(handlerFactory, "handlerFactory");
        Intrinsics.checkNotNullParameter(liveDataFactory, "liveDataFactory");
        this.contentResolver = contentResolver;
        this.context = context;
        this.preferencesManager = preferencesManager;
        this.brightnessLiveData = liveDataFactory.resultSingle();
        // Must be set before readSystemBrightness runs below, because a read failure is published
        // only when the mode is SYSTEM.
        this.brightnessMode = ScopeLevel.SYSTEM;
        // A Handler built with no arguments binds to the constructing thread's Looper, so onChange
        // runs on that thread, and that thread must have a Looper.
        Handler handler = new Handler();
        ContentObserver contentObserver = new ContentObserver(handler) {
            @Override
            public void onChange(boolean selfChange) {
                if (BrightnessViewModel.this.brightnessMode == ScopeLevel.SYSTEM) {
                    BrightnessViewModel.this.readSystemBrightness();
                }
            }
        };
        this.brightnessObserver = contentObserver;
        // Reads once before registering, so observers get a value before the first change arrives.
        readSystemBrightness();
        // Passing false for notifyForDescendants limits callbacks to this exact setting URI.
        contentResolver.registerContentObserver(Settings.System.getUriFor("screen_brightness"), false, contentObserver);
    }

    @Override
    public boolean canWriteSettings() {
        // Settings.System.canWrite exists only from API 23, so older versions report true.
        return Build.VERSION.SDK_INT < 23 || Settings.System.canWrite(this.context);
    }

    @Override
    public LiveData getBrightnessLiveData() {
        return this.brightnessLiveData;
    }

    @Override
    public void setBrightness(int value) {
        // Publishes the value through setSuccessIfChanged, whatever the current mode is.
        ObservablePayloadsKtKt.setSuccessIfChanged(this.brightnessLiveData, value);
    }

    @Override
    public void setMode(ScopeLevel value) {
        Intrinsics.checkNotNullParameter(value, "value");
        // Setting the mode it already has does nothing, so no reload happens.
        if (this.brightnessMode != value) {
            this.brightnessMode = value;
            switch (value) {
                case APPLICATION:
                    MutableLiveData liveData = this.brightnessLiveData;
                    PreferencesManager preferencesManager = this.preferencesManager;
                    PreferenceKey brightnessKey = AppPreferenceKeys.brightness;
                    String json = preferencesManager.sharedPreferences.getString(brightnessKey.key, null);
                    // If nothing was saved, json is null, Gson returns null for it, and the key's
                    // defaultValue is published instead.
                    Object obj = preferencesManager.gson.fromJson(json, Integer.class);
                    ObservablePayloadsKtKt.setSuccess(liveData, obj == null ? brightnessKey.defaultValue : obj);
                    return;
                case SYSTEM:
                    readSystemBrightness();
                    return;
                default:
                    return;
            }
        }
    }

    @Override
    public void onCleared() {
        // Stops the resolver from calling back into a view model that has been cleared.
        this.contentResolver.unregisterContentObserver(this.brightnessObserver);
        super.onCleared();
    }

    public final void readSystemBrightness() {
        try {
            // getInt with no default throws SettingNotFoundException when the setting is missing.
            ObservablePayloadsKtKt.setSuccess(this.brightnessLiveData, Settings.System.getInt(this.contentResolver, "screen_brightness"));
        } catch (Exception e) {
            Logger.errorWithThrowable("BUSINESS", e);
            // In APPLICATION mode the failure is only logged, so the app value already published
            // is kept.
            if (this.brightnessMode == ScopeLevel.SYSTEM) {
                ObservablePayloadsKtKt.setFailure(this.brightnessLiveData, e, false);
            }
        }
    }
}
