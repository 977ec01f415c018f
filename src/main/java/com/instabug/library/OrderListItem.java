package com.instabug.library;

import kotlin.jvm.internal.DefaultConstructorMarker;
import androidx.viewbinding.ViewBindings;
import com.eltara.k.customer.databinding.ViewHolderOrderBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Ref;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewbinding.ViewBinding;
import org.threeten.bp.LocalDate;

public final class OrderListItem implements OrderListItem2, OrderEntry, DatedEntry, NewOrderEntry {
    public static final OrderListItemAdapterDelegate Companion = new OrderListItemAdapterDelegate(null);
    public final String orderId;
    public final String orderReference;
    public final String orderAddress;
    public final String orderedBy;
    public final boolean hasAdditionalInformation;
    public final int orderState;
    public final int orderStateIcon;
    public final int orderStateColor;
    public final boolean showUnreadMessages;
    public final boolean showMessageIndicator;
    public final int unreadMessagesCount;
    public final boolean showNewOrder;
    public final boolean isCancelled;
    public final boolean isSelected;
    public final String placedOrderText;
    public final boolean showNewOrderAnimation;
    public final LocalDate localDate;

    public OrderListItem(
            String orderId,
            String orderReference,
            String orderAddress,
            String orderedBy,
            boolean hasAdditionalInformation,
            int orderState,
            int orderStateIcon,
            int orderStateColor,
            boolean showUnreadMessages,
            boolean showMessageIndicator,
            int unreadMessagesCount,
            boolean showNewOrder,
            boolean isCancelled,
            boolean isSelected,
            String placedOrderText,
            boolean showNewOrderAnimation, LocalDate localDate) {
        Intrinsics.checkNotNullParameter(orderId, "orderId");
        this.orderId = orderId;
        this.orderReference = orderReference;
        this.orderAddress = orderAddress;
        this.orderedBy = orderedBy;
        this.hasAdditionalInformation = hasAdditionalInformation;
        this.orderState = orderState;
        this.orderStateIcon = orderStateIcon;
        this.orderStateColor = orderStateColor;
        this.showUnreadMessages = showUnreadMessages;
        this.showMessageIndicator = showMessageIndicator;
        this.unreadMessagesCount = unreadMessagesCount;
        this.showNewOrder = showNewOrder;
        this.isCancelled = isCancelled;
        this.isSelected = isSelected;
        this.placedOrderText = placedOrderText;
        this.showNewOrderAnimation = showNewOrderAnimation;
        this.localDate = localDate;
    }

    public static final class OrderViewHolderInflater extends FunctionReferenceImpl implements Function3 {
        public static final OrderViewHolderInflater INSTANCE = new OrderViewHolderInflater();

        public OrderViewHolderInflater() {
            super(3, ViewHolderOrderBinding.class, "inflate",
                    "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/eltara/k/customer/databinding/ViewHolderOrderBinding;",
                    0);
        }

        @Override
        public Object invoke(Object inflaterArg, Object parentArg, Object attachArg) {
            LayoutInflater inflater = (LayoutInflater) inflaterArg;
            ViewGroup parent = (ViewGroup) parentArg;
            boolean attachToParent = ((Boolean) attachArg).booleanValue();
            Intrinsics.checkNotNullParameter(inflater, "p0");
            View view = inflater.inflate(com.eltara.k.customer.standalone.R.layout.view_holder_order, parent, false);
            if (attachToParent) {
                parent.addView(view);
            }
            // id of the view being looked up, reported if it is missing
            int missingId = com.eltara.k.customer.standalone.R.id.address;
            TextView address = (TextView) ViewBindings.findChildViewById(view, com.eltara.k.customer.standalone.R.id.address);
            if (address != null) {
                missingId = com.eltara.k.customer.standalone.R.id.badgeNumber;
                TextView badgeNumber = (TextView) ViewBindings.findChildViewById(view,
                        com.eltara.k.customer.standalone.R.id.badgeNumber);
                if (badgeNumber != null) {
                    missingId = com.eltara.k.customer.standalone.R.id.cardViewOrderList;
                    ConstraintLayout cardViewOrderList = (ConstraintLayout) ViewBindings.findChildViewById(view,
                            com.eltara.k.customer.standalone.R.id.cardViewOrderList);
                    if (cardViewOrderList != null) {
                        missingId = com.eltara.k.customer.standalone.R.id.expandable;
                        LinearLayout expandable = (LinearLayout) ViewBindings.findChildViewById(view,
                                com.eltara.k.customer.standalone.R.id.expandable);
                        if (expandable != null) {
                            missingId = com.eltara.k.customer.standalone.R.id.newOrder;
                            TextView newOrder = (TextView) ViewBindings.findChildViewById(view,
                                    com.eltara.k.customer.standalone.R.id.newOrder);
                            if (newOrder != null) {
                                missingId = com.eltara.k.customer.standalone.R.id.orderReference;
                                TextView orderReference = (TextView) ViewBindings.findChildViewById(view,
                                        com.eltara.k.customer.standalone.R.id.orderReference);
                                if (orderReference != null) {
                                    missingId = com.eltara.k.customer.standalone.R.id.orderedBy;
                                    TextView orderedBy = (TextView) ViewBindings.findChildViewById(view,
                                            com.eltara.k.customer.standalone.R.id.orderedBy);
                                    if (orderedBy != null) {
                                        missingId = com.eltara.k.customer.standalone.R.id.status;
                                        TextView status = (TextView) ViewBindings.findChildViewById(view,
                                                com.eltara.k.customer.standalone.R.id.status);
                                        if (status != null) {
                                            missingId = com.eltara.k.customer.standalone.R.id.statusIcon;
                                            ImageView statusIcon = (ImageView) ViewBindings.findChildViewById(view,
                                                    com.eltara.k.customer.standalone.R.id.statusIcon);
                                            if (statusIcon != null) {
                                                missingId = com.eltara.k.customer.standalone.R.id.unreadIndicator;
                                                TextView unreadIndicator = (TextView) ViewBindings.findChildViewById(view,
                                                        com.eltara.k.customer.standalone.R.id.unreadIndicator);
                                                if (unreadIndicator != null) {
                                                    return new ViewHolderOrderBinding((ConstraintLayout) view, address,
                                                            badgeNumber, cardViewOrderList, expandable, newOrder,
                                                            orderReference, orderedBy, status, statusIcon,
                                                            unreadIndicator);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            String resourceName = view.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
    }

    public static final class OrderListItemAdapterDelegate implements ItemBinder {
        public OrderListItemAdapterDelegate(DefaultConstructorMarker marker) {
        }

        @Override
        public Function3<LayoutInflater, ViewGroup, Boolean, ViewHolderOrderBinding> inflater() {
            return OrderViewHolderInflater.INSTANCE;
        }

        @Override
        public Class<OrderListItem> getItemClass() {
            return OrderListItem.class;
        }

        @Override
        public void bind(ViewBinding itemBinding, ListItem listItem, Object listener, LifecycleOwner lifecycleOwner,
                boolean immediate) {
            ViewHolderOrderBinding binding = (ViewHolderOrderBinding) itemBinding;
            OrderListItem item = (OrderListItem) listItem;
            fh2 orderListener = (fh2) listener;
            Intrinsics.checkNotNullParameter(binding, "<this>");
            Intrinsics.checkNotNullParameter(item, "item");
            Intrinsics.checkNotNullParameter(lifecycleOwner, "lifecycleOwner");
            int visible = 0;
            if (immediate) {
                // apply the shrunk/expanded state directly, without animation
                Object tag = binding.expandable.getTag(com.eltara.k.customer.standalone.R.id.shrunkOrderListItem);
                if (item.isCancelled && !item.isSelected) {
                    Boolean shrunk = Boolean.TRUE;
                    if (!Intrinsics.areEqual(tag, shrunk)) {
                        binding.expandable.setTag(com.eltara.k.customer.standalone.R.id.shrunkOrderListItem, shrunk);
                        LinearLayout expandable = binding.expandable;
                        Intrinsics.checkNotNullExpressionValue(expandable, "expandable");
                        ViewHeights.setHeight(expandable, binding.rootView.getResources()
                                .getDimensionPixelSize(com.eltara.k.customer.standalone.R.dimen.marginMedium));
                        View expandableView = binding.expandable;
                        Intrinsics.checkNotNullExpressionValue(expandableView, "expandable");
                        expandableView.setVisibility(4);
                    }
                } else {
                    Boolean shrunk = Boolean.FALSE;
                    if (!Intrinsics.areEqual(tag, shrunk)) {
                        binding.expandable.setTag(com.eltara.k.customer.standalone.R.id.shrunkOrderListItem, shrunk);
                        View expandableView = binding.expandable;
                        Intrinsics.checkNotNullExpressionValue(expandableView, "expandable");
                        expandableView.setVisibility(0);
                        LinearLayout expandable = binding.expandable;
                        Intrinsics.checkNotNullExpressionValue(expandable, "expandable");
                        Intrinsics.checkNotNullParameter(expandable, "<this>");
                        ViewHeights.setHeight(expandable, JobsiteChipMapper.measureHeightWithDefaultWidth(expandable, 0, 1));
                    }
                }
            }
            binding.cardViewOrderList.setOnClickListener(new OrderClickListener(orderListener, item));
            Object tag = binding.expandable.getTag(com.eltara.k.customer.standalone.R.id.shrunkOrderListItem);
            expandState: {
                if (item.isCancelled && !item.isSelected) {
                    Boolean shrunk = Boolean.TRUE;
                    if (!Intrinsics.areEqual(tag, shrunk)) {
                        binding.expandable.setTag(com.eltara.k.customer.standalone.R.id.shrunkOrderListItem, shrunk);
                        LinearLayout expandable = binding.expandable;
                        Intrinsics.checkNotNullExpressionValue(expandable, "expandable");
                        ViewHeights.setHeight(expandable, binding.rootView.getResources()
                                .getDimensionPixelSize(com.eltara.k.customer.standalone.R.dimen.marginMedium));
                        View expandableView = binding.expandable;
                        Intrinsics.checkNotNullExpressionValue(expandableView, "expandable");
                        expandableView.setVisibility(4);
                        break expandState;
                    }
                }
                if (item.isCancelled && item.isSelected && !Intrinsics.areEqual(tag, Boolean.FALSE)
                        || !item.isCancelled && !item.isSelected && Intrinsics.areEqual(tag, Boolean.TRUE)) {
                    // expand again once the view is laid out
                    binding.expandable.setTag(com.eltara.k.customer.standalone.R.id.shrunkOrderListItem, Boolean.FALSE);
                    Ref.ObjectRef animationRef = new Ref.ObjectRef();
                    ExpandAnimation expandAnimation = new ExpandAnimation(animationRef, binding);
                    binding.rootView.addOnAttachStateChangeListener(
                            new ExpandCleanupListener(binding, expandAnimation, animationRef));
                    binding.rootView.post(expandAnimation);
                }
            }
            binding.rootView.setTag(item.showNewOrderAnimation ? "IS_NEW_ORDER" : null);
            TextView orderReference = binding.orderReference;
            orderReference.setText(item.orderReference);
            orderReference.setCompoundDrawablesWithIntrinsicBounds(0, 0,
                    item.hasAdditionalInformation ? com.eltara.k.customer.standalone.R.drawable.ic_comment_light_grey : 0,
                    0);
            binding.statusIcon.setImageResource(item.orderStateIcon);
            TextView status = binding.status;
            status.setText(item.orderState);
            status.setTextColor(ContextCompat.getColor(status.getContext(), item.orderStateColor));
            TextView badgeNumber = binding.badgeNumber;
            badgeNumber.setText(BadgeFormatter.format(item.unreadMessagesCount));
            badgeNumber.setVisibility(item.showUnreadMessages ? 0 : 8);
            View unreadIndicator = binding.unreadIndicator;
            Intrinsics.checkNotNullExpressionValue(unreadIndicator, "unreadIndicator");
            unreadIndicator.setVisibility(item.showMessageIndicator ? 0 : 8);
            TextView newOrder = binding.newOrder;
            Intrinsics.checkNotNullExpressionValue(newOrder, "");
            newOrder.setVisibility(!item.showNewOrder ? 8 : visible);
            newOrder.setText(item.placedOrderText);
            binding.address.setText(item.orderAddress);
            binding.orderedBy.setText(item.orderedBy);
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OrderListItem)) {
            return false;
        }
        OrderListItem orderListItem = (OrderListItem) obj;
        if (!Intrinsics.areEqual(this.orderId, orderListItem.orderId) ||
                !Intrinsics.areEqual(this.orderReference, orderListItem.orderReference) ||
                !Intrinsics.areEqual(this.orderAddress, orderListItem.orderAddress) ||
                !Intrinsics.areEqual(this.orderedBy, orderListItem.orderedBy) ||
                this.hasAdditionalInformation != orderListItem.hasAdditionalInformation ||
                this.orderState != orderListItem.orderState ||
                this.orderStateIcon != orderListItem.orderStateIcon ||
                this.orderStateColor != orderListItem.orderStateColor ||
                this.showUnreadMessages != orderListItem.showUnreadMessages ||
                this.showMessageIndicator != orderListItem.showMessageIndicator ||
                this.unreadMessagesCount != orderListItem.unreadMessagesCount ||
                this.showNewOrder != orderListItem.showNewOrder ||
                this.isCancelled != orderListItem.isCancelled ||
                this.isSelected != orderListItem.isSelected ||
                !Intrinsics.areEqual(this.placedOrderText, orderListItem.placedOrderText) ||
                this.showNewOrderAnimation != orderListItem.showNewOrderAnimation ||
                !Intrinsics.areEqual(this.localDate, orderListItem.localDate)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int hashCode = ((this.orderId.hashCode() * 31) +
                (this.orderReference == null ? 0 : this.orderReference.hashCode())) * 31;
        String address = this.orderAddress;
        int hashCode2 = (hashCode + (address == null ? 0 : address.hashCode())) * 31;
        String orderer = this.orderedBy;
        int hashCode3 = (hashCode2 + (orderer == null ? 0 : orderer.hashCode())) * 31;
        int animationHash = 1;
        int additionalInformationHash = this.hasAdditionalInformation ? 1 : 0;
        int hashCode4 = (((((((hashCode3 + additionalInformationHash) * 31) + this.orderState) * 31) +
                this.orderStateIcon) * 31) +
                this.orderStateColor) * 31;
        int unreadMessagesHash = this.showUnreadMessages ? 1 : 0;
        int hashCode5 = (hashCode4 + unreadMessagesHash) * 31;
        int messageIndicatorHash = this.showMessageIndicator ? 1 : 0;
        int hashCode6 = (((hashCode5 + messageIndicatorHash) * 31) + this.unreadMessagesCount) * 31;
        int newOrderHash = this.showNewOrder ? 1 : 0;
        int hashCode7 = (hashCode6 + newOrderHash) * 31;
        int cancelledHash = this.isCancelled ? 1 : 0;
        int hashCode8 = (hashCode7 + cancelledHash) * 31;
        int selectedHash = this.isSelected ? 1 : 0;
        int hashCode9 = (hashCode8 + selectedHash) * 31;
        String placedText = this.placedOrderText;
        int hashCode10 = (hashCode9 + (placedText == null ? 0 : placedText.hashCode())) * 31;
        if (!this.showNewOrderAnimation) {
            animationHash = 0;
        }
        int hashCode11 = (hashCode10 + animationHash) * 31;
        LocalDate date = this.localDate;
        return hashCode11 + (date != null ? date.hashCode() : 0);
    }

    @Override
    public boolean matches(ListItem other) {
        Intrinsics.checkNotNullParameter(other, "other");
        return (other instanceof OrderListItem) &&
                Intrinsics.areEqual(this.orderId, ((OrderListItem) other).orderId);
    }

    @Override
    public LocalDate getLocalDate() {
        return this.localDate;
    }

    @Override
    public String getOrderId() {
        return this.orderId;
    }

    @Override
    public boolean shouldShowNewOrderAnimation() {
        return this.showNewOrderAnimation;
    }

    @Override
    public String toString() {
        return "OrderListItem(orderId=" + this.orderId + ", orderReference=" + this.orderReference +
                ", orderAddress=" + this.orderAddress + ", orderedBy=" + this.orderedBy +
                ", hasAdditionalInformation=" + this.hasAdditionalInformation + ", orderState=" + this.orderState +
                ", orderStateIcon=" + this.orderStateIcon + ", orderStateColor=" + this.orderStateColor +
                ", showUnreadMessages=" + this.showUnreadMessages + ", showMessageIndicator=" + this.showMessageIndicator +
                ", unreadMessagesCount=" + this.unreadMessagesCount + ", showNewOrder=" + this.showNewOrder +
                ", isCancelled=" + this.isCancelled + ", isSelected=" + this.isSelected +
                ", placedOrderText=" + this.placedOrderText + ", showNewOrderAnimation=" + this.showNewOrderAnimation +
                ", localDate=" + this.localDate + ')';
    }
}
