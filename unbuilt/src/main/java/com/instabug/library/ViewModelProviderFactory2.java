/*
 * Supplies a UserConfigModel on each call to get. It obtains the activity and the view model
 * factory from their providers and hands them to ViewModelCreator together with
 * CreateOrderUserConfigViewModel's class.
 */
package com.instabug.library;

import javax.inject.Provider;

public final class ViewModelProviderFactory2 implements Provider {
    public final Provider<BaseActivity> activityProvider;
    public final Provider<ViewModelProviderFactory<CreateOrderUserConfigViewModel>> factoryProvider;

    public ViewModelProviderFactory2(
            Provider<BaseActivity> activityProvider, Provider<ViewModelProviderFactory<CreateOrderUserConfigViewModel>> factoryProvider) {
        this.activityProvider = activityProvider;
        this.factoryProvider = factoryProvider;
    }

    @Override
    public Object get() {
        BaseActivity activity = activityProvider.get();
        ViewModelProviderFactory<CreateOrderUserConfigViewModel> factory = factoryProvider.get();
        // Each dependency is passed alongside its name. If ViewModelCreator.create returns
        // something other than a UserConfigModel, the cast throws ClassCastException.
        return (UserConfigModel) ViewModelCreator.create(activity, "activity", factory, "factory", activity, factory, CreateOrderUserConfigViewModel.class);
    }
}
