/*
 * A Kotlin function-reference object that inflates the ordered-by row layout and wraps it in
 * ViewHolderOrderDetailOrderedByBinding, matching that binding's inflate(LayoutInflater,
 * ViewGroup, boolean) signature. The shared INSTANCE lets callers reuse one object. invoke casts
 * its untyped arguments, checks that both required child views exist, and throws if either is
 * absent.
 */
package com.instabug.library;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;
import androidx.viewbinding.ViewBindings;
import com.eltara.k.customer.databinding.ViewHolderOrderDetailOrderedByBinding;

public final class OrderDetailsOrderedByBindingInflater extends FunctionReferenceImpl implements Function3 {
   public static final OrderDetailsOrderedByBindingInflater INSTANCE = new OrderDetailsOrderedByBindingInflater();

   public OrderDetailsOrderedByBindingInflater() {
      // Records the referenced function's arity of 3, owner class, name and JVM signature, as
      // FunctionReferenceImpl keeps them.
      super(3, ViewHolderOrderDetailOrderedByBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/eltara/k/customer/databinding/ViewHolderOrderDetailOrderedByBinding;", 0);
   }

   @Override
   public Object invoke(Object inflaterArg, Object parentArg, Object attachArg) {
      LayoutInflater inflater = (LayoutInflater)inflaterArg;
      ViewGroup parent = (ViewGroup)parentArg;
      boolean attachToParent = (Boolean)attachArg;
      Intrinsics.checkNotNullParameter(inflater, "p0");
      // Inflates with attach set to false and adds the root itself when asked, so the inflated
      // root is returned rather than the parent.
      View root = inflater.inflate(com.eltara.k.customer.standalone.R.layout.view_holder_order_detail_ordered_by, parent, false);
      if(attachToParent) {
         parent.addView(root);
      }

      // missingId follows the view being looked up, so the exception names the first absent child.
      // The divider is checked before orderedBy, and its ID comes from this package's R rather
      // than the standalone module's.
      int missingId = com.instabug.library.R.id.divider;
      View divider = ViewBindings.findChildViewById(root, com.instabug.library.R.id.divider);
      if(divider != null) {
         missingId = com.eltara.k.customer.standalone.R.id.orderedBy;
         TextView orderedBy = (TextView)ViewBindings.findChildViewById(root, com.eltara.k.customer.standalone.R.id.orderedBy);
         if(orderedBy != null) {
            return new ViewHolderOrderDetailOrderedByBinding((ConstraintLayout)root, divider, orderedBy);
         }
      }

      String resourceName = root.getResources().getResourceName(missingId);
      // A missing required child means the layout and the binding disagree, so inflation fails at
      // once, naming the resource.
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }
}
