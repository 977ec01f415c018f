/*
 * Holds the five nullable strings of a signed ticket, and its nested binder pushes them into the
 * signature row's views. The binder names InflateFunction as the inflater and this class as the
 * model type. Its bind method fills the date and time, outlines the coordinates label, and shows
 * or hides the location marker and map image depending on whether locationUrl is non-empty. It
 * also starts image loads for the signature and the location. isSameItem matches any two signature
 * items, while equals and hashCode compare every field.
 */
package com.instabug.library;

import kotlin.jvm.functions.Function3;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.RequestBuilder;
import com.eltara.k.common.app.ExtensionKt;
import com.eltara.k.common.app.api.retrofit.GlideRequest;
import com.eltara.k.common.app.ui.OutlinedTextView;
import com.eltara.k.customer.standalone.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import androidx.lifecycle.LifecycleOwner;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function3;

/**
 * List item showing a ticket's signature image, date, time and location. Every field may be null.
 */
public final class TicketSignatureItem implements DetailItem {
    /**
     * The single binder instance; its constructor ignores its marker argument, so null is passed.
     */
    public static final Companion Companion = new Companion(null);
    public final String date;
    /**
     * Either an inline PNG data string with the base64 prefix checked in bind, or any other
     * string, which bind hands to the image loader unchanged.
     */
    public final String eSignature;
    public final String locationCoordinates;
    public final String locationUrl;
    public final String time;

    /**
     * Binds the signature layout. The inflater and model class tie this binder to
     * TicketSignatureItem.
     */
    public static final class Companion implements ViewBinder<ViewHolderTicketItemSignatureBinding, TicketSignatureItem, ItemListener> {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
        }

        @Override
        public Function3<LayoutInflater, ViewGroup, Boolean, ViewHolderTicketItemSignatureBinding> getInflater() {
            // Every row of this type inflates through the same shared function, which throws and
            // names the view if the layout lacks a required child.
            return InflateFunction.INSTANCE;
        }

        @Override
        public Class<TicketSignatureItem> getModelClass() {
            return TicketSignatureItem.class;
        }

        @Override
        public void bind(ViewHolderTicketItemSignatureBinding binding, TicketSignatureItem ticketSignatureItem, ItemListener itemListener, LifecycleOwner lifecycleOwner, boolean z) {
            ViewHolderTicketItemSignatureBinding binding2 = binding;
            Intrinsics.checkNotNullParameter(binding2, "<this>");
            TicketSignatureItem ticketSignatureItem2 = ticketSignatureItem;
            Intrinsics.checkNotNullParameter(ticketSignatureItem2, "item");
            Intrinsics.checkNotNullParameter(lifecycleOwner, "lifecycleOwner");
            // A null date or time shows as empty text, because TextView.setText treats null as an
            // empty string.
            binding2.signatureDate.setText(ticketSignatureItem2.date);
            binding2.signatureTime.setText(ticketSignatureItem2.time);
            // The signature image is display-only.
            binding2.signatureImage.setEnabled(false);
            int i = 0;
            View view = binding2.signatureLocationMarker;
            Intrinsics.checkNotNullExpressionValue(view, "signatureLocationMarker");
            // The marker and the location image both depend on the same check, so they always show
            // and hide together.
            view.setVisibility(ExtensionKt.isNotNullOrEmpty(ticketSignatureItem2.locationUrl) ? 0 : 8);
            OutlinedTextView outlinedTextView = binding2.signatureCoordinates;
            Intrinsics.checkNotNullExpressionValue(outlinedTextView, "");
            TextStyler.applyText(outlinedTextView, ticketSignatureItem2.locationCoordinates);
            // The coordinates label gets a 2 dp outline in the fontPrimaryLight colour on every
            // bind, whatever the coordinates are.
            outlinedTextView.setStrokeWidthDp(2.0f);
            Resources resources = outlinedTextView.getResources();
            // Stays null unless a signature load starts below; its value then decides whether the
            // signature image is shown.
            LoadTarget loadTarget = null;
            int i2 = R.color.fontPrimaryLight;
            ColorStateList colorStateList = ResourcesCompat.getColorStateList(resources, i2, null);
            // If the colour lookup returns null, setStrokeColor is skipped and the label keeps its
            // current stroke colour.
            if (colorStateList != null) {
                outlinedTextView.setStrokeColor(colorStateList);
            }
            ImageView imageView2 = binding2.signatureLocation;
            Intrinsics.checkNotNullExpressionValue(imageView2, "");
            imageView2.setVisibility(ExtensionKt.isNotNullOrEmpty(ticketSignatureItem2.locationUrl) ? 0 : 8);
            // Clipping to the outline keeps the map picture inside the view's outline shape, so a
            // shaped background also shapes the image.
            imageView2.setClipToOutline(true);
            // Clears any listener left from an earlier binding of this recycled row.
            binding2.root.setOnClickListener(null);
            String signature = ticketSignatureItem2.eSignature;
            if (signature != null) {
                // inline base64 PNG data is decoded, anything else is loaded as a URL
                if (StringUtils.startsWith(signature, "data:image/png;base64,", false, 2)) {
                    ImageRequestManager requestManager = ImageLoader.with(binding2.signatureImage);
                    // Stripping the prefix leaves only the base64 payload, which Base64.decode
                    // with flags 0 (DEFAULT) turns into the bytes given to the loader; bind does
                    // not catch a decode failure.
                    byte[] bytes = Base64.decode(StringUtils.replace(signature, "data:image/png;base64,", "", false, 4), 0);
                    loadTarget = ((GlideRequest) requestManager.newRequest().load(bytes)).into(binding2.signatureImage);
                } else {
                    // Any string without the data prefix, such as a web address, is passed to the
                    // loader as it is.
                    RequestBuilder requestBuilder = ImageLoader.with(binding2.signatureImage).newRequest();
                    requestBuilder.load(signature);
                    loadTarget = ((GlideRequest) requestBuilder).into(binding2.signatureImage);
                }
            }
            // With no signature no load starts, so the image view is hidden. It is made
            // visible again when a load starts, so a reused row shows it.
            if (loadTarget == null) {
                View imageView = binding2.signatureImage;
                Intrinsics.checkNotNullExpressionValue(imageView, "signatureImage");
                imageView.setVisibility(8);
            } else {
                binding2.signatureImage.setVisibility(0);
            }
            String str = ticketSignatureItem2.locationUrl;
            // Loads whenever the URL is non-null, even if it is empty and the view was hidden
            // above.
            if (str != null) {
                // When locationUrl is null no request is made, and the view was already set to
                // GONE above, so an image left from an earlier row is not shown.
                RequestBuilder locationRequest = ImageLoader.with(binding2.signatureLocation).newRequest();
                locationRequest.load(str);
                ((GlideRequest) locationRequest).into(binding2.signatureLocation);
            }
            // groups the characters of an empty string, so nothing happens here
            LinkedHashMap linkedHashMap = new LinkedHashMap();
            int length = "".length();
            while (i < length) {
                char charAt = "".charAt(i);
                i++;
                char lowerCase = Character.toLowerCase(charAt);
                Object obj = linkedHashMap.get(Character.valueOf(lowerCase));
                if (obj == null) {
                    obj = new ArrayList();
                    linkedHashMap.put(Character.valueOf(lowerCase), obj);
                }
                ((List) obj).add(Character.valueOf(charAt));
            }
            if (!linkedHashMap.isEmpty()) {
                for (Map.Entry entry : (Set<Map.Entry>) linkedHashMap.entrySet()) {
                    ((List) entry.getValue()).size();
                }
            }
        }
    }


    /**
     * Arguments are in the order eSignature, locationUrl, locationCoordinates, date, time, and
     * each is stored as given, nulls included.
     */
    public TicketSignatureItem(String str, String str2, String str3, String str4, String str5) {
        this.eSignature = str;
        this.locationUrl = str2;
        this.locationCoordinates = str3;
        this.date = str4;
        this.time = str5;
    }

    @Override
    public boolean isSameItem(Matchable matchable) {
        Intrinsics.checkNotNullParameter(matchable, "other");
        return matchable instanceof TicketSignatureItem;
    }

    @Override
    public LocationParams getChangePayload() {
        // No change payload is ever produced; every item returns null here.
        return null;
    }

    /**
     * Compares all five fields with null-safe equality, so two items whose fields are all null are
     * equal.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TicketSignatureItem)) {
            return false;
        }
        TicketSignatureItem ticketSignatureItem = (TicketSignatureItem) obj;
        if (!Intrinsics.areEqual(this.eSignature, ticketSignatureItem.eSignature)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.locationUrl, ticketSignatureItem.locationUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.locationCoordinates, ticketSignatureItem.locationCoordinates)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.date, ticketSignatureItem.date)) {
            return false;
        }
        return Intrinsics.areEqual(this.time, ticketSignatureItem.time);
    }

    public int hashCode() {
        // Standard 31-multiplier hash in which a null field counts as 0. It agrees with equals
        // over all five fields.
        String str = this.eSignature;
        int i = 0;
        int hashCode = (str == null ? 0 : str.hashCode()) * 31;
        String str2 = this.locationUrl;
        int hashCode2 = (hashCode + (str2 == null ? 0 : str2.hashCode())) * 31;
        String str3 = this.locationCoordinates;
        int hashCode3 = (hashCode2 + (str3 == null ? 0 : str3.hashCode())) * 31;
        String str4 = this.date;
        int hashCode4 = (hashCode3 + (str4 == null ? 0 : str4.hashCode())) * 31;
        String str5 = this.time;
        if (str5 != null) {
            i = str5.hashCode();
        }
        // For example, with only time set to "a" and the other fields null, each earlier step
        // gives 0, so the result is "a".hashCode(), which is 97.
        return hashCode4 + i;
    }

    public String toString() {
        // The label differs from the class name, which matters when reading logs.
        StringBuilder builder = new StringBuilder("TicketListSignature(eSignature=");
        // A null field prints as the word null, since StringBuilder.append writes a null string
        // that way.
        builder.append(this.eSignature);
        builder.append(", locationUrl=");
        builder.append(this.locationUrl);
        builder.append(", locationCoordinates=");
        builder.append(this.locationCoordinates);
        builder.append(", date=");
        builder.append(this.date);
        builder.append(", time=");
        return builder.append(this.time).append(')').toString();
    }
}
