/*
 * A navigation-drawer screen that shows AboutFragment in a single fragment container and passes it
 * a flag marking this as not the driver app.
 */
package com.eltara.k.customer.account.ui;

import android.os.Bundle;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import com.instabug.library.ar1;
import kotlin.Pair;
import com.instabug.library.i34;
import com.eltara.k.common.legalagreement.ui.AboutFragment;
import com.eltara.k.customer.app.navigation.NavigationBaseActivity;
import androidx.core.os.BundleKt;

@ar1(com.eltara.k.customer.standalone.R.layout.simple_activity_with_fragment_container)
@i34(com.eltara.k.customer.standalone.R.string.kMCapp_menu_account)
public class AboutActivity extends NavigationBaseActivity {
    @BindView(com.eltara.k.customer.standalone.R.id.mainContent)
    public ConstraintLayout mainContent;
    
    public AboutActivity() {
        super();
    }
    
    @Override
    public ConstraintLayout getRootLayout() {
        // mainContent is assigned by AboutActivity_ViewBinding, so it stays null until that
        // binding has run.
        return mainContent;
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only on a fresh start: after recreation the fragment manager restores the existing
        // fragment, and adding another would stack a duplicate.
        if (savedInstanceState == null) {
            AboutFragment fragment = new AboutFragment();
            Pair[] arguments = new Pair[1];
            Boolean isDriverApp = Boolean.FALSE;
            // The argument bundle holds one entry, IS_DRIVER_APP set to false.
            arguments[0] = new Pair<>("IS_DRIVER_APP", isDriverApp);
            fragment.setArguments(BundleKt.bundleOf(arguments));
            showFragment(fragment);
        }
    }
    
    @Override
    public boolean hasNavigationDrawer() {
        return true;
    }
}
