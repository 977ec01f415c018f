/*
 * Turns an inflated sign-in token layout into a FragmentSignInTokenBinding, acting as a
 * one-argument Kotlin function object that SignInTokenFragment hands to its binding delegate.
 * invoke looks up eight required children of the given root in a fixed order, each lookup nested
 * inside the success of the previous one, and builds the binding only when all of them are found.
 * On the first missing child it stops and throws NullPointerException naming that child's resource
 * ID.
 */
package com.eltara.k.common.signin.token;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;
import com.eltara.k.common.databinding.FragmentSignInTokenBinding;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;
import androidx.viewbinding.ViewBindings;
import com.eltara.k.common.app.ui.layouts.ForcedKeyboardTextInputEditText;

public final class SignInTokenFragment$binding$2 extends FunctionReferenceImpl implements Function1 {
   /**
    * Holds no state, so one shared instance serves every fragment.
    */
   public static final SignInTokenFragment$binding$2 INSTANCE = new SignInTokenFragment$binding$2();

   public SignInTokenFragment$binding$2() {
      // Describes this object as a reference to the binding class's one-argument bind method; the
      // name and descriptor are metadata for the reference and do not change the lookups done in
      // invoke.
      super(1, FragmentSignInTokenBinding.class, "bind",
              "bind(Landroid/view/View;)Lcom/eltara/k/common/databinding/FragmentSignInTokenBinding;", 0);
   }

   @Override
   public Object invoke(Object o) {
      // An argument that is not a View fails here with ClassCastException before any lookup.
      View view = (View) o;
      Intrinsics.checkNotNullParameter(view, "p0");
      // id always holds the ID of the lookup in progress, so after any failed check it names the
      // missing view.
      int id = com.instabug.all.R.id.divider;
      View divider = ViewBindings.findChildViewById(view, com.instabug.all.R.id.divider);
      if (divider != null) {
         id = com.eltara.k.customer.standalone.R.id.resend;
         MaterialButton resend = (MaterialButton) ViewBindings.findChildViewById(view, com.eltara.k.customer.standalone.R.id.resend);
         if (resend != null) {
            id = com.eltara.k.customer.standalone.R.id.responsiveLayout;
            ConstraintLayout responsiveLayout = (ConstraintLayout) ViewBindings.findChildViewById(view,
                    com.eltara.k.customer.standalone.R.id.responsiveLayout);
            if (responsiveLayout != null) {
               id = com.eltara.k.customer.standalone.R.id.signOn;
               Button signOn = (Button) ViewBindings.findChildViewById(view, com.eltara.k.customer.standalone.R.id.signOn);
               if (signOn != null) {
                  id = com.eltara.k.customer.standalone.R.id.tokenInfo;
                  TextView tokenInfo = (TextView) ViewBindings.findChildViewById(view, com.eltara.k.customer.standalone.R.id.tokenInfo);
                  if (tokenInfo != null) {
                     id = com.eltara.k.customer.standalone.R.id.tokenInput;
                     ForcedKeyboardTextInputEditText tokenInput = (ForcedKeyboardTextInputEditText) ViewBindings.findChildViewById(view,
                             com.eltara.k.customer.standalone.R.id.tokenInput);
                     if (tokenInput != null) {
                        id = com.eltara.k.customer.standalone.R.id.tokenLayout;
                        TextInputLayout tokenLayout = (TextInputLayout) ViewBindings.findChildViewById(view,
                                com.eltara.k.customer.standalone.R.id.tokenLayout);
                        if (tokenLayout != null) {
                           id = com.eltara.k.customer.standalone.R.id.tokenTitle;
                           TextView tokenTitle = (TextView) ViewBindings.findChildViewById(view,
                                   com.eltara.k.customer.standalone.R.id.tokenTitle);
                           if (tokenTitle != null) {
                              // The root itself is cast, so the view passed in must be the
                              // layout's ConstraintLayout root.
                              return new FragmentSignInTokenBinding((ConstraintLayout) view, divider, resend, responsiveLayout,
                                      signOn, tokenInfo, tokenInput, tokenLayout, tokenTitle);
                           }
                        }
                     }
                  }
               }
            }
         }
      }
      // Reached only when a lookup returned null; if divider and resend exist but responsiveLayout
      // does not, id still holds responsiveLayout's ID and the message names that resource.
      String resourceName = view.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }
}
