/*
 * Builds an about or settings list screen whose content depends on the IS_DRIVER_APP argument. For
 * the driver app, the list comes from the helper's legal items and tapping the feedback image
 * opens the Instabug wrapper. Otherwise the screen lists notification and legal-agreement entries,
 * each opening a child fragment, and hides the intro text. Both variants show a version label
 * built from a flavor string and appVersionName. The options menu is cleared, so this screen shows
 * no menu items.
 */
package com.eltara.k.common.legalagreement.ui;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import kotlin.jvm.internal.Intrinsics;
import com.instabug.library.iy2;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import com.instabug.library.InstabugWrapper;
import dagger.Lazy;
import com.instabug.library.LegalAgreementItems;
import com.instabug.library.zv;
import com.eltara.k.common.app.ExtensionKt;
import com.eltara.k.common.app.ui.common.CommonListFragment;
import com.eltara.k.common.notifications.NotificationSettingsFragment;
import com.eltara.k.common.payload.ui.list.NoScrollLinearLayoutManager;
import com.eltara.k.customer.standalone.R;

import java.util.LinkedHashMap;
import java.util.Map;

public final class AboutFragment extends CommonListFragment {
    public LegalAgreementItems aboutListHelper;
    /**
     * Held lazily, so the wrapper is resolved only when the feedback image is tapped.
     */
    public Lazy<InstabugWrapper> instabugWrapper;
    public Map<Integer, View> cachedViews = new LinkedHashMap<>();
    public String appVersionName;

    @Override
    public LinearLayoutManager createLayoutManager() {
        return new NoScrollLinearLayoutManager(getContext());
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_about;
    }

    public final boolean isDriverApp() {
        // Read on every call; missing arguments or a missing key both mean the customer variant.
        Bundle arguments = getArguments();
        return arguments != null && arguments.getBoolean("IS_DRIVER_APP");
    }

    @Override
    public int getIntroTextResId() {
        // The customer intro reuses the settings app-bar title string.
        return isDriverApp() ? R.string.kMapp_header_legalAgreements : R.string.kMCapp_settings_appBar_title;
    }

    @Override
    public int getToolBarTitle() {
        return isDriverApp() ? R.string.kMDapp_legalAgreement_appBar_title : R.string.kMCapp_settings_appBar_title;
    }

    @Override
    public zv[] createItems() {
        zv[] items;
        if (isDriverApp()) {
            LegalAgreementItems helper = this.aboutListHelper;
            if (helper == null) {
                Intrinsics.throwUninitializedPropertyAccessException("aboutListHelper");
                throw null;
            }
            // Passes this fragment and the driver flag, which is true in this branch.
            items = helper.buildLegalItems(this, isDriverApp());
        } else {
            LegalAgreementItems helper = this.aboutListHelper;
            if (helper == null) {
                Intrinsics.throwUninitializedPropertyAccessException("aboutListHelper");
                throw null;
            }
            // Notifications come first, then legal agreements; each call creates fresh child
            // fragment instances.
            items = new zv[]{helper.createFragmentItem(R.string.kMCapp_settings_listElement_notifications, new NotificationSettingsFragment()), helper.createFragmentItem(R.string.kMCapp_settings_listElement_legalAgreements, new CustomerLegalAgreementsFragment())};
        }
        return items;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Without this flag onCreateOptionsMenu would not be called.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        Intrinsics.checkNotNullParameter(menu, "menu");
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        super.onCreateOptionsMenu(menu, inflater);
        // Removes every item already in the menu, including any the superclass added.
        menu.clear();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.cachedViews.clear();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // Flavor name with its first letter capitalized, followed by a space
        StringBuilder builder = new StringBuilder().append(iy2.D("prod-appstore") ? null : Character.toUpperCase("prod-appstore".charAt(0)) + "rod-appstore").append(' ');
        String versionName = this.appVersionName;
        if (versionName == null) {
            Intrinsics.throwUninitializedPropertyAccessException("appVersionName");
            throw null;
        }
        String versionText = builder.append(versionName).toString();
        // When iy2.D returns false, a versionName of "4.1" yields "Prod-appstore 4.1", which is
        // then formatted into the version string resource.
        TextView appVersion = (TextView) _$_findCachedViewById(R.id.appVersion);
        if (appVersion != null) {
            appVersion.setText(getString(R.string.kMapp_text_appVersion, versionText));
        }
        // Customer branch: feedback text, shake icon and hidden intro; the image gets no click
        // handler here.
        if (!isDriverApp()) {
            TextView letUsKnowText = (TextView) _$_findCachedViewById(R.id.letUsKnowText);
            if (letUsKnowText != null) {
                letUsKnowText.setText(R.string.kMapp_text_feedback);
            }
            ImageView instabugImage = (ImageView) _$_findCachedViewById(R.id.instabugImage);
            if (instabugImage != null) {
                instabugImage.setImageResource(R.drawable.ic_shake);
            }
            View introText = this.introText;
            if (introText != null) {
                // 8 is View.GONE, so the intro takes no space.
                introText.setVisibility(8);
                return;
            }
            return;
        }
        TextView driverLetUsKnowText = (TextView) _$_findCachedViewById(R.id.letUsKnowText);
        if (driverLetUsKnowText != null) {
            driverLetUsKnowText.setText(R.string.kDapp_legalAgreement_text_feedback);
        }
        ImageView driverInstabugImage = (ImageView) _$_findCachedViewById(R.id.instabugImage);
        if (driverInstabugImage != null) {
            driverInstabugImage.setImageResource(R.drawable.ic_two_finger_swipe);
            // A Kotlin-style no-argument function that serves as the click action for the feedback
            // image.
            final class InstabugImageClickAction extends Lambda implements Function0 {
                InstabugImageClickAction() {
                    super(0);
                }

                @Override
                public Object invoke() {
                    Lazy<InstabugWrapper> wrapper = AboutFragment.this.instabugWrapper;
                    if (wrapper == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("instabugWrapper");
                        throw null;
                    }
                    // get() resolves the lazily held wrapper before show is called.
                    wrapper.get().show();
                    return Unit.INSTANCE;
                }
            }
            ExtensionKt.setOnClick(driverInstabugImage, new InstabugImageClickAction());
        }
        View driverIntroText = this.introText;
        if (driverIntroText == null) {
            return;
        }
        // 0 is View.VISIBLE; only the driver variant shows the intro.
        driverIntroText.setVisibility(0);
    }

    public void _$_clearFindViewByIdCache() {
        this.cachedViews.clear();
    }

    /**
     * Returns the cached view for the id, or finds it in the current root view and caches it;
     * returns null when there is no view or no match.
     */
    public View _$_findCachedViewById(int id) {
        Map<Integer, View> map = this.cachedViews;
        View view = map.get(Integer.valueOf(id));
        if (view == null) {
            View rootView = getView();
            if (rootView == null || (view = rootView.findViewById(id)) == null) {
                return null;
            }
            map.put(Integer.valueOf(id), view);
            return view;
        }
        return view;
    }
}
