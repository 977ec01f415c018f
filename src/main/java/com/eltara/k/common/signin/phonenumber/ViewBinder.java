/*
 * Builds a FragmentSignInPhoneNumberBinding from the inflated phone number root by finding nine
 * required child views in a fixed order, from countryPicker down to responsiveLayout. Each child
 * found under its id is cast to the type the binding expects, and the first id with no view ends
 * the search with an exception naming that id. The singleton INSTANCE is the function the
 * fragment's binding delegate applies to its view.
 */
package com.eltara.k.common.signin.phonenumber;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputLayout;
import kotlin.jvm.internal.Intrinsics;
import com.eltara.k.common.databinding.FragmentSignInPhoneNumberBinding;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import com.eltara.k.common.app.ui.layouts.ForcedKeyboardTextInputEditText;
import androidx.viewbinding.ViewBindings;

public final class ViewBinder extends FunctionReferenceImpl implements Function1 {
   public static final ViewBinder INSTANCE = new ViewBinder();

   public ViewBinder() {
      // These arguments describe the bind function for Kotlin reflection: one parameter, the
      // owning binding class, its name and its JVM signature.
      super(1, FragmentSignInPhoneNumberBinding.class, "bind", "bind(Landroid/view/View;)Lcom/eltara/k/common/databinding/FragmentSignInPhoneNumberBinding;", 0);
   }

   // Binds the phone number layout; a missing view fails with its resource name.
   @Override
   public Object invoke(Object input) {
      View view = (View) input;
      Intrinsics.checkNotNullParameter(view, "p0");
      // missingId always holds the id being looked up next, so the message reports the first
      // absent view; e.g. if the first seven lookups succeed but receiveActivationCode is absent,
      // the search stops there and that id's resource name is reported.
      int missingId = com.eltara.k.customer.standalone.R.id.countryPicker;
      // Lookups search only the root's descendants; a wrong type under an id fails the cast with
      // ClassCastException, not the NullPointerException below.
      TextView countryPicker = (TextView) ViewBindings.findChildViewById(view, com.eltara.k.customer.standalone.R.id.countryPicker);
      if (countryPicker != null) {
         missingId = com.eltara.k.customer.standalone.R.id.countryPicketLayout;
         LinearLayout countryPicketLayout = (LinearLayout) ViewBindings.findChildViewById(view, com.eltara.k.customer.standalone.R.id.countryPicketLayout);
         if (countryPicketLayout != null) {
            missingId = com.instabug.all.R.id.divider;
            // The divider is kept as a plain View, so any view type under this id is accepted.
            View divider = ViewBindings.findChildViewById(view, com.instabug.all.R.id.divider);
            if (divider != null) {
               missingId = com.eltara.k.customer.standalone.R.id.phoneNumberInfo;
               TextView phoneNumberInfo = (TextView) ViewBindings.findChildViewById(view, com.eltara.k.customer.standalone.R.id.phoneNumberInfo);
               if (phoneNumberInfo != null) {
                  missingId = com.eltara.k.customer.standalone.R.id.phoneNumberInput;
                  // The fragment reads this field as an EditText for its text watcher and for
                  // programmatic text updates.
                  ForcedKeyboardTextInputEditText phoneNumberInput = (ForcedKeyboardTextInputEditText) ViewBindings.findChildViewById(view, com.eltara.k.customer.standalone.R.id.phoneNumberInput);
                  if (phoneNumberInput != null) {
                     missingId = com.eltara.k.customer.standalone.R.id.phoneNumberLayout;
                     TextInputLayout phoneNumberLayout = (TextInputLayout) ViewBindings.findChildViewById(view, com.eltara.k.customer.standalone.R.id.phoneNumberLayout);
                     if (phoneNumberLayout != null) {
                        missingId = com.eltara.k.customer.standalone.R.id.phoneNumberTitle;
                        TextView phoneNumberTitle = (TextView) ViewBindings.findChildViewById(view, com.eltara.k.customer.standalone.R.id.phoneNumberTitle);
                        if (phoneNumberTitle != null) {
                           missingId = com.eltara.k.customer.standalone.R.id.receiveActivationCode;
                           Button receiveActivationCode = (Button) ViewBindings.findChildViewById(view, com.eltara.k.customer.standalone.R.id.receiveActivationCode);
                           if (receiveActivationCode != null) {
                              missingId = com.eltara.k.customer.standalone.R.id.responsiveLayout;
                              ConstraintLayout responsiveLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, com.eltara.k.customer.standalone.R.id.responsiveLayout);
                              if (responsiveLayout != null) {
                                 // The root must itself be a ConstraintLayout; it is passed first,
                                 // followed by the nine children in lookup order.
                                 return 
                                          new FragmentSignInPhoneNumberBinding((ConstraintLayout) view, 
                                          countryPicker, 
                                          countryPicketLayout, 
                                          divider, 
                                          phoneNumberInfo, 
                                          phoneNumberInput, 
                                          phoneNumberLayout, 
                                          phoneNumberTitle, 
                                          receiveActivationCode, 
                                          responsiveLayout);
                              }
                           }
                        }
                     }
                  }
               }
            }
         }
      }

      // Reached only when a lookup returned null; the NullPointerException carries the full
      // resource name in package:type/name form.
      String resourceName = view.getResources().getResourceName(missingId);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }
}
