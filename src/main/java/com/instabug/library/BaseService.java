/*
 * Each service callback tells the ServiceLifecycleDispatcher before calling super, which moves the
 * lifecycle through created, started and destroyed. So observers tied to the service are removed
 * when it is destroyed. Subclasses that override these callbacks must call super, or the lifecycle
 * stops following the service.
 */
package com.instabug.library;

import android.app.Service;
import android.content.Intent;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ServiceLifecycleDispatcher;

/**
 * Base of the app's services: a lifecycle owner, so LiveData observed with the service as owner
 * stops with it.
 */
public abstract class BaseService extends Service implements LifecycleOwner {
    public final ServiceLifecycleDispatcher lifecycleDispatcher = new ServiceLifecycleDispatcher(this);

    @Override
    public void onCreate() {
        lifecycleDispatcher.onServicePreSuperOnCreate();
        super.onCreate();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        lifecycleDispatcher.onServicePreSuperOnStart();
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {
        lifecycleDispatcher.onServicePreSuperOnDestroy();
        super.onDestroy();
    }

    @Override
    public Lifecycle getLifecycle() {
        return lifecycleDispatcher.getLifecycle();
    }
}
