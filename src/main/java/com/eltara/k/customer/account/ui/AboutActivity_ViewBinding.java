/*
 * Binds mainContent of AboutActivity on top of the base activity's bindings, and clears it again
 * on unbind.
 */
package com.eltara.k.customer.account.ui;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.internal.Utils;
import com.eltara.k.customer.app.navigation.NavigationBaseActivity_ViewBinding;
import com.eltara.k.customer.standalone.R;

public class AboutActivity_ViewBinding extends NavigationBaseActivity_ViewBinding {
  public AboutActivity target;

  public AboutActivity_ViewBinding(AboutActivity target, View source) {
    super(target, source);

    this.target = target;

    // Throws if the view is missing or is not a ConstraintLayout.
    target.mainContent = Utils.findRequiredViewAsType(source, R.id.mainContent, "field 'mainContent'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    AboutActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The view reference is dropped before the base class clears its own bindings.
    target.mainContent = null;

    super.unbind();
  }
}
