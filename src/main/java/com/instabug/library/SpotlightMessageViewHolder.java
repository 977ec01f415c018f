/*
 * Binds one MessageItem into a spotlight message row. It sets click handling and side padding,
 * shows the date and title, and styles links, email addresses and phone numbers in the body. It
 * then sets up the dismiss and read-more buttons once the body has a measured height. Last it
 * picks the icon: a remote image loaded with Glide when customImageLink is set, or otherwise the
 * bundled iconResId with its own background, tint and padding. Sizes, colours and the icon
 * background are read once in the constructor and reused on every bind.
 */
package com.instabug.library;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.util.DisplayMetrics;
import android.util.Patterns;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.eltara.k.common.app.ExtensionKt;
import com.eltara.k.customer.standalone.R;

import java.util.Iterator;
import java.util.regex.Pattern;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.text.SpannableStringKt;
import com.google.android.material.shape.AbsoluteCornerSize;
import com.google.android.material.shape.RoundedCornerTreatment;
import com.google.android.material.shape.ShapeAppearanceModel;
import kotlin.Unit;
import kotlin.ranges.IntRange;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;
import kotlin.text.MatchResult;
import kotlin.text.Regex;
import kotlin.jvm.internal.Intrinsics;

public final class SpotlightMessageViewHolder extends BaseViewHolder {
    /**
     * Background drawn behind bundled icons. It is not used for remote images, which get no
     * background.
     */
    public final Drawable iconBackground;
    public final int iconBackgroundColor;
    /**
     * Side padding between adjacent cards. Its negative form is applied on an edge that has no
     * neighbour.
     */
    public final int marginSmall;
    public final int paddingMedium;
    public final View rootView;

    public SpotlightMessageViewHolder(View rootView) {
        super(rootView);
        this.rootView = rootView;
        // Resources are resolved once per holder, so later binds do no dimension or colour
        // lookups.
        this.marginSmall = rootView.getResources().getDimensionPixelSize(R.dimen.marginSmall);
        this.paddingMedium = rootView.getResources().getDimensionPixelSize(R.dimen.paddingMedium);
        this.iconBackgroundColor = ResourcesCompat.getColor(rootView.getResources(), R.color.app_holyLight, null);
        this.iconBackground = rootView.getResources().getDrawable(R.drawable.spotlight_message_icon_background, null);
    }

    @Override
    public void bind(ListItem matchable, Object o, boolean z) {
        // The caller must pass a MessageItem and Callbacks. Any other types throw
        // ClassCastException here.
        MessageItem item = (MessageItem) matchable;
        Callbacks callbacks = (Callbacks) o;
        Intrinsics.checkNotNullParameter(item, "item");
        View view = this.rootView;
        MessageItem messageItem = item;
        ConstraintLayout constraintLayout = (ConstraintLayout) view.findViewById(R.id.messageContainer);
        if (constraintLayout != null) {
            // A click anywhere on the container goes to the same listener that the read-more
            // button uses below.
            ExtensionKt.setOnClick(constraintLayout, new MessageClickListener(callbacks, item));
        }
        // The left side depends on hasPrevious and the right side on hasNext. For example, with
        // marginSmall 8 the first item in a row (hasPrevious false, hasNext true) gets left -8 and
        // right 8.
        view.setPadding(item.hasPrevious ? this.marginSmall : -this.marginSmall, view.getPaddingTop(), item.hasNext ? this.marginSmall : -this.marginSmall, view.getPaddingBottom());
        TextView textView = (TextView) view.findViewById(R.id.date);
        if (textView != null) {
            textView.setText(item.date);
        }
        TextView textView2 = (TextView) view.findViewById(com.instabug.library.R.id.title);
        if (textView2 != null) {
            textView2.setText(item.title);
        }
        TextView textView3 = (TextView) view.findViewById(R.id.body);
        if (textView3 != null) {
            // A null body is shown as an empty string, so the pattern scans below always get
            // non-null text.
            String body = item.body;
            if (body == null) {
                body = "";
            }
            Context context = view.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "itemView.context");
            Intrinsics.checkNotNullParameter(body, "text");
            Intrinsics.checkNotNullParameter(context, "context");
            Pattern WEB_URL = Patterns.WEB_URL;
            Intrinsics.checkNotNullExpressionValue(WEB_URL, "WEB_URL");
            // Android's WEB_URL, EMAIL_ADDRESS and PHONE patterns are each run over the whole
            // body. The matches are lazy sequences and are not consumed until the loop below.
            Sequence<MatchResult> w = new Regex(WEB_URL.pattern()).findAll(body, 0);
            Pattern EMAIL_ADDRESS = Patterns.EMAIL_ADDRESS;
            Intrinsics.checkNotNullExpressionValue(EMAIL_ADDRESS, "EMAIL_ADDRESS");
            Sequence<MatchResult> w2 = new Regex(EMAIL_ADDRESS.pattern()).findAll(body, 0);
            Pattern PHONE = Patterns.PHONE;
            Intrinsics.checkNotNullExpressionValue(PHONE, "PHONE");
            Sequence<MatchResult> w3 = new Regex(PHONE.pattern()).findAll(body, 0);
            SpannableString styled = new SpannableString(body);
            // URL matches come first, then email matches, then phone matches. Text that matches
            // more than one pattern, such as the domain of an email address, gets spans once per
            // match.
            Sequence<MatchResult> matches = SequencesKt.plus(SequencesKt.plus(w, w2), w3);
            Iterator<MatchResult> it = matches.iterator();
            while (it.hasNext()) {
                MatchResult match = it.next();
                // Each match is underlined and coloured with the brand colour over its range. The
                // colour is looked up again for every match.
                SpannableStringKt.set(styled, match.getRange(), new UnderlineSpan());
                IntRange range = match.getRange();
                SpannableStringKt.set(styled, range, new ForegroundColorSpan(ResourcesCompat.getColor(context.getResources(), R.color.app_brandingLight, null)));
            }
            textView3.setText(styled);
        }
        TextView textView4 = (TextView) this.rootView.findViewById(R.id.body);
        if (textView4 != null) {
            final View root = this.rootView;
            // A height of 0 or less means the body has not been laid out yet. A GONE (8) view is
            // switched to INVISIBLE (4) so that it takes part in layout, and the button setup is
            // posted to run after layout with the same view, item and callbacks.
            if (textView4.getHeight() <= 0) {
                if (textView4.getVisibility() == 8) {
                    textView4.setVisibility(4);
                }
                textView4.post(new DismissButtonRunnable(textView4, messageItem, root, callbacks));
            } else {
                // z2 is true when the laid-out text, as a string, differs from item.body. A null
                // body also gives true, because the view was given an empty string above.
                final boolean z2 = !Intrinsics.areEqual(textView4.getLayout().getText().toString(), messageItem.body);
                MaterialButton materialButton = (MaterialButton) root.findViewById(R.id.dismiss);
                if (materialButton != null) {
                    ShapeAppearanceModel model = new ShapeAppearanceModel();
                    final ShapeAppearanceModel.Builder builder = model.toBuilder();
                    Resources resources = materialButton.getResources();
                    float f = 0.0f;
                    if (resources != null) {
                        DisplayMetrics displayMetrics = resources.getDisplayMetrics();
                        if (displayMetrics != null) {
                            Float f2 = Float.valueOf(displayMetrics.density);
                            // The density is kept only when z2 is false. When z2 is true, f stays
                            // 0.0 and the corners become square.
                            final Float f3 = z2 ? null : f2;
                            if (f3 != null) {
                                f = f3.floatValue();
                            }
                        }
                    }
                    // The radius is 20 dp in pixels. For example, with density 2.0 and z2 false
                    // this gives 40 px, and with z2 true it gives 0 px.
                    float f4 = f * 20;
                    builder.setAllCorners(new RoundedCornerTreatment());
                    builder.setAllCornerSizes(new AbsoluteCornerSize(f4));
                    materialButton.setShapeAppearanceModel(builder.build());
                    ExtensionKt.setOnClick(materialButton, new CloseAction(callbacks, messageItem));
                }
                MaterialButton materialButton2 = (MaterialButton) root.findViewById(R.id.readMore);
                if (materialButton2 != null) {
                    // Read-more is enabled only when z2 is true, and it then opens the message the
                    // same way the container click does.
                    ExtensionKt.setClickEnabled(materialButton2, z2, new MessageClickListener(callbacks, messageItem));
                }
            }
        }
        // Set to Unit only when a remote image has been set up, so the bundled icon is used in
        // every other case.
        Unit loaded = null;
        String customImageLink = item.customImageLink;
        if (customImageLink != null) {
            View view5 = this.rootView;
            ImageView imageView5 = (ImageView) view5.findViewById(com.instabug.library.R.id.icon);
            if (imageView5 != null) {
                // Tint and background are cleared so the remote image is shown without the styling
                // used for bundled icons.
                imageView5.setImageTintList(null);
            }
            ImageView imageView6 = (ImageView) view5.findViewById(com.instabug.library.R.id.icon);
            if (imageView6 != null) {
                imageView6.setBackground(null);
            }
            // Glide loads customImageLink into the icon view. If the load fails, it shows the
            // failed-background drawable instead.
            com.bumptech.glide.RequestBuilder<Drawable> request = ImageLoader.with(((ImageView) view5.findViewById(com.instabug.library.R.id.icon)).getContext()).asDrawable();
            request = request.load(customImageLink);
            request
                    .error(R.drawable.spotlight_message_icon_failed_background)
                    .into((ImageView) view5.findViewById(com.instabug.library.R.id.icon));
            ImageView imageView7 = (ImageView) view5.findViewById(com.instabug.library.R.id.icon);
            if (imageView7 != null) {
                // Remote images fill the view with no padding, unlike bundled icons. loaded is set
                // only when the icon view exists.
                imageView7.setPadding(0, 0, 0, 0);
                loaded = Unit.INSTANCE;
            }
        }
        // Fall back to the bundled icon when no custom image was applied.
        if (loaded == null) {
            Integer iconResId = item.iconResId;
            // When customImageLink and iconResId are both null, the icon view keeps whatever a
            // previous bind left in it.
            if (iconResId != null) {
                int intValue = iconResId.intValue();
                ImageView imageView = (ImageView) this.rootView.findViewById(com.instabug.library.R.id.icon);
                if (imageView != null) {
                    imageView.setImageResource(intValue);
                }
                ImageView imageView2 = (ImageView) this.rootView.findViewById(com.instabug.library.R.id.icon);
                if (imageView2 != null) {
                    imageView2.setBackground(this.iconBackground);
                }
                ImageView imageView3 = (ImageView) this.rootView.findViewById(com.instabug.library.R.id.icon);
                if (imageView3 != null) {
                    // The bundled icon is tinted with app_holyLight on top of iconBackground.
                    imageView3.setImageTintList(ColorStateList.valueOf(this.iconBackgroundColor));
                }
                ImageView imageView4 = (ImageView) this.rootView.findViewById(com.instabug.library.R.id.icon);
                if (imageView4 != null) {
                    int i = this.paddingMedium;
                    // Bundled icons are inset by paddingMedium on every side so the background
                    // shows around them.
                    imageView4.setPadding(i, i, i, i);
                }
            }
        }
    }
}
