/*
 * Click listener that lets one click through and then blocks later ones, using a static flag
 * shared by all instances.
 */
package com.instabug.library;

import android.view.View;

import com.eltara.k.customer.orders.create.item.additive.AdditiveChooserFragment_ViewBinding$DoneClickListener;

public abstract class DebouncedClickListener implements View.OnClickListener {
  public static boolean enabled = true;

  @Override
  public final void onClick(View v) {
    if (enabled) {
      enabled = false;
      // The runnable runs from the view's message queue only after this click has been handled.
      v.post(ClickResetRunnable.INSTANCE);
      // The done-button binding is the only subclass.
      ((AdditiveChooserFragment_ViewBinding$DoneClickListener) this).val$target.onDoneClicked();
    }
  }
}
