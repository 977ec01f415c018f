/*
 * A list-row model for one mix-filter category, plus a companion binder that inflates and fills
 * its view. The row holds the category, its display label, an optional selected value and whether
 * it is the last row. matches compares only the category, so two rows for the same category with
 * different selections match. equals and hashCode use all four fields. The companion supplies the
 * inflate function, the model class and a bind step that wires the click, sets both texts and sets
 * the divider margin from isLast.
 */
package com.instabug.library;

import kotlin.jvm.internal.DefaultConstructorMarker;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.eltara.k.common.app.ExtensionKt;
import com.eltara.k.common.app.ViewExtensionsKt;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

public final class MixFilterCategoryListItem implements Matchable {

    /**
     * The single binder instance; its constructor ignores the marker argument.
     */
    public static final Companion Companion = new Companion(null);
    public final MixFilterCategory category;
    public final String categoryLabel;
    /**
     * May be null: the constructor does not check it, and hashCode counts null as 0.
     */
    public final String selectedItem;
    public final boolean isLast;

    public MixFilterCategoryListItem(final MixFilterCategory category,
                                     final String categoryLabel,
                                     final String selectedItem,
                                     final boolean isLast) {
        super();
        // A null category or categoryLabel makes these checks throw NullPointerException before
        // any field is set.
        Intrinsics.checkNotNullParameter(category, "category");
        Intrinsics.checkNotNullParameter(categoryLabel, "categoryLabel");
        this.category = category;
        this.categoryLabel = categoryLabel;
        this.selectedItem = selectedItem;
        this.isLast = isLast;
    }

    @Override
    public final boolean matches(final Matchable matchable) {
        Intrinsics.checkNotNullParameter(matchable, "other");
        // Categories are compared by reference, not with equals, and a Matchable of any other type
        // never matches.
        return matchable instanceof MixFilterCategoryListItem && ((MixFilterCategoryListItem) matchable).category == this.category;
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        final boolean b = o instanceof MixFilterCategoryListItem;
        boolean b2 = false;
        if (!b) {
            return false;
        }
        final MixFilterCategoryListItem mixFilterCategoryListItem = (MixFilterCategoryListItem) o;
        // Fields are compared in declaration order and the first difference returns false. Labels
        // and selections use null-aware equality.
        if (this.category != mixFilterCategoryListItem.category) {
            return false;
        }
        if (!Intrinsics.areEqual(this.categoryLabel, mixFilterCategoryListItem.categoryLabel)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.selectedItem, mixFilterCategoryListItem.selectedItem)) {
            return false;
        }
        if (this.isLast == mixFilterCategoryListItem.isLast) {
            b2 = true;
        }
        return b2;
    }

    @Override
    public final int hashCode() {
        // Folds the fields with multiplier 31, and int overflow wraps. Example: category hash 2
        // and label hash 5 give (5 + 62) * 31 = 2077. A null selection adds 0, and isLast true
        // gives 2077 * 31 + 1 = 64388.
        final int n = (this.categoryLabel.hashCode() + this.category.hashCode() * 31) * 31;
        final String selectedItem = this.selectedItem;
        int hashCode;
        if (selectedItem == null) {
            hashCode = 0;
        } else {
            hashCode = selectedItem.hashCode();
        }
        int isLast;
        // isLast adds 1 when true and 0 when false.
        if ((isLast = (this.isLast ? 1 : 0)) != 0) {
            isLast = 1;
        }
        return (n + hashCode) * 31 + isLast;
    }

    @Override
    public final String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append("MixFilterCategoryListItem(category=");
        sb.append(this.category);
        sb.append(", categoryLabel=");
        sb.append(this.categoryLabel);
        sb.append(", selectedItem=");
        sb.append(this.selectedItem);
        sb.append(", isLast=");
        sb.append(this.isLast);
        sb.append(')');
        return sb.toString();
    }

    public static final class Companion implements ViewBinder {

        public Companion(final DefaultConstructorMarker constructorMarker) {
        }

        @Override
        public final Function3<LayoutInflater, ViewGroup, Boolean, MixFilterCategoryItemBinding> getInflater() {
            return InflateFunction.INSTANCE;
        }

        @Override
        public final Class<MixFilterCategoryListItem> getModelClass() {
            return MixFilterCategoryListItem.class;
        }

        /**
         * Casts the generic arguments to this row's binding, model and MixFilterCallbacks types,
         * so arguments of other types throw ClassCastException. callbacks is not null-checked and
         * goes into the click listener as it is.
         */
        @Override
        public final void bind(final ViewHolder viewHolder, final Matchable matchable, final Object o, final LifecycleHost lifecycleOwner, final boolean b) {
            final MixFilterCategoryItemBinding mixFilterCategoryItemBinding = (MixFilterCategoryItemBinding) viewHolder;
            final MixFilterCategoryListItem mixFilterCategoryListItem = (MixFilterCategoryListItem) matchable;
            final MixFilterCallbacks callbacks = (MixFilterCallbacks) o;
            Intrinsics.checkNotNullParameter((Object) mixFilterCategoryItemBinding, "<this>");
            Intrinsics.checkNotNullParameter((Object) mixFilterCategoryListItem, "item");
            Intrinsics.checkNotNullParameter((Object) lifecycleOwner, "lifecycleOwner");
            final ConstraintLayout root = mixFilterCategoryItemBinding.root;
            Intrinsics.checkNotNullExpressionValue((Object) root, "root");
            // Each bind builds a new listener that captures the callbacks and this item.
            ExtensionKt.setOnClick(root, new CategoryClickListener(callbacks, mixFilterCategoryListItem));
            mixFilterCategoryItemBinding.category.setText((CharSequence) mixFilterCategoryListItem.categoryLabel);
            final TextView selectedItem = mixFilterCategoryItemBinding.selectedItem;
            Intrinsics.checkNotNullExpressionValue((Object) selectedItem, "selectedItem");
            // The selected value may be null here and is passed on unchanged.
            TextStyler.setOptionalText(selectedItem, mixFilterCategoryListItem.selectedItem);
            final View divider = mixFilterCategoryItemBinding.divider;
            Intrinsics.checkNotNullExpressionValue((Object) divider, "divider");
            // The divider's margin depends on isLast and uses the shared margin dimension.
            ViewExtensionsKt.setConstraintMargin(divider, mixFilterCategoryListItem.isLast, com.eltara.k.customer.standalone.R.dimen.margin);
        }

        /**
         * A three-argument function reference to the binding's inflate, returned by the companion
         * as its inflater.
         */
        public static final class InflateFunction extends FunctionRef implements Function3 {
            public static final InflateFunction INSTANCE;

            static {
                INSTANCE = new InflateFunction();
            }

            public InflateFunction() {
                super(3, (Class) MixFilterCategoryItemBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/eltara/k/customer/databinding/ViewHolderMixFilterCategoryItemBinding;", 0);
            }

            @Override
            public Object invoke(final Object o, final Object o1, final Object o2) {
                final LayoutInflater layoutInflater = (LayoutInflater) o;
                final ViewGroup viewGroup = (ViewGroup) o1;
                final boolean b = (Boolean) o2;
                Intrinsics.checkNotNullParameter((Object) layoutInflater, "");
                // Inflates with attachToRoot false, then adds the view to the parent only when the
                // third argument is true.
                final View inflate = layoutInflater.inflate(com.eltara.k.customer.standalone.R.layout.view_holder_mix_filter_category_item, viewGroup, false);
                if (b) {
                    viewGroup.addView(inflate);
                }
                // missingId always holds the id being looked up, so when a lookup returns null the
                // error names that view. Lookups run in this order: category, chevron, divider,
                // selectedItem.
                int missingId = com.eltara.k.customer.standalone.R.id.category;
                final TextView categoryView = (TextView) BindingLookup.findChildById(inflate, com.eltara.k.customer.standalone.R.id.category);
                if (categoryView != null) {
                    missingId = com.eltara.k.customer.standalone.R.id.chevron;
                    final ImageView chevronView = (ImageView) BindingLookup.findChildById(inflate, com.eltara.k.customer.standalone.R.id.chevron);
                    if (chevronView != null) {
                        missingId = R.id.divider;
                        final View dividerView = BindingLookup.findChildById(inflate, R.id.divider);
                        if (dividerView != null) {
                            missingId = com.eltara.k.customer.standalone.R.id.selectedItem;
                            final TextView selectedItemView = (TextView) BindingLookup.findChildById(inflate, com.eltara.k.customer.standalone.R.id.selectedItem);
                            if (selectedItemView != null) {
                                // The inflated root must be a ConstraintLayout for this cast to
                                // succeed.
                                return new MixFilterCategoryItemBinding((ConstraintLayout) inflate, categoryView, chevronView, dividerView, selectedItemView);
                            }
                        }
                    }
                }
                // Example: if the chevron is absent, missingId still holds the chevron id, so the
                // message names the chevron resource.
                final String resourceName = inflate.getResources().getResourceName(missingId);
                final StringBuilder sb = new StringBuilder();
                sb.append("Missing required view with ID: ");
                sb.append(resourceName);
                throw new NullPointerException(sb.toString());
            }
        }
    }
}
