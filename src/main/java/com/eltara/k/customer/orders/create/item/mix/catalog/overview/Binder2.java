/*
 * Binds an inflated view to FragmentMixFilterOverviewBinding by looking up four required children
 * in order: categories, loadingIndicator, showResults and showResultsLayout. If all four are
 * present, it wraps them with the root. Otherwise it throws naming the first missing one.
 */
package com.eltara.k.customer.orders.create.item.mix.catalog.overview;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.eltara.k.customer.databinding.FragmentMixFilterOverviewBinding;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import com.eltara.k.common.app.ui.layouts.BackgroundLoadingIndicator;
import com.eltara.k.customer.standalone.R;
import androidx.viewbinding.ViewBindings;

/**
 * Binds the overview layout into FragmentMixFilterOverviewBinding; INSTANCE is shared because the binder holds no state.
 */
public final class Binder2 extends FunctionReferenceImpl implements Function1 {
    /**
     * Created once in the static block and handed to FragmentViewBindingDelegate.
     */
    public static final Binder2 INSTANCE;

    static {
        INSTANCE = new Binder2();
    }

    public Binder2() {
        // Arity 1 and the bind signature make this a Kotlin function reference to
        // FragmentMixFilterOverviewBinding.bind, so invoke stands in for that call.
        super(1, FragmentMixFilterOverviewBinding.class, "bind", "bind(Landroid/view/View;)Lcom/eltara/k/customer/databinding/FragmentMixFilterOverviewBinding;", 0);
    }

    // Binds the overview layout; reports the id of the first missing view
    @Override
    public Object invoke(final Object o) {
        final View p0 = (View) o;
        // id always holds the view currently being looked up; if categories and loadingIndicator
        // are found but showResults is not, id is R.id.showResults at the throw.
        int id = R.id.categories;
        final RecyclerView categories2 = (RecyclerView)ViewBindings.findChildViewById(p0, R.id.categories);
        if (categories2 != null) {
            id = R.id.loadingIndicator;
            final BackgroundLoadingIndicator loadingIndicator2 = (BackgroundLoadingIndicator)ViewBindings.findChildViewById(p0, R.id.loadingIndicator);
            if (loadingIndicator2 != null) {
                id = R.id.showResults;
                final Button showResults2 = (Button)ViewBindings.findChildViewById(p0, R.id.showResults);
                if (showResults2 != null) {
                    id = R.id.showResultsLayout;
                    final LinearLayout showResultsLayout2 = (LinearLayout)ViewBindings.findChildViewById(p0, R.id.showResultsLayout);
                    if (showResultsLayout2 != null) {
                        // p0 must be the layout's root ConstraintLayout; any other root type fails
                        // with ClassCastException.
                        return new FragmentMixFilterOverviewBinding((ConstraintLayout)p0, categories2, loadingIndicator2, showResults2, showResultsLayout2);
                    }
                }
            }
        }
        // getResourceName yields the full package:type/entry name for the missing id.
        final String resourceName = p0.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
