/*
 * Static extension helpers for views, text, paint and lifecycle owners, keeping no state between
 * calls. The main path is a hit test. findViewInActivity tries each visible fragment through
 * findViewInFragment, which recurses into visible child fragments before searching the fragment's
 * own view. Both end in findViewAt, which recurses into children before testing the view's own
 * global visible rectangle. At every level the first non-null result wins, so deeper views are
 * preferred over their ancestors.
 */
package com.eltara.k.common.app;

import android.graphics.Paint;
import android.graphics.Rect;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.b;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;

import com.google.android.material.textfield.TextInputLayout;
import com.instabug.library.il0;
import androidx.lifecycle.LifecycleOwner;
import com.instabug.library.jd4$a;
import com.instabug.library.jl0;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import com.instabug.library.o7;
import kotlin.jvm.functions.Function1;
import com.instabug.library.uu;
import com.instabug.library.wt3;
import com.instabug.library.xg3;
import com.instabug.library.xt3;
import com.instabug.library.zx3;

import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class ViewExtensionsKt {
    /**
     * A null view lifecycle owner, as when the fragment has no view, gives false; STARTED and
     * RESUMED both count, since isAtLeast compares states in lifecycle order.
     */
    public static final boolean isViewLifecycleStarted(Fragment $this$isViewLifecycleStarted) {
        LifecycleOwner owner = (LifecycleOwner) $this$isViewLifecycleStarted.getViewLifecycleOwnerLiveData().getValue();
        boolean z = false;
        Lifecycle lifecycle;
        Lifecycle.State state;
        if (owner != null && (lifecycle = owner.getLifecycle()) != null && (state = lifecycle.getCurrentState()) != null) {
            z = state.isAtLeast(Lifecycle.State.STARTED);
        }
        return z;
    }

    public static final void setTextWithEllipsis(TextView $this$setTextWithEllipsis, String text, boolean shouldEllipsize) {
        zx3.e($this$setTextWithEllipsis, text);
        // ellipsize and maxLines are always set as a pair: either one line ending in an ellipsis,
        // or no ellipsis with Integer.MAX_VALUE lines, so turning it off restores wrapping after
        // an earlier call turned it on.
        if (shouldEllipsize) {
            $this$setTextWithEllipsis.setEllipsize(TextUtils.TruncateAt.END);
            $this$setTextWithEllipsis.setMaxLines(1);
            return;
        }
        $this$setTextWithEllipsis.setEllipsize(null);
        $this$setTextWithEllipsis.setMaxLines(Integer.MAX_VALUE);
    }

    public static final Unit setConstraintMargin(final View $this$setConstraintMargin, final boolean resetMargin, final int dimensRes) {
        ViewParent parent = $this$setConstraintMargin.getParent();
        ConstraintLayout layout = parent instanceof ConstraintLayout ? (ConstraintLayout) parent : null;
        // A parent that is not a ConstraintLayout returns null and changes nothing, while an
        // applied update returns Unit.INSTANCE, so callers can tell the two apart.
        if (layout == null) {
            return null;
        }
        // Sets the view's margin in the constraint set: zero on reset, otherwise the given dimension.
        final class MarginUpdate extends Lambda implements Function1 {
            MarginUpdate() {
                super(1);
            }

            @Override
            public Object invoke(Object obj) {
                b bVar = (b) obj;
                // The dimension resource is read only when not resetting; getDimensionPixelSize
                // turns it into whole pixels for the view's current resources.
                bVar.i($this$setConstraintMargin.getId()).d.K = resetMargin ? 0 : $this$setConstraintMargin.getResources().getDimensionPixelSize(dimensRes);
                return Unit.INSTANCE;
            }
        }
        ExtensionKt.updateConstraints(layout, new MarginUpdate());
        return Unit.INSTANCE;
    }

    public static final boolean isInsideTextInput(View $this$isInsideTextInput) {
        int i = 0;
        // Only the view itself is checked for EditText; ancestors are checked only for
        // TextInputLayout.
        if ($this$isInsideTextInput instanceof EditText) {
            return true;
        }
        View child = $this$isInsideTextInput;
        // Each pass tests child and then climbs one parent, so the view and its first four
        // ancestors are checked: a TextInputLayout four levels up is found on pass five, and one
        // five levels up is not. A parent that is not a View ends the walk early.
        while (i < 5) {
            i++;
            if (child instanceof TextInputLayout) {
                return true;
            }
            ViewParent parent = child == null ? null : child.getParent();
            child = parent instanceof View ? (View) parent : null;
            if (child == null) {
                return false;
            }
        }
        return false;
    }

    public static boolean isInvalidDecimalInput$default(Editable $this$isInvalidDecimalInput, int start, char decimalSeparator, int i) {
        // Kotlin default-argument bridge: when bit 2 of the mask i is set, the passed separator is
        // replaced with the default locale's.
        if ((i & 2) != 0) {
            decimalSeparator = DecimalFormatSymbols.getInstance().getDecimalSeparator();
        }
        boolean z;
        List allowedInputList = o7.G(new Character[]{'0', decimalSeparator});
        String testString = $this$isInvalidDecimalInput.toString();
        // Any start inside the text skips the checks and reports invalid, so text "12" with start
        // 0 gives true. Only a start at or past the end, with both checks passing, yields false.
        if (start >= testString.length()) {
            if (uu.o0(allowedInputList, xt3.l0(testString)) && wt3.M(testString, decimalSeparator, false, 2)) {
                z = false;
                return z;
            }
        }
        z = true;
        return z;
    }

    public static final float centerBaselineY(Paint $this$centerBaselineY, int height) {
        // height / 2 is integer division, so height 101 gives 50. Ascent is negative and descent
        // positive: with ascent -30 and descent 10 on height 100, the result is 50 - (-20 / 2) =
        // 60, which puts the text box's midpoint on the vertical center.
        float f = height / 2;
        float f2 = $this$centerBaselineY.descent();
        return f - ($this$centerBaselineY.ascent() + f2) / 2.0f;
    }

    public static final void runOnStart(LifecycleOwner $this$runOnStart, final Function0<Unit> function0) {
        // Only callback a invokes function0; the other five forward to il0 with this observer and
        // the owner. Nothing in this method removes the observer.
        $this$runOnStart.getLifecycle().a(new jl0() {
            @Override
            public void a(LifecycleOwner owner) {
                function0.invoke();
            }

            @Override
            public void c(LifecycleOwner owner) {
                il0.a(this, owner);
            }

            @Override
            public void d(LifecycleOwner owner) {
                il0.c(this, owner);
            }

            @Override
            public void e(LifecycleOwner owner) {
                il0.e(this, owner);
            }

            @Override
            public void f(LifecycleOwner owner) {
                il0.f(this, owner);
            }

            @Override
            public void g(LifecycleOwner owner) {
                il0.d(this, owner);
            }
        });
    }

    public static final View findViewAt(View $this$findViewAt, int x, int y) {
        View viewAt;
        // VisibleEnabledPredicate is applied only to the children before recursion, not to the
        // view passed in.
        if ($this$findViewAt instanceof ViewGroup) {
            ViewGroup $this$children = (ViewGroup) $this$findViewAt;
            Iterator iterator = uu.H0(xg3.y(xg3.s(new jd4$a($this$children), VisibleEnabledPredicate.INSTANCE))).iterator();
            while (true) {
                if (iterator.hasNext()) {
                    View it = (View) iterator.next();
                    viewAt = findViewAt(it, x, y);
                    if (viewAt != null) {
                        break;
                    }
                } else {
                    viewAt = null;
                    break;
                }
            }
        } else {
            viewAt = null;
        }
        // The first child subtree that returns a view wins, so a matching descendant beats this
        // view. Otherwise x and y are tested against the global visible rect and must be in the
        // same coordinate space.
        if (viewAt != null) {
            return viewAt;
        }
        Rect rect = new Rect();
        $this$findViewAt.getGlobalVisibleRect(rect);
        if (rect.contains(x, y)) {
            return $this$findViewAt;
        }
        return null;
    }

    public static final View findViewInFragment(Fragment $this$findViewInFragment, int x, int y) {
        View view;
        // Visible child fragments are searched recursively first. The fragment's own view is
        // searched only when none of them matches, and a fragment without a view yields null.
        List fragments = $this$findViewInFragment.getChildFragmentManager().getFragments();
        List visibleFragments = new ArrayList();
        Iterator fragmentIterator = fragments.iterator();
        while (true) {
            if (fragmentIterator.hasNext()) {
                Object element = fragmentIterator.next();
                Fragment it = (Fragment) element;
                if (it.isVisible()) {
                    visibleFragments.add(element);
                }
            } else {
                break;
            }
        }
        Iterator iterator = uu.H0(visibleFragments).iterator();
        while (true) {
            if (iterator.hasNext()) {
                Fragment it2 = (Fragment) iterator.next();
                view = findViewInFragment(it2, x, y);
                if (view != null) {
                    break;
                }
            } else {
                view = null;
                break;
            }
        }
        if (view != null) {
            return view;
        }
        View viewFragment = $this$findViewInFragment.getView();
        return viewFragment != null ? findViewAt(viewFragment, x, y) : null;
    }

    public static final View findViewInActivity(FragmentActivity $this$findViewInActivity, int x, int y) {
        View view;
        View decView;
        List fragments = $this$findViewInActivity.getSupportFragmentManager().getFragments();
        Iterator iterator = uu.H0(fragments).iterator();
        while (true) {
            if (iterator.hasNext()) {
                Fragment fragment = (Fragment) iterator.next();
                Fragment fragment2;
                // Fragments that are not visible are skipped without being searched.
                if (fragment.isVisible()) {
                    fragment2 = fragment;
                } else {
                    fragment2 = null;
                }
                if (fragment2 != null && (view = findViewInFragment(fragment, x, y)) != null) {
                    break;
                }
            } else {
                view = null;
                break;
            }
        }
        if (view != null) {
            return view;
        }
        // The fallback searches the first child of android.R.id.content, which also covers views
        // of any fragments hosted there. A content view that is not a ViewGroup or has no children
        // gives null.
        View viewContent = $this$findViewInActivity.findViewById(android.R.id.content);
        ViewGroup viewGroup = viewContent instanceof ViewGroup ? (ViewGroup) viewContent : null;
        if (viewGroup == null || (decView = viewGroup.getChildAt(0)) == null) {
            return null;
        }
        return findViewAt(decView, x, y);
    }
}
