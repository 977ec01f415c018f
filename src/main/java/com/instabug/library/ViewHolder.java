/*
 * Binds an OrderCustomFieldButton row: it shows the continue button and wires its clicks to the
 * presenter, or hides it with no listener.
 */
package com.instabug.library;

import android.view.View;
import android.widget.Button;

import com.eltara.k.common.app.ExtensionKt;
import com.eltara.k.customer.standalone.R;
import kotlin.jvm.internal.Intrinsics;

public final class ViewHolder extends BaseViewHolder {
  public final View itemView;

  public ViewHolder(View view) {
    super(view);
    itemView = view;
  }

  @Override public void bind(ListItem boundItem, Object boundPresenter, boolean manual) {
    OrderCustomFieldButton item = (OrderCustomFieldButton) boundItem;
    OrderFieldsPresenter presenter = (OrderFieldsPresenter) boundPresenter;
    Intrinsics.checkNotNullParameter(item, "item");
    Button viewById = itemView.findViewById(R.id.orderCustomFieldsContinue);
    // Layouts without the button are left untouched.
    if (viewById == null) {
      return;
    }
    boolean isInVisible = item.isInVisible;
    ContinueClick click = new ContinueClick(presenter);
    if (!isInVisible) {
      ExtensionKt.setOnClick(viewById, click);
    } else {
      // Clears any listener left from an earlier binding of this recycled holder, so a hidden
      // button cannot fire.
      viewById.setOnClickListener(null);
    }
    // INVISIBLE keeps the button's space in the layout, unlike GONE.
    viewById.setVisibility(isInVisible ? View.INVISIBLE : View.VISIBLE);
  }
}
