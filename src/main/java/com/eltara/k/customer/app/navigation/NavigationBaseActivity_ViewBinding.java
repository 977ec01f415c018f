/*
 * Binds the toolbar of a NavigationBaseActivity from a source view and clears it again, using
 * target as the bound flag.
 */
package com.eltara.k.customer.app.navigation;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.eltara.k.customer.standalone.R;

/**
 * Fills the drawer screens' toolbar by id, and nulls it on unbind; the screens' own bindings extend it.
 */
public class NavigationBaseActivity_ViewBinding implements Unbinder {
  public NavigationBaseActivity target;

  public NavigationBaseActivity_ViewBinding(NavigationBaseActivity target, View source) {
    this.target = target;
    // Throws if the source has no toolbar view or that view is not a Toolbar.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    NavigationBaseActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.toolbar = null;
  }
}
