package com.instabug.library;

import androidx.fragment.app.Fragment;

/**
 * Exposes a lifecycle, a saved state registry and a view model store for a fragment.
 */
public class FragmentLifecycleOwner implements LifecycleProvider, ViewModelStoreProvider {

    /**
     * Both start null and are only created together by ensureRegistries.
     */
    public androidx.lifecycle.f lifecycleRegistry = null;
    public androidx.savedstate.b savedStateController = null;
    public final ViewModelContainer viewModelStore;

    /**
     * The fragment argument is not kept.
     */
    public FragmentLifecycleOwner(Fragment fragment, ViewModelContainer viewModelStore) {
        this.viewModelStore = viewModelStore;
    }

    /**
     * Sets the internal lifecycle state with the given [event].
     */
    public void handleLifecycleEvent(androidx.lifecycle.d.b event) {
		// Fails with a null registry unless a getter has run first.
		androidx.lifecycle.f registry = lifecycleRegistry;
		registry.e("handleLifecycleEvent");
		registry.h(event.c());
    }

    /**
     * Creates the lifecycle registry and the saved state controller with this owner on first use.
     */
    public void ensureRegistries() {
        // Creating both together means one non-null field implies the other.
        if (lifecycleRegistry == null) {
            lifecycleRegistry = new androidx.lifecycle.f(this);
            savedStateController = new androidx.savedstate.b(this);
        }
    }

    /**
     * The lifecycle of [FragmentLifecycleOwner].
     */
    @Override
    public androidx.lifecycle.d getLifecycle() {
        ensureRegistries();
        return lifecycleRegistry;
    }

    /**
     * The SavedStateRegistry of [FragmentLifecycleOwner].
     */
    @Override
    public androidx.savedstate.a getSavedStateRegistry() {
        ensureRegistries();
        return savedStateController.b;
    }

    /**
     * The view model store that belongs to the [FragmentLifecycleOwner].
     */
    @Override
    public ViewModelContainer getViewModelStore() {
        ensureRegistries();
        return viewModelStore;
    }
}
