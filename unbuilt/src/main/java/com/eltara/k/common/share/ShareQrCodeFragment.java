/*
 * Shows a QR code screen. The fragment inflates fragment_share_qr_code, rounds the QR image with a
 * corner size scaled by density and clears the options menu, while the presenter, cast to cj3,
 * drives the rest. When presenterImpl.c.b() is true, onViewCreated passes fl.SCREEN to d.e2, locks
 * the orientation and hands aj3 to launchWhenStarted. onDestroyView undoes this under the same
 * check: it restores sensor orientation unless state was saved, then passes SYSTEM or APPLICATION
 * to d.e2. The stateSaved flag carries the save from onSaveInstanceState to that restore.
 */
package com.eltara.k.common.share;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;

import com.google.android.material.imageview.ShapeableImageView;
import com.instabug.library.aj3;
import com.instabug.library.cj3;
import com.instabug.library.dl;
import com.instabug.library.fl;
import com.instabug.library.fw;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.LifecycleOwner;
import com.instabug.library.ni3;
import com.instabug.library.vi3;
import com.instabug.library.wi3;
import com.instabug.library.BaseActivity;
import com.instabug.library.yi3;
import com.eltara.k.common.app.ExtensionKt;
import com.eltara.k.common.app.ui.BaseFragment;
import com.eltara.k.customer.standalone.R;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

public final class ShareQrCodeFragment extends BaseFragment implements wi3 {
    public static final int $stable = 0;
    /**
     * Must be set before the view is created: getPresenter throws while it is null, and the
     * lifecycle methods cast it to cj3.
     */
    public vi3 presenter;
    /**
     * True once onSaveInstanceState has run since the last onViewCreated.
     */
    public boolean stateSaved;
    public Map<Integer, View> viewCache = new LinkedHashMap();

    public final vi3 getPresenter() {
        vi3 shareQrCodePresenter = this.presenter;
        if (shareQrCodePresenter != null) {
            return shareQrCodePresenter;
        }
        // Throws, so the line after it is never reached.
        Intrinsics.throwUninitializedPropertyAccessException("presenter");
        throw null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needed for onPrepareOptionsMenu to be called, since that is where the menu is cleared.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        return inflater.inflate(R.layout.fragment_share_qr_code, container, false);
    }

    @Override
    public void onDestroyView() {
        cj3 presenterImpl = (cj3) getPresenter();
        // The teardown runs only when c.b() returns true, the same check that gates the setup in
        // onViewCreated.
        if (presenterImpl.c.b()) {
            ShareQrCodeFragment shareView = (ShareQrCodeFragment) presenterImpl.b;
            // Orientation is left locked while the state is being saved
            if (!shareView.stateSaved) {
                Activity activity = shareView.getActivity();
                if (activity != null) {
                    // SCREEN_ORIENTATION_SENSOR
                    activity.setRequestedOrientation(4);
                }
            }
            dl settings = presenterImpl.d;
            // C4() returning true passes fl.SYSTEM, false passes fl.APPLICATION.
            settings.e2(settings.C4() ? fl.SYSTEM : fl.APPLICATION);
        }
        super.onDestroyView();
        // Cleared after super.onDestroyView, so a later findCachedViewById does not return views
        // from the destroyed hierarchy.
        clearFindViewByIdCache();
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        Intrinsics.checkNotNullParameter(menu, "menu");
        super.onPrepareOptionsMenu(menu);
        // Removes every item each time the menu is prepared, so this screen shows no options.
        menu.clear();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        Intrinsics.checkNotNullParameter(outState, "outState");
        super.onSaveInstanceState(outState);
        this.stateSaved = true;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // Reset for the new view, so onDestroyView restores the orientation unless a save comes in
        // between.
        this.stateSaved = false;
        ShapeableImageView qrCode = (ShapeableImageView) findCachedViewById(R.id.qrCode);
        Intrinsics.checkNotNullExpressionValue(qrCode, "qrCode");
        Context context = getContext();
        // Density stays 0 when the context, resources or metrics are missing, which makes the
        // corner size 0.
        float density = 0.0f;
        if (context != null) {
            Resources resources = context.getResources();
            if (resources != null) {
                DisplayMetrics displayMetrics = resources.getDisplayMetrics();
                if (displayMetrics != null) {
                    density = displayMetrics.density;
                }
            }
        }
        // 20 scaled by density: at density 2.5 the corner size is 50 px.
        float cornerSize = density * 20;
        ni3 shapeAppearanceModel = qrCode.getShapeAppearanceModel();
        // Throws NullPointerException if the image has no shape appearance model.
        Objects.requireNonNull(shapeAppearanceModel);
        ni3.b builder = new ni3.b(shapeAppearanceModel);
        builder.d(0, cornerSize);
        qrCode.setShapeAppearanceModel(builder.a());
        Activity activity = getActivity();
        if (activity != null) {
            // Makes the activity prepare its menu again, so onPrepareOptionsMenu clears it for
            // this screen.
            activity.invalidateOptionsMenu();
        }
        cj3 presenterImpl = (cj3) getPresenter();
        if (presenterImpl.c.b()) {
            presenterImpl.d.e2(fl.SCREEN);
            LifecycleOwner viewLifecycleOwner = ((ShareQrCodeFragment) presenterImpl.b).getViewLifecycleOwner();
            Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner, "viewLifecycleOwner");
            ExtensionKt.launchWhenStarted(viewLifecycleOwner, new aj3(presenterImpl, null));
            Activity shareActivity = ((ShareQrCodeFragment) presenterImpl.b).getActivity();
            if (shareActivity != null) {
                // SCREEN_ORIENTATION_SENSOR_PORTRAIT
                shareActivity.setRequestedOrientation(7);
            }
        }
        yi3 shareData = presenterImpl.e;
        // Title and info are applied only when the presenter's field e is set.
        if (shareData != null) {
            String title = shareData.q;
            Fragment fragment = (ShareQrCodeFragment) presenterImpl.b;
            Intrinsics.checkNotNullParameter(title, "title");
            FragmentActivity fragmentActivity = fragment.getActivity();
            BaseActivity baseActivity;
            // The title reaches the host only when it is a BaseActivity; any other host gets no
            // title.
            if (fragmentActivity instanceof BaseActivity) {
                baseActivity = (BaseActivity) fragmentActivity;
            } else {
                baseActivity = null;
            }
            if (baseActivity != null) {
                BaseActivity.G1(baseActivity, title, null, 2, null);
            }
            String info = shareData.r;
            ShareQrCodeFragment infoView = (ShareQrCodeFragment) presenterImpl.b;
            Intrinsics.checkNotNullParameter(info, "info");
            TextView qrCodeInformation = (TextView) infoView.findCachedViewById(R.id.qrCodeInformation);
            // Skipped when the view has no qrCodeInformation child.
            if (qrCodeInformation != null) {
                qrCodeInformation.setText(info);
            }
        }
        // Runs on every view creation, whatever c.b() returned.
        presenterImpl.b();
        LiveData data = presenterImpl.a.Z3();
        LifecycleOwner viewLifecycleOwner = ((ShareQrCodeFragment) presenterImpl.b).getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner, "viewLifecycleOwner");
        // A new fw wrapping the presenter is handed to data.f with the view lifecycle owner each
        // time the view is created.
        data.f(viewLifecycleOwner, new fw(presenterImpl));
    }

    @Override
    public void clearFindViewByIdCache() {
        this.viewCache.clear();
    }

    @Override
    public View findCachedViewById(int i) {
        Map<Integer, View> map = this.viewCache;
        View view = map.get(Integer.valueOf(i));
        if (view == null) {
            View view2 = getView();
            if (view2 == null || (view = view2.findViewById(i)) == null) {
                return null;
            }
            map.put(Integer.valueOf(i), view);
        }
        return view;
    }
}
