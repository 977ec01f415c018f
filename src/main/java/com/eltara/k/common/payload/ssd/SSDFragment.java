/*
 * Hosts the SSD weights screen: it inflates its layout, binds views through a delegate, and hands
 * control to the presenter once the view exists. Text measurement helpers use lazily built paints
 * and density-based conversion, and both return zero when no context is attached. The fragment
 * lets the screen rotate only while resumed and rebuilds its views on configuration changes by
 * detaching and reattaching itself. A map of looked-up views is kept while the view lives and
 * cleared when it is destroyed.
 */
package com.eltara.k.common.payload.ssd;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Paint;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.instabug.library.dd3;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Intrinsics;
import com.eltara.k.common.databinding.FragmentSsdBinding;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.KProperty;
import com.instabug.library.qc3;
import kotlin.jvm.internal.DefaultConstructorMarker;
import com.instabug.library.rc3;
import androidx.core.content.res.ResourcesCompat;
import kotlin.Lazy;
import com.eltara.k.common.app.ExtensionKt;
import com.eltara.k.common.app.ui.BaseFragment;
import com.eltara.k.common.app.ui.FragmentViewBindingDelegate;
import com.eltara.k.customer.standalone.R;

import java.util.LinkedHashMap;
import java.util.Map;
import kotlin.LazyKt;

public final class SSDFragment extends BaseFragment implements rc3 {

    /**
     * Each paint is built on first use with the font and size from its block; if the fragment has
     * no context at that moment, the block yields null.
     */
    public final Lazy semiboldPaint;
    public final Lazy extraBoldPaint;
    public final Lazy smallPaint;

    public qc3 presenter;
    /**
     * Holds views found by _$_findCachedViewById, keyed by id.
     */
    public Map<Integer, View> viewCache = new LinkedHashMap<>();
    /**
     * Resolves the view binding through ViewBindingInflater.instance; bindingProperties supplies
     * the property description passed to the delegate's getValue.
     */
    public final FragmentViewBindingDelegate binding = new FragmentViewBindingDelegate<>(this, ViewBindingInflater.instance);
    public static final KProperty[] bindingProperties = {new PropertyReference1Impl(SSDFragment.class, "binding", "getBinding()Lcom/eltara/k/common/databinding/FragmentSsdBinding;", 0)};
    public static final SSDFragment.Companion Companion = new SSDFragment.Companion((DefaultConstructorMarker) null);

    public SSDFragment() {
        this.semiboldPaint = LazyKt.lazy(new Function0() {
            @Override
            public Paint invoke() {
                Context context = SSDFragment.this.getContext();
                if (context == null) {
                    return null;
                } else {
                    Paint paint = new Paint();
                    paint.setTypeface(ResourcesCompat.getFont(context, R.font.muli_semibold));
                    // Sizes are given in sp: 16 here and for the extra bold paint, 14 for the
                    // small one.
                    paint.setTextSize(ExtensionKt.spToPx(context, 16));
                    return paint;
                }
            }
        });
        this.extraBoldPaint = LazyKt.lazy(new Function0() {
            @Override
            public Paint invoke() {
                Context context = SSDFragment.this.getContext();
                if (context == null) {
                    return null;
                } else {
                    Paint paint = new Paint();
                    paint.setTypeface(ResourcesCompat.getFont(context, R.font.muli_extrabold));
                    paint.setTextSize(ExtensionKt.spToPx(context, 16));
                    return paint;
                }
            }
        });
        this.smallPaint = LazyKt.lazy(new Function0() {
            @Override
            public Paint invoke() {
                Context context = SSDFragment.this.getContext();
                if (context == null) {
                    return null;
                } else {
                    Paint paint = new Paint();
                    paint.setTypeface(ResourcesCompat.getFont(context, R.font.muli_semibold));
                    paint.setTextSize(ExtensionKt.spToPx(context, 14));
                    return paint;
                }
            }
        });
    }

    /**
     * Returns the measured width truncated toward zero, e.g. 57.8 px gives 57; a null paint gives
     * 0 rather than failing.
     */
    public final int measureTextWidth(Paint paint, String text) {
        Integer width;
        if (paint == null) {
            width = null;
        } else {
            width = (int) paint.measureText(text);
        }
        return width == null ? 0 : width.intValue();
    }

    /**
     * Multiplies dp by the display density, e.g. density 2.0 and 16 dp give 32.0 px. Without a
     * context, resources or metrics, density stays 0, so the result is 0.
     */
    public float dpToPx(int dp) {
        Context context = getContext();
        float density = 0.0F;
        if (context != null) {
            Resources resources = context.getResources();
            if (resources != null) {
                DisplayMetrics displayMetrics = resources.getDisplayMetrics();
                if (displayMetrics != null) {
                    density = displayMetrics.density;
                }
            }
        }
        return density * dp;
    }

    public final FragmentSsdBinding getBinding() {
        return (FragmentSsdBinding) binding.getValue(this, bindingProperties[0]);
    }

    /**
     * presenter must be assigned before the first call, including the one made from onViewCreated;
     * otherwise this throws UninitializedPropertyAccessException.
     */
    public final qc3 getPresenter() {
        qc3 presenter;
        presenter = this.presenter;

        if (presenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
            throw null;
        } else {
            return presenter;
        }
    }

    /**
     * Width in physical pixels taken from the current display metrics.
     */
    public int getScreenWidth() {
        return getResources().getDisplayMetrics().widthPixels;
    }

    public void hideEmptyText() {
        TextView textView = this.getBinding().emptyText;
        Intrinsics.checkNotNullExpressionValue(textView, "binding.emptyText");
        ExtensionKt.setVisible(textView, false);
    }

    public void hideScrollView() {
        HorizontalScrollViewWithListener horizontalScrollViewWithListener = this.getBinding().horizontalScrollView;
        Intrinsics.checkNotNullExpressionValue(horizontalScrollViewWithListener, "binding.horizontalScrollView");
        ExtensionKt.setVisible(horizontalScrollViewWithListener, false);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        Intrinsics.checkNotNullParameter(newConfig, "newConfig");
        super.onConfigurationChanged(newConfig);
        // Skipped when the fragment is not added, since it then has no parent fragment manager to
        // run the transactions.
        if (this.isAdded()) {
            // Detach and re-attach this fragment so its views are rebuilt for the new configuration
            FragmentManager fragmentManager = this.getParentFragmentManager();
            Intrinsics.checkNotNullExpressionValue(fragmentManager, "parentFragmentManager");
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.detach(this);
            // commitNow runs each transaction synchronously, so the old view is destroyed before
            // the attach in the second transaction creates a new one.
            fragmentTransaction.commitNow();
            fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.attach(this);
            fragmentTransaction.commitNow();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_ssd, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared after the view is gone so cached lookups never return views from a destroyed
        // hierarchy.
        viewCache.clear();
    }

    @Override
    public void onPause() {
        Activity activity = this.getActivity();
        if (activity != null) {
            // Requests orientation 1 on leaving; onResume lifts this to unspecified, so free
            // rotation applies only while this fragment is resumed.
            activity.setRequestedOrientation(1);
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        Activity activity = this.getActivity();
        if (activity != null) {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        // super runs first, then the presenter is started, so the view and binding already exist
        // when it begins using them.
        super.onViewCreated(view, savedInstanceState);
        ((dd3) this.getPresenter()).a();
    }

    public void _$_clearFindViewByIdCache() {
        viewCache.clear();
    }

    /**
     * Returns the cached view for id or looks it up in the current root view. Only hits are
     * stored, so a missing id is searched again on every call, and with no root view the result is
     * null.
     */
    public View _$_findCachedViewById(int id) {
        Map<Integer, View> viewCache = this.viewCache;
        View view = viewCache.get(id);
        if (view == null) {
            View root = getView();
            if (root != null) {
                view = root.findViewById(id);
                if (view != null) {
                    viewCache.put(id, view);
                    return view;
                }
            }
            view = null;
        }
        return view;
    }

    @Override
    public int getToolBarTitle() {
        // Supplies the string resource id shown as the toolbar title.
        return R.string.kMapp_ssdWeights_title;
    }

    /**
     * Has no members; Companion is its single instance.
     */
    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }
    }
}
