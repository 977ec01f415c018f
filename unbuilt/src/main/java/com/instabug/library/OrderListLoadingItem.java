/*
 * List row for the loading, error or offline state at the top or bottom of an order list, plus the
 * delegate that inflates and binds its view. The item holds three flags and the time loading
 * began. Equality uses all four fields, while isSameItemAs matches on isTop alone, so a top row
 * changing from loading to error counts as the same row with new content. bind switches the
 * progress bar, retry link and texts. It also schedules a slow-connection hint five seconds after
 * startLoadingTime.
 */
package com.instabug.library;

import kotlin.jvm.internal.DefaultConstructorMarker;
import androidx.viewbinding.ViewBindings;
import com.eltara.k.customer.databinding.ViewHolderOrdersLoadingBinding;

import android.content.res.Resources;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.eltara.k.common.app.ExtensionKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function3;

public final class OrderListLoadingItem implements OrderListItem2 {
    /**
     * Shared delegate instance; the null argument only fills the constructor's marker parameter.
     */
    public static final OrderListLoadingItemDelegate Companion = new OrderListLoadingItemDelegate(null);
    public final boolean isTop;
    public final boolean isError;
    public final boolean isOffline;
    /**
     * Must be on the System.currentTimeMillis clock, because bind subtracts it from the current
     * time. A later value restarts the five-second wait.
     */
    public final long startLoadingTime;

    public OrderListLoadingItem(boolean z, boolean z2, boolean z3, long j) {
        this.isTop = z;
        this.isError = z2;
        this.isOffline = z3;
        this.startLoadingTime = j;
    }

    @Override
    public boolean isSameItemAs(ListItem other) {
        Intrinsics.checkNotNullParameter(other, "other");
        return (other instanceof OrderListLoadingItem) && ((OrderListLoadingItem) other).isTop == this.isTop;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OrderListLoadingItem)) {
            return false;
        }
        OrderListLoadingItem orderListLoadingItem = (OrderListLoadingItem) obj;
        if (this.isTop != orderListLoadingItem.isTop) {
            return false;
        }
        if (this.isError != orderListLoadingItem.isError) {
            return false;
        }
        if (this.isOffline != orderListLoadingItem.isOffline) {
            return false;
        }
        return this.startLoadingTime == orderListLoadingItem.startLoadingTime;
    }

    @Override
    public int hashCode() {
        // Booleans count as 1 or 0, and the long folds its two halves with XOR. For example, top,
        // no error, online and time 0 gives ((1*31+0)*31+0)*31 = 29791.
        int i3 = (this.isTop ? 1 : 0) * 31;
        int i6 = (i3 + (this.isError ? 1 : 0)) * 31;
        int i7 = (i6 + (this.isOffline ? 1 : 0)) * 31;
        long j = this.startLoadingTime;
        return i7 + ((int) (j ^ (j >>> 32)));
    }

    @Override
    public String toString() {
        return new StringBuilder("OrderListLoadingItem(isTop=").append(this.isTop)
                .append(", isError=").append(this.isError)
                .append(", isOffline=").append(this.isOffline)
                .append(", startLoadingTime=").append(this.startLoadingTime)
                .append(')').toString();
    }

    /**
     * Maps OrderListLoadingItem to its view binding: it supplies the class, the inflater and the
     * bind logic.
     */
    public static final class OrderListLoadingItemDelegate implements ItemDelegate {
        public OrderListLoadingItemDelegate(DefaultConstructorMarker marker) {
        }

        @Override
        public Function3<LayoutInflater, ViewGroup, Boolean, ViewHolderOrdersLoadingBinding> getBindingInflater() {
            return OrdersLoadingBindingInflater.INSTANCE;
        }

        @Override
        public Class<OrderListLoadingItem> getItemClass() {
            return OrderListLoadingItem.class;
        }

        @Override
        public void bind(ViewBindingBase binding, ListItem listItem, Object callback, LifecycleHolder lifecycleOwner, boolean z) {
            ViewHolderOrdersLoadingBinding holder = (ViewHolderOrdersLoadingBinding) binding;
            OrderListLoadingItem orderListLoadingItem = (OrderListLoadingItem) listItem;
            ItemActionCallback itemActionCallback = (ItemActionCallback) callback;
            Intrinsics.checkNotNullParameter(holder, "<this>");
            Intrinsics.checkNotNullParameter(orderListLoadingItem, "item");
            Intrinsics.checkNotNullParameter(lifecycleOwner, "lifecycleOwner");
            // getHandler is null while the view is not attached, and then there is nothing to
            // clear.
            Handler handler = holder.slowConnectionText.getHandler();
            if (handler != null) {
                handler.removeCallbacksAndMessages(null);
            }
            // Error state hides the progress bar and slow-connection text, then shows the retry
            // link and the error message.
            if (orderListLoadingItem.isError) {
                Handler handler2 = holder.slowConnectionText.getHandler();
                if (handler2 != null) {
                    handler2.removeCallbacksAndMessages(null);
                }
                View progressBar = holder.loadingProgress;
                Intrinsics.checkNotNullExpressionValue(progressBar, "loadingProgress");
                progressBar.setVisibility(8);
                View textView = holder.slowConnectionText;
                Intrinsics.checkNotNullExpressionValue(textView, "slowConnectionText");
                textView.setVisibility(8);
                View textView2 = holder.retryText;
                Intrinsics.checkNotNullExpressionValue(textView2, "");
                textView2.setVisibility(0);
                // The click action is rebuilt on every bind, so it refers to the current item and
                // callback.
                ExtensionKt.setOnClick(textView2, new RetryClickAction(itemActionCallback, orderListLoadingItem));
                TextView textView3 = holder.connectionErrorText;
                Intrinsics.checkNotNullExpressionValue(textView3, "");
                textView3.setVisibility(0);
                boolean z2 = orderListLoadingItem.isOffline;
                Resources resources = textView3.getResources();
                int i = com.eltara.k.customer.standalone.R.string.kMapp_text_unableToConnect;
                // When offline, the offline help text replaces the generic unable-to-connect
                // message.
                if (z2) {
                    i = com.eltara.k.customer.standalone.R.string.common_offlineScreenHelptext;
                }
                textView3.setText(resources.getString(i));
                return;
            }
            // Loading state shows only the progress bar. The slow-connection text is handled below
            // by elapsed time.
            View progressBar2 = holder.loadingProgress;
            Intrinsics.checkNotNullExpressionValue(progressBar2, "loadingProgress");
            progressBar2.setVisibility(0);
            View textView4 = holder.retryText;
            Intrinsics.checkNotNullExpressionValue(textView4, "retryText");
            textView4.setVisibility(8);
            View textView5 = holder.connectionErrorText;
            Intrinsics.checkNotNullExpressionValue(textView5, "connectionErrorText");
            textView5.setVisibility(8);
            // Milliseconds since loading began. It is negative if startLoadingTime lies in the
            // future.
            long currentTimeMillis = System.currentTimeMillis() - orderListLoadingItem.startLoadingTime;
            // The slow-connection hint appears only after five seconds of loading
            if (currentTimeMillis < 5000) {
                TextView textView6 = holder.slowConnectionText;
                Intrinsics.checkNotNullExpressionValue(textView6, "");
                textView6.setVisibility(8);
                // Waits for whatever remains of the five seconds. For example, 1200 ms elapsed
                // gives a 3800 ms delay, and a negative elapsed time gives a delay longer than
                // 5000 ms.
                long j = (5000 - currentTimeMillis);
                if (j < 0) {
                    j = 0;
                }
                // The next bind clears this pending post through the view's handler, so a rebind
                // before it fires cancels it.
                textView6.postDelayed(new ShowSlowConnectionText(holder, textView6), j);
                return;
            }
            // Five seconds have already passed, so the hint is shown right away with no timer.
            View textView7 = holder.slowConnectionText;
            Intrinsics.checkNotNullExpressionValue(textView7, "slowConnectionText");
            textView7.setVisibility(0);
        }
    }

    /**
     * Inflater exposed as a three-argument function taking the inflater, the parent and the attach
     * flag. The delegate returns its single INSTANCE.
     */
    public static final class OrdersLoadingBindingInflater extends FunctionReferenceBase implements Function3 {
        public static final OrdersLoadingBindingInflater INSTANCE = new OrdersLoadingBindingInflater();

        public OrdersLoadingBindingInflater() {
            // Reference metadata: arity 3, the binding class, and the name and JVM signature of
            // its static inflate method.
            super(3, ViewHolderOrdersLoadingBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/eltara/k/customer/databinding/ViewHolderOrdersLoadingBinding;", 0);
        }

        @Override
        public Object invoke(Object o, Object o1, Object o2) {
            LayoutInflater layoutInflater = (LayoutInflater) o;
            ViewGroup viewGroup = (ViewGroup) o1;
            boolean attachToParent = (Boolean) o2;
            Intrinsics.checkNotNullParameter(layoutInflater, "p0");
            // Inflates without attaching and adds the view manually when asked. This way the
            // binding's root is always the inflated view, never the parent.
            View view = layoutInflater.inflate(com.eltara.k.customer.standalone.R.layout.view_holder_orders_loading, viewGroup, false);
            if (attachToParent) {
                viewGroup.addView(view);
            }
            // i tracks the id being looked up, so the exception below names the first child that
            // is missing.
            int i = com.eltara.k.customer.standalone.R.id.connectionErrorText;
            TextView connectionErrorText = (TextView) ViewBindings.findChildViewById(view, com.eltara.k.customer.standalone.R.id.connectionErrorText);
            if (connectionErrorText != null) {
                // The root is cast to ConstraintLayout and passed twice: once as the binding root
                // and once as a named child.
                ConstraintLayout layout = (ConstraintLayout) view;
                i = com.eltara.k.customer.standalone.R.id.loadingProgress;
                ProgressBar loadingProgress = (ProgressBar) ViewBindings.findChildViewById(view, com.eltara.k.customer.standalone.R.id.loadingProgress);
                if (loadingProgress != null) {
                    i = com.eltara.k.customer.standalone.R.id.retryText;
                    TextView retryText = (TextView) ViewBindings.findChildViewById(view, com.eltara.k.customer.standalone.R.id.retryText);
                    if (retryText != null) {
                        i = com.eltara.k.customer.standalone.R.id.slowConnectionText;
                        TextView slowConnectionText = (TextView) ViewBindings.findChildViewById(view, com.eltara.k.customer.standalone.R.id.slowConnectionText);
                        if (slowConnectionText != null) {
                            return new ViewHolderOrdersLoadingBinding(layout, connectionErrorText, layout, loadingProgress, retryText, slowConnectionText);
                        }
                    }
                }
            }
            String resourceName = view.getResources().getResourceName(i);
            // Reached when any required child is absent. The message includes that child's
            // resource name.
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
    }
}
