/*
 * Models one row of a poured-concrete volume list and binds it to its view. PouredVolumeItem holds
 * the display strings, a colour flag, raw and display progress info and a list position. The
 * nested Binder supplies the inflater that builds ViewHolderPouredVolumeItemBinding, names the
 * model class and copies an item into a binding. Binding fills the text views and sizes the
 * progress bar in proportion to progressInfo, deferring that work to a posted ProgressLayoutTask
 * when the bar has no height yet.
 */
package com.instabug.library;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.functions.Function3;
import androidx.viewbinding.ViewBindings;
import androidx.lifecycle.LifecycleOwner;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.eltara.customer.app.ui.layouts.OrderProgress;

public final class PouredVolumeItem implements Matchable {
    /**
     * Single shared binder; its constructor ignores the marker argument, so null is enough.
     */
    public static final Binder binder = new Binder(null);
    public final String date;
    public final boolean invertColors;
    public final String orderedVolume;
    public final String pouredConcrete;
    public final OrderProgressInfo rawProgressInfo;
    public ProgressDisplayInfo progressInfo;
    public int position;
    /**
     * zeroConcrete, progressInfo and position are mutable and take part in equals and hashCode, so
     * changing them changes how the item compares and hashes.
     */
    public String zeroConcrete;

    public PouredVolumeItem(String str, String str2, String str3, String str4, boolean z, ProgressDisplayInfo progressDisplayInfo, OrderProgressInfo orderProgressInfo, int i, int i2) {
        // When bit 128 of i2 is set, the position argument is replaced by 0 (i=5 with i2=128 gives
        // position 0); otherwise i is used as passed.
        i = (i2 & 128) != 0 ? 0 : i;
        this.zeroConcrete = str;
        this.pouredConcrete = str2;
        this.orderedVolume = str3;
        this.date = str4;
        this.invertColors = z;
        // the passed progress info is ignored; it is filled in later
        this.progressInfo = null;
        this.rawProgressInfo = orderProgressInfo;
        this.position = i;
    }

    @Override
    public boolean matches(Matchable matchable) {
        // Matching depends only on position, while equals compares every field, so two items at
        // the same position match even if their texts differ.
        return (matchable instanceof PouredVolumeItem) && ((PouredVolumeItem) matchable).position == this.position;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof PouredVolumeItem)) {
            return false;
        }
        // Fields are compared in declaration order with null-aware equality, and the first
        // mismatch ends the check.
        PouredVolumeItem other = (PouredVolumeItem) o;
        if (!Intrinsics.areEqual(zeroConcrete, other.zeroConcrete)) {
            return false;
        }
        if (!Intrinsics.areEqual(pouredConcrete, other.pouredConcrete)) {
            return false;
        }
        if (!Intrinsics.areEqual(orderedVolume, other.orderedVolume)) {
            return false;
        }
        if (!Intrinsics.areEqual(date, other.date)) {
            return false;
        }
        if (invertColors != other.invertColors) {
            return false;
        }
        if (!Intrinsics.areEqual(progressInfo, other.progressInfo)) {
            return false;
        }
        if (!Intrinsics.areEqual(rawProgressInfo, other.rawProgressInfo)) {
            return false;
        }
        return position == other.position;
    }

    @Override
    public int hashCode() {
        String zeroConcrete = this.zeroConcrete;
        // Uses a 31-multiplier chain over the same fields as equals, with null strings and a null
        // progressInfo contributing 0.
        int i = (zeroConcrete == null ? 0 : zeroConcrete.hashCode()) * 31;
        int withPoured = (i + java.util.Objects.hashCode(pouredConcrete)) * 31;
        String orderedVolume = this.orderedVolume;
        int i1 = (withPoured + (orderedVolume == null ? 0 : orderedVolume.hashCode())) * 31;
        int withDate = (i1 + java.util.Objects.hashCode(date)) * 31;
        int invert = this.invertColors ? 1 : 0;
        // The flag adds 1 when invertColors is true and 0 otherwise.
        int i2 = (withDate + (invert != 0 ? 1 : invert)) * 31;
        ProgressDisplayInfo progressInfo = this.progressInfo;
        int i3 = (i2 + (progressInfo != null ? progressInfo.hashCode() : 0)) * 31;
        return (rawProgressInfo.hashCode() + i3) * 31 + position;
    }

    @Override
    public String toString() {
        return "PouredVolumeItemListItem(zeroConcrete=" + this.zeroConcrete + ", pouredConcrete=" + this.pouredConcrete + ", orderedVolume=" + this.orderedVolume + ", date=" + this.date + ", invertColors=" + this.invertColors + ", progressInfo=" + this.progressInfo + ", rawProgressInfo=" + this.rawProgressInfo + ", position=" + this.position + ')';
    }

    public static final class Binder implements ViewBinder {

        public Binder(DefaultConstructorMarker marker) {
        }

        /**
         * Function object used as the layout inflater: it is constructed as a three-argument
         * function reference named inflate, and invoke does the actual inflation.
         */
        public static final class Inflater extends FunctionReferenceImpl implements Function3 {
            public static final Inflater INSTANCE = new Inflater();

            public Inflater() {
                super(3, ViewHolderPouredVolumeItemBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/eltara/k/customer/databinding/ViewHolderPouredVolumeItemBinding;", 0);
            }

            @Override
            public final Object invoke(Object obj, Object obj2, Object obj3) {
                LayoutInflater p0 = (LayoutInflater) obj;
                ViewGroup group = (ViewGroup) obj2;
                boolean p2 = (boolean) obj3;
                // The view is always inflated unattached; when the third argument is true it is
                // then added to the parent by hand.
                View inflate = p0.inflate(com.eltara.k.customer.standalone.R.layout.view_holder_poured_volume_item, group, false);
                if (p2) {
                    group.addView(inflate);
                }
                // i5 is set to each child's ID just before that child is looked up, so when a
                // lookup returns null it still names the missing view for the exception below.
                int i5 = com.eltara.k.customer.standalone.R.id.date;
                TextView textView = (TextView) ViewBindings.findChildViewById(inflate, com.eltara.k.customer.standalone.R.id.date);
                if (textView != null) {
                    i5 = com.eltara.k.customer.standalone.R.id.orderedVolume;
                    TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, com.eltara.k.customer.standalone.R.id.orderedVolume);
                    if (textView2 != null) {
                        i5 = com.instabug.all.R.id.progressBar;
                        OrderProgress orderProgress = (OrderProgress) ViewBindings.findChildViewById(inflate, com.instabug.all.R.id.progressBar);
                        if (orderProgress != null) {
                            i5 = com.eltara.k.customer.standalone.R.id.zeroVolume;
                            TextView textView3 = (TextView) ViewBindings.findChildViewById(inflate, com.eltara.k.customer.standalone.R.id.zeroVolume);
                            if (textView3 != null) {
                                return new ViewHolderPouredVolumeItemBinding((ConstraintLayout) inflate, textView, textView2, orderProgress, textView3);
                            }
                        }
                    }
                }
                // Reached only when one of the four required children is missing; the message
                // carries that child's resource name.
                String resourceName = inflate.getResources().getResourceName(i5);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
        }

        @Override
        public Function3<LayoutInflater, ViewGroup, Boolean, ViewHolderPouredVolumeItemBinding> getInflater() {
            return Inflater.INSTANCE;
        }

        @Override
        public Class<PouredVolumeItem> getModelClass() {
            return PouredVolumeItem.class;
        }

        @Override
        public void bind(ItemBinding itemBinding, Matchable matchable, Object payload, LifecycleOwner lifecycleOwner, boolean z) {
            ViewHolderPouredVolumeItemBinding binding = (ViewHolderPouredVolumeItemBinding) itemBinding;
            PouredVolumeItem item = (PouredVolumeItem) matchable;
            binding.orderedVolume.setText(item.orderedVolume);
            binding.date.setText(item.date);
            TextView zeroVolume = binding.zeroVolume;
            // Unlike the ordered volume and date, which are always set, the zero-volume text goes
            // through setTextOrHide.
            ViewExtensions.setTextOrHide(zeroVolume, item.zeroConcrete);
            OrderProgress progress = binding.progressBar;
            int height = progress.getHeight();
            // 4 is View.INVISIBLE, the fallback when there is no progress info, so the bar keeps
            // its space; 8 below is View.GONE and 0 is View.VISIBLE.
            int i = 4;
            if (height <= 0) {
                // not laid out yet: keep the space reserved and bind once it has a size
                if (progress.getVisibility() == 8) {
                    progress.setVisibility(4);
                }
                // The posted task receives the bar, the item and the binding; this branch itself
                // sets neither the bar's size nor its background.
                progress.post(new ProgressLayoutTask(progress, item, binding));
            } else {
                progress.setVisibility(item.progressInfo != null ? 0 : i);
                Resources resources = binding.root.getResources();
                ThreadLocal<TypedValue> typedValues = ResourcesCache.typedValues;
                Drawable drawable = resources.getDrawable(com.eltara.k.customer.standalone.R.drawable.inner_shadow, null);
                // The inner-shadow background is shown only together with progress info; otherwise
                // the background is cleared.
                progress.setBackground(item.progressInfo != null ? drawable : null);
                ProgressDisplayInfo progressInfo = item.progressInfo;
                if (progressInfo != null) {
                    ViewGroup.LayoutParams layoutParams = progress.getLayoutParams();
                    View root = binding.root;
                    int width = root.getWidth();
                    Resources rootResources = root.getResources();
                    // Bar width is the root width minus a margin on each side, scaled by the
                    // fraction and truncated: root 1080 px, margin 32 px and fraction 0.5 give
                    // (1080 - 64) * 0.5 = 508 px.
                    layoutParams.width = (int) ((width
                            - rootResources.getDimensionPixelSize(com.eltara.k.customer.standalone.R.dimen.margin) * 2) * progressInfo.fraction);
                    progress.setLayoutParams(layoutParams);
                    // The new layout params are applied before the progress info is handed to the
                    // bar.
                    progress.setProgressInfo(progressInfo, false);
                }
            }
        }

    }
}
