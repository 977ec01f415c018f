/*
 * A RecyclerView adapter for a notification settings list that uses each item's layout resource id
 * as its view type. The id chosen in getItemViewType is therefore the one inflated and matched in
 * onCreateViewHolder. Items come from the inherited list a_4, and the constructor hands the list
 * and the action callback to the base class. Header, settings, truck and spacing items each get
 * their own layout and holder, and any other item or view type throws IllegalArgumentException.
 */
package com.instabug.library;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class fd2 extends rm3 {
   public fd2(List items, ItemActionCallback actionCallback) {
      super(items, actionCallback);
   }

   @Override
   public int getItemViewType(int position) {
      // Casts the item at this position, so an entry that is not a NotificationListItem fails with
      // ClassCastException before any type check.
      NotificationListItem listItem = (NotificationListItem) this.a_4.get(position);
      int layoutId;
      if (listItem instanceof SubHeaderItem) {
         layoutId = com.eltara.k.customer.standalone.R.layout.view_holder_notification_settings_header;
      } else if (listItem instanceof NotificationSettingsItem) {
         layoutId = com.eltara.k.customer.standalone.R.layout.view_holder_notification_settings_item;
      } else if (listItem instanceof TruckItem) {
         layoutId = com.eltara.k.customer.standalone.R.layout.view_holder_notification_settings_sub_item;
      } else {
         if (!(listItem instanceof SpacingItem)) {
            throw new IllegalArgumentException(Intrinsics.stringPlus("No view type found for: ", this.a_4.get(position)));
         }

         layoutId = com.eltara.k.customer.standalone.R.layout.view_holder_notification_settings_spacing;
      }

      return layoutId;
   }

   @Override
   public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      // Because the view type is a layout id it is inflated directly, with attachToRoot false
      // since RecyclerView attaches the holder's view itself.
      View view = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);
      BaseViewHolder holder;
      if (viewType == com.eltara.k.customer.standalone.R.layout.view_holder_notification_settings_header) {
         Intrinsics.checkNotNullExpressionValue(view, "view");
         holder = new SubHeaderItem.HeaderViewHolder(view);
      } else if (viewType == com.eltara.k.customer.standalone.R.layout.view_holder_notification_settings_item) {
         Intrinsics.checkNotNullExpressionValue(view, "view");
         holder = new NotificationSettingsItem.NotificationSettingsViewHolder(view);
      } else if (viewType == com.eltara.k.customer.standalone.R.layout.view_holder_notification_settings_sub_item) {
         Intrinsics.checkNotNullExpressionValue(view, "view");
         holder = new TruckItem.ViewHolder(view);
      } else {
         // Only reachable for a view type that getItemViewType above never returns.
         if (viewType != com.eltara.k.customer.standalone.R.layout.view_holder_notification_settings_spacing) {
            String message = Intrinsics.stringPlus("No view found for view type: ", viewType);
            throw new IllegalArgumentException(message);
         }

         Intrinsics.checkNotNullExpressionValue(view, "view");
         holder = new SpacingItem.ViewHolder(view);
      }

      return holder;
   }
}
