/*
 * An activity for adding users, whose content lives in a navigation host fragment. Fragment
 * lookups and back presses go to that host's child fragment manager and NavController. A touch
 * outside input fields drops focus and closes the keyboard. findCachedViewById keeps the results
 * of findViewById in a map, and ViewBindingInitializer builds the layout binding lazily on first
 * access.
 */
package com.eltara.k.customer.add;

import android.view.MotionEvent;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.instabug.library.ar1;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Intrinsics;
import com.instabug.library.KeyboardHelper;
import kotlin.Lazy;
import com.eltara.k.common.app.TouchTargetKt;
import com.eltara.k.customer.app.navigation.NavigationBaseActivity;

import java.util.LinkedHashMap;
import java.util.Map;
import kotlin.LazyKt;

@ar1(com.eltara.k.customer.standalone.R.layout.activity_add_users)
public final class AddUserActivity extends NavigationBaseActivity {
    public final boolean isRoot;
    /**
     * LazyThreadSafetyMode.NONE uses no locking, so the binding must first be read from one thread
     * only.
     */
    public final Lazy binding$delegate;
    public Map<Integer, View> viewCache4 = new LinkedHashMap<>();
    
    public AddUserActivity() {
        super();
        isRoot = true;
        binding$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewBindingInitializer(this));
    }
    
    @Override
    public FragmentManager fragmentManager() {
        Fragment fragment = getSupportFragmentManager().findFragmentById(com.eltara.k.customer.standalone.R.id.navHostFragment);
        // Returns null when no fragment has the navHostFragment id.
        return fragment == null ? null : fragment.getChildFragmentManager();
    }
    
    @Override
    public void handleBackNavigation() {
        // Does nothing when there is no back stack entry or the host is not a NavHostFragment;
        // otherwise it pops one destination from the navigation back stack.
        if (hasBackStackEntries()) {
            Fragment fragment = getSupportFragmentManager().findFragmentById(com.eltara.k.customer.standalone.R.id.navHostFragment);
            NavHostFragment navHostFragment;
            if (fragment instanceof NavHostFragment) {
                navHostFragment = (NavHostFragment) fragment;
            } else {
                navHostFragment = null;
            }
            if (navHostFragment != null) {
                Intrinsics.checkParameterIsNotNull(navHostFragment, "$this$findNavController");
                NavController controller = NavHostFragment.findNavController(navHostFragment);
                Intrinsics.checkExpressionValueIsNotNull(controller, "NavHostFragment.findNavController(this)");
                controller.popBackStack();
            }
        }
    }
    
    // Touching outside an input field clears its focus and hides the keyboard.
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        // Action 0 is ACTION_DOWN, so this runs once at the start of each gesture; raw screen
        // coordinates are truncated to ints for the hit test.
        if (event.getAction() == 0
                && !TouchTargetKt.isNotTouchable(TouchTargetKt.findViewAt(this, (int) event.getRawX(), (int) event.getRawY()))) {
            // Moving focus to the base content stub takes it away from the field being edited.
            View view = findViewById(com.eltara.k.customer.standalone.R.id.baseContentViewStub);
            if (view != null) {
                view.requestFocus();
            }
            KeyboardHelper.hideKeyboard(this);
        }
        // The event is always passed on, so the touched view still receives it.
        return super.dispatchTouchEvent(event);
    }
    
    @Override
    public boolean hasNavigationDrawer() {
        // isRoot is set to true in the constructor, so this always returns true.
        return isRoot;
    }
    
    @Override
    public ConstraintLayout getRootLayout() {
        return null;
    }
    
    public View findCachedViewById(int id) {
        Map<Integer, View> viewCache4 = this.viewCache4;
        View view = viewCache4.get(id);
        if (view == null) {
            view = findViewById(id);
            // A miss is not stored, so an absent id is searched for again on every call.
            if (view == null) {
                view = null;
            } else {
                viewCache4.put(id, view);
            }
        }
        return view;
    }
}
