/*
 * Styles and wires the dismiss and read-more buttons of a message view once its text view has a
 * layout. It compares the text held by that layout with the item's body, and the result sets both
 * the dismiss button's corner radius and whether read-more is clickable. Each button is looked up
 * in the root view and skipped when absent.
 */
package com.instabug.library;

import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.shape.AbsoluteCornerSize;
import com.google.android.material.shape.RoundedCornerTreatment;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.eltara.k.common.app.ExtensionKt;
import kotlin.jvm.internal.Intrinsics;

public final class DismissButtonRunnable implements Runnable {
    public final View textView;
    public final MessageItem item;
    public final View rootView;
    public final Callbacks listener;
    public DismissButtonRunnable(View textView, MessageItem item, View rootView, Callbacks listener) {
        this.textView = textView;
        this.item = item;
        this.rootView = rootView;
        this.listener = listener;
    }

    @Override
    public final void run() {
        // True when the laid-out text differs from the body; the cast and getLayout call expect a
        // TextView that already has a layout.
        boolean oneLine = (!Intrinsics.areEqual(
                ((TextView) this.textView).getLayout().getText().toString(),
                item.body
        ));
        MaterialButton materialButton = this.rootView.findViewById(com.eltara.k.customer.standalone.R.id.dismiss);
        if (materialButton != null) {
            ShapeAppearanceModel model = new ShapeAppearanceModel();
            ShapeAppearanceModel.Builder builder = model.toBuilder();

            float radiusDp = 20;
            Resources resources = materialButton.getResources();

            // Stays zero when resources or display metrics are missing, which gives square
            // corners.
            float density = 0.0f;

            if (resources != null) {
                DisplayMetrics metrics = resources.getDisplayMetrics();
                if (metrics != null) {

                    float metricsDensity = metrics.density;
                    // The density only applies while the whole text is shown
                    if (oneLine) {
                        metricsDensity = 0.0f;
                    }

                    density = metricsDensity;
                }
            }

            // For example, density 2.0 with the text unchanged gives 20 × 2 = 40 pixels, while a
            // differing text gives 0.
            float radius = radiusDp * density;

            builder.setAllCorners(new RoundedCornerTreatment());
            builder.setAllCornerSizes(new AbsoluteCornerSize(radius));
            materialButton.setShapeAppearanceModel(builder.build());
            // Clicking runs a CloseAction built from the same listener and item.
            ExtensionKt.setOnClick(materialButton, new CloseAction(listener, item));
        }
        MaterialButton materialButton2 = this.rootView.findViewById(com.eltara.k.customer.standalone.R.id.readMore);

        if (materialButton2 != null) {
            // Read-more is clickable only when the flag is true, using a MessageClickListener for
            // the same listener and item.
            ExtensionKt.setClickEnabled(materialButton2, oneLine, new MessageClickListener(listener, item));
        }
    }
}
