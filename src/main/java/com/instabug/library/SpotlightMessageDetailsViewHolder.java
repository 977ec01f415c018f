/*
 * Binds one SpotlightMessageDetails into a list row: date, title and body texts, a dismiss click
 * handler, and either a remote image or a bundled icon. When customImageLink is set, the custom
 * image view is shown, the icon hidden, and the link loaded through ImageLoader with an error
 * drawable; otherwise the icon resource is set and the visibility is reversed. The arg passed to
 * bind must be a SpotlightMessageListener.
 */
package com.instabug.library;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.target.ViewTarget;
import com.eltara.k.common.app.ExtensionKt;
import kotlin.jvm.internal.Intrinsics;

public final class SpotlightMessageDetailsViewHolder extends BaseViewHolder {
    public final View itemView;

    public SpotlightMessageDetailsViewHolder(View itemView) {
        super(itemView);
        this.itemView = itemView;
    }

    @Override
    public void bind(ListItem item, Object arg, boolean z) {
        // Both casts throw ClassCastException if the caller passes another item or listener type.
        SpotlightMessageDetails item2 = (SpotlightMessageDetails) item;
        SpotlightMessageListener listener = (SpotlightMessageListener) arg;
        Intrinsics.checkNotNullParameter(item2, "item");
        View view = this.itemView;
        // Text views are optional: a layout without date, title or body simply skips that field.
        TextView date = view.findViewById(com.eltara.k.customer.standalone.R.id.date);
        if (date != null) {
            date.setText(item2.date);
        }
        TextView title = view.findViewById(R.id.title);
        if (title != null) {
            title.setText(item2.title);
        }
        TextView body = view.findViewById(com.eltara.k.customer.standalone.R.id.body);
        if (body != null) {
            body.setText(item2.body);
        }
        Button dismissButton = view.findViewById(com.instabug.all.R.id.dismissButton);
        if (dismissButton != null) {
            // Each bind installs a fresh CompletionAction holding the current listener and item,
            // so a recycled row dismisses the item it now shows.
            ExtensionKt.setOnClick(dismissButton, new CompletionAction(listener, item2));
        }

        String customImageLink = item2.customImageLink;
        ViewTarget target;
        if (customImageLink == null) {
            target = null;
        } else {
            ImageView customImage = view.findViewById(com.eltara.k.customer.standalone.R.id.customImage);
            // Unlike the text views, the image and icon views are required here;
            // checkNotNullExpressionValue throws if either is missing.
            Intrinsics.checkNotNullExpressionValue(customImage, "customImage");
            customImage.setVisibility(View.VISIBLE);
            ImageView icon = view.findViewById(R.id.icon);
            Intrinsics.checkNotNullExpressionValue(icon, "icon");
            icon.setVisibility(View.GONE);

            RequestBuilder<Drawable> request = ImageLoader.with(
                    view.findViewById(com.eltara.k.customer.standalone.R.id.customImage).getContext()).asDrawable();
            request = request.load(customImageLink);
            // Glide's into returns the target it loads into, so target is non-null here and the
            // fallback below runs only when no link was given; a failed load shows the error
            // drawable.
            target = request
                    .error(com.eltara.k.customer.standalone.R.drawable.spotlight_message_icon_failed_background)
                    .into((ImageView) view.findViewById(com.eltara.k.customer.standalone.R.id.customImage));
        }

        // No custom image: fall back to the bundled icon
        if (target == null) {
            ImageView icon = view.findViewById(R.id.icon);
            if (icon != null) {
                icon.setImageResource(item2.icon);
            }
            ImageView customImage = view.findViewById(com.eltara.k.customer.standalone.R.id.customImage);
            Intrinsics.checkNotNullExpressionValue(customImage, "customImage");
            customImage.setVisibility(View.GONE);
            ImageView icon2 = view.findViewById(R.id.icon);
            Intrinsics.checkNotNullExpressionValue(icon2, "icon");
            icon2.setVisibility(View.VISIBLE);
        }
    }
}
