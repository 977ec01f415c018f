/*
 * A list item model for an instructions row in a detail list, plus its view binder. The model
 * holds the text, an enabled flag and a top-spacing flag, and gives value equality over all three.
 * isSameItem matches any two instances, so a list diff treats changed text as an update of one row
 * rather than a new row. The nested factory supplies an inflater that builds the row's binding,
 * and a bind method that applies the text, top padding and colour from the model.
 */
package com.instabug.library;

import kotlin.jvm.functions.Function3;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewbinding.ViewBindings;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function3;

public final class TicketListInstructions implements DetailItem {
   /**
    * A shared binder for this model class.
    */
   public static final TicketListInstructions.TicketListInstructionsFactory Factory = new TicketListInstructions.TicketListInstructionsFactory((DefaultConstructorMarker)null);
   public final String text;
   public final boolean isEnabled;
   public final boolean hasSmallTopMargin;

   public TicketListInstructions(String text, boolean isEnabled, boolean hasSmallTopMargin) {
      this.text = text;
      this.isEnabled = isEnabled;
      this.hasSmallTopMargin = hasSmallTopMargin;
   }

   /**
    * Identity for list diffing depends only on the type, so changes to any field count as content
    * changes of the same row.
    */
   @Override
   public boolean isSameItem(Matchable other) {
      Intrinsics.checkNotNullParameter(other, "other");
      return other instanceof TicketListInstructions;
   }

   @Override
   public LocationParams getChangePayload() {
      return null;
   }

   @Override
   public String toString() {
      return new StringBuilder("TicketListInstructions(text=").append(this.text).append(", isEnabled=").append(this.isEnabled).append(", hasSmallTopMargin=").append(this.hasSmallTopMargin).append(')').toString();
   }

   @Override
   public int hashCode() {
      // Follows the data-class scheme: each field is folded in with factor 31, and null text
      // counts as 0. For example, text hash h, enabled, not small gives (h*31+1)*31+0.
      int result = (this.text == null ? 0 : this.text.hashCode()) * 31;
      result = (result + (this.isEnabled ? 1 : 0)) * 31;
      return result + (this.hasSmallTopMargin ? 1 : 0);
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof TicketListInstructions)) {
         return false;
      } else {
         TicketListInstructions that = (TicketListInstructions)other;
         // Text is compared with null-safe equality first, then the two flags.
         if (!Intrinsics.areEqual(this.text, that.text)) {
            return false;
         } else if (this.isEnabled != that.isEnabled) {
            return false;
         } else {
            return this.hasSmallTopMargin == that.hasSmallTopMargin;
         }
      }
   }

   public static final class TicketListInstructionsFactory implements ViewBinder {
      /**
       * The marker argument is ignored; callers pass null.
       */
      public TicketListInstructionsFactory(DefaultConstructorMarker marker) {
      }

      /**
       * The list code calls the returned inflater with an inflater, a parent and an attach flag,
       * and the binding it builds is what bind later receives as holder.
       */
      @Override
      public Function3<LayoutInflater, ViewGroup, Boolean, ViewHolderTicketItemInstructionsBinding> getInflater() {
         return TicketInstructionsInflater.INSTANCE;
      }

      @Override
      public Class<TicketListInstructions> getModelClass() {
         return TicketListInstructions.class;
      }

      /**
       * holder must be the binding built by this factory's inflater, and matchable must be a
       * TicketListInstructions, or the casts throw ClassCastException. payload and animate are not
       * used.
       */
      @Override
      public void bind(ViewHolder holder, Matchable matchable, Object payload, LifecycleOwner lifecycleOwner, boolean animate) {
         ViewHolderTicketItemInstructionsBinding $this$bind = (ViewHolderTicketItemInstructionsBinding) holder;
         TicketListInstructions item = (TicketListInstructions) matchable;
         Intrinsics.checkNotNullParameter($this$bind, "<this>");
         Intrinsics.checkNotNullParameter(item, "item");
         Intrinsics.checkNotNullParameter(lifecycleOwner, "lifecycleOwner");
         TextView titleView = $this$bind.titleView;
         Intrinsics.checkNotNullExpressionValue(titleView, "");
         // Only the top padding changes: 0 when hasSmallTopMargin is set, otherwise marginSmall,
         // while the other three sides keep their values. Setting it on every bind also overwrites
         // padding left by a previous item in a recycled view.
         titleView.setPadding(titleView.getPaddingLeft(), item.hasSmallTopMargin ? 0 : titleView.getResources().getDimensionPixelSize(com.eltara.k.customer.standalone.R.dimen.marginSmall), titleView.getPaddingRight(), titleView.getPaddingBottom());
         titleView.setText((CharSequence)item.text);
         // The text colour follows isEnabled: primary dark when enabled, the disabled colour
         // otherwise.
         int color = ContextCompatUtils.getColor($this$bind.rootView.getContext(), item.isEnabled ? com.eltara.k.customer.standalone.R.color.fontPrimaryDark : com.eltara.k.customer.standalone.R.color.disabledText);
         $this$bind.titleView.setTextColor(color);
      }

      // Inflates the instructions row and builds its view binding.
      public static final class TicketInstructionsInflater extends FunctionReferenceImpl implements Function3 {
         public static final TicketListInstructions.TicketListInstructionsFactory.TicketInstructionsInflater INSTANCE = new TicketListInstructions.TicketListInstructionsFactory.TicketInstructionsInflater();

         public TicketInstructionsInflater() {
            // Function-reference metadata for the binding's static three-parameter inflate method.
            super(3, ViewHolderTicketItemInstructionsBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/eltara/k/common/databinding/ViewHolderTicketItemInstructionsBinding;", 0);
         }

         @Override
         public Object invoke(Object p0, Object p1, Object p2) {
            LayoutInflater inflater = (LayoutInflater) p0;
            ViewGroup parent = (ViewGroup) p1;
            boolean attachToParent = (Boolean) p2;
            Intrinsics.checkNotNullParameter(inflater, "p0");
            // The view is always inflated unattached, with parent passed only to resolve layout
            // params; attaching is done by hand just below when requested.
            View view = inflater.inflate(com.eltara.k.customer.standalone.R.layout.view_holder_ticket_item_instructions, parent, false);
            if (attachToParent) {
               parent.addView(view);
            }
            // The binding needs the value text view. A layout without it fails at once with a
            // NullPointerException naming the missing id.
            TextView valueView = (TextView) ViewBindings.findChildViewById(view, com.eltara.k.customer.standalone.R.id.ticketDeliveryInstructionsValue);
            if (valueView == null) {
               String resourceName = view.getResources().getResourceName(com.eltara.k.customer.standalone.R.id.ticketDeliveryInstructionsValue);
               throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
            // The inflated root must be a ConstraintLayout, or the cast throws.
            return new ViewHolderTicketItemInstructionsBinding((ConstraintLayout) view, valueView);
         }
      }
   }
}
