/*
 * View binding for a row that holds its ConstraintLayout root and its label TextView; getRoot
 * returns that same stored root.
 */
package com.instabug.library;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class TextRowBinding implements androidx.viewbinding.ViewBinding {
  public final ConstraintLayout root;

  public final TextView label;

  public TextRowBinding(ConstraintLayout rootView,
      ImageView image, TextView label) {
    this.root = rootView;
    this.label = label;
  }

  @Override
  public View getRoot() {
    return root;
  }

}
