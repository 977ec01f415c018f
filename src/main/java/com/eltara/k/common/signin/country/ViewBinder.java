/*
 * Turns an inflated country picker root view into a FragmentCountryPickerBinding by looking up
 * four required children in a fixed order: close, countries, title, titleLayout. Its single
 * INSTANCE is the function the fragment's binding delegate applies to the view.
 */
package com.eltara.k.common.signin.country;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import com.eltara.k.common.databinding.FragmentCountryPickerBinding;
import kotlin.jvm.internal.FunctionReferenceImpl;
import androidx.viewbinding.ViewBindings;

public final class ViewBinder extends FunctionReferenceImpl implements Function1 {
   public static final ViewBinder INSTANCE = new ViewBinder();

   public ViewBinder() {
      // Arity 1, the binding class, the name bind and its JVM signature describe the referenced
      // bind function for Kotlin reflection.
      super(1, FragmentCountryPickerBinding.class, "bind", "bind(Landroid/view/View;)Lcom/eltara/k/common/databinding/FragmentCountryPickerBinding;", 0);
   }

   // Binds the country picker layout; a missing view fails with its resource name.
   @Override
   public Object invoke(Object input) {
      View view = (View) input;
      Intrinsics.checkNotNullParameter(view, "p0");
      // missingId is moved to each id just before that lookup, so at the throw it names the first
      // view not found; e.g. with close and countries present but title absent, it holds the title
      // id.
      int missingId = com.instabug.all.R.id.close;
      // findChildViewById searches only the root's descendants; a child with the right id but
      // another type fails the cast with ClassCastException instead.
      ImageButton closeIcon = (ImageButton) ViewBindings.findChildViewById(view, com.instabug.all.R.id.close);
      if (closeIcon != null) {
         missingId = com.eltara.k.customer.standalone.R.id.countries;
         RecyclerView countriesRecycleView = (RecyclerView) ViewBindings.findChildViewById(view, com.eltara.k.customer.standalone.R.id.countries);
         if (countriesRecycleView != null) {
            missingId = com.instabug.all.R.id.title;
            TextView pickCountryTitle = (TextView) ViewBindings.findChildViewById(view, com.instabug.all.R.id.title);
            if (pickCountryTitle != null) {
               missingId = com.eltara.k.customer.standalone.R.id.titleLayout;
               ConstraintLayout titleLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, com.eltara.k.customer.standalone.R.id.titleLayout);
               if (titleLayout != null) {
                  // The root itself must be a ConstraintLayout or this cast throws.
                  return 
                           new FragmentCountryPickerBinding((ConstraintLayout) view, 
                           closeIcon, 
                           countriesRecycleView, 
                           pickCountryTitle, 
                           titleLayout);
               }
            }
         }
      }

      // getResourceName gives the full package:type/name form of the id for the message.
      String resourceName = view.getResources().getResourceName(missingId);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }
}
