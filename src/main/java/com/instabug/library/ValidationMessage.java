/*
 * List item that shows a validation text beside a bullet, drawn in a warning colour or a secondary
 * font colour; its ViewHolder binds the item to two TextViews, and matches identifies items by
 * description alone while equals also compares the colour flag.
 */
package com.instabug.library;

import android.view.View;
import android.widget.TextView;
import androidx.core.content.res.ResourcesCompat;
import kotlin.jvm.internal.Intrinsics;

public final class ValidationMessage implements ListItem {
    public  final String description;
    public  final boolean showWarningColour;


    public static final class ViewHolder extends BaseViewHolder {
      public ViewHolder(View itemView) {
        super(itemView);
      }
      /**
       * Full binds and payload binds both redo the whole bind through bindItem, since only text
       * and colour are set.
       */
      @Override public void bind(ListItem item, ItemActionCallback listener) {
        Intrinsics.checkNotNullParameter(item, "item");
        bindItem((ValidationMessage) item);
      }

      @Override public void bindPayload(ListItem item, ItemActionCallback listener) {
        bindItem((ValidationMessage) item);
      }
      public void bindItem(ValidationMessage item) {
        Intrinsics.checkNotNullParameter(item, "item");
        View itemView = this.itemView;
        // One resolved colour is applied to both the description and the bullet, so the two always
        // match.
        int textColor = ResourcesCompat.getColor(itemView.getResources(), item.showWarningColour ? com.eltara.k.customer.standalone.R.color.app_attentionLight : com.eltara.k.customer.standalone.R.color.fontSecondaryDark, null);
        TextView textView = (TextView) itemView.findViewById(com.eltara.k.customer.standalone.R.id.additiveDescription);
        // Each view is looked up by id and skipped when absent, so a layout missing one of them
        // still binds the other.
        if (textView != null) {
          StringBuilder sb = new StringBuilder();
          // A leading space is prepended, so a description "Low" is shown as " Low".
          sb.append(" ");
          sb.append(item.description);
          textView.setText(sb.toString());
          textView.setTextColor(textColor);
        }
        TextView textView2 = (TextView) itemView.findViewById(com.eltara.k.customer.standalone.R.id.bullet);
        if (textView2 != null) {
          textView2.setTextColor(textColor);
        }
      }
    }
  public ValidationMessage(String description, boolean showWarningColour) { super();
        this.description = description;
        this.showWarningColour = showWarningColour;
    }
  @Override
  public boolean matches( ListItem other) {
        Intrinsics.checkNotNullParameter(other, "other");
        return other instanceof ValidationMessage && Intrinsics.areEqual( ((ValidationMessage)other).description, description);
    }


    @Override
    public boolean equals( Object object) {
        if (this == object)
            return true;
        if (!(object instanceof ValidationMessage)) {
            return false;
        }
        ValidationMessage validationMessage = (ValidationMessage)object;
        if (!Intrinsics.areEqual(description,validationMessage.description))
            return false;
        if (showWarningColour != validationMessage.showWarningColour)
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Description hash times 31, plus 1 when the warning flag is set: description "a" (hash
        // 97) gives 3007, or 3008 with the warning colour.
        int result = this.description.hashCode() * 31;

        int i = showWarningColour ? 1 : 0;

        return result + (i != 0 ? 1 : i);
    }

    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder("Additive(description=");
        stringBuilder.append(description);
        stringBuilder.append(", showWarningColour=");
        stringBuilder.append(showWarningColour);
        stringBuilder.append(')');
        return stringBuilder.toString();
    }
}
