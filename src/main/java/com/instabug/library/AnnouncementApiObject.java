/*
 * Holds one announcement as mapped from JSON by Gson, with each field bound to a snake_case key
 * through @SerializedName and read back through plain getters. No constructor or setter is
 * declared, so the fields are filled only by reflective deserialization, and a key missing from
 * the payload leaves its field null. equals and hashCode both cover all nine fields, so two
 * objects decoded from the same payload compare equal and hash alike. toString lists the fields in
 * declaration order in a name=value form.
 */
package com.instabug.library;

import com.google.gson.annotations.SerializedName;
import java.util.List;
import org.threeten.bp.ZonedDateTime;
import kotlin.jvm.internal.Intrinsics;

public final class AnnouncementApiObject {
    @SerializedName("id")
    private String id;
    /**
     * An enum, so equals compares it with != by identity, which is exact for enum constants; null
     * hashes as 0.
     */
    @SerializedName("icon_type")
    private AnnouncementIconType icon_type;
    @SerializedName("title")
    private String title;
    @SerializedName("title_translation_key")
    private String title_translation_key;
    @SerializedName("text")
    private String text;
    @SerializedName("text_translation_key")
    private String text_translation_key;
    /**
     * equals compares this list by List.equals, element by element and in order, so the same
     * parameters in another order do not match.
     */
    @SerializedName("text_translation_parameters")
    private List<TranslationApiObject.TranslationApiEntry> text_translation_parameters;
    /**
     * ZonedDateTime.equals also compares offset and zone, so the same instant written in two zones
     * counts as a different announcement.
     */
    @SerializedName("created_at_timestamp")
    private ZonedDateTime created_at_timestamp;
    @SerializedName("announcement_image_id")
    private String announcement_image_id;

    public List<TranslationApiObject.TranslationApiEntry> getTextTranslationParameters() {
        return this.text_translation_parameters;
    }

    public String getId() {
        return this.id;
    }

    public String getAnnouncementImageId() {
        return this.announcement_image_id;
    }

    public AnnouncementIconType getIconType() {
        return this.icon_type;
    }

    public String getTitleTranslationKey() {
        return this.title_translation_key;
    }

    public String getText() {
        return this.text;
    }

    public String getTitle() {
        return this.title;
    }

    public String getTextTranslationKey() {
        return this.text_translation_key;
    }

    public ZonedDateTime getCreatedAtTimestamp() {
        return this.created_at_timestamp;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AnnouncementApiObject)) {
            return false;
        }
        AnnouncementApiObject obj = (AnnouncementApiObject)other;
        // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals, so a key
        // absent on both sides still matches.
        if (!Intrinsics.areEqual(this.id, obj.id) || this.icon_type != obj.icon_type || !Intrinsics.areEqual(this.title, obj.title) || !Intrinsics.areEqual(this.title_translation_key, obj.title_translation_key) || !Intrinsics.areEqual(this.text, obj.text) || !Intrinsics.areEqual(this.text_translation_key, obj.text_translation_key)
                || !Intrinsics.areEqual(this.text_translation_parameters, obj.text_translation_parameters) || !Intrinsics.areEqual(this.created_at_timestamp, obj.created_at_timestamp)
                || !Intrinsics.areEqual(this.announcement_image_id, obj.announcement_image_id)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int typeHash;
        // id must be non-null here, because it is hashed directly to seed the accumulator, while
        // every later field falls back to 0 when null.
        int result = this.id.hashCode();
        AnnouncementIconType type = this.icon_type;
        int imageHash = 0;
        if (type == null) {
            typeHash = 0;
        }
        else {
            typeHash = type.hashCode();
        }
        // This is a 31-multiplier fold: each step adds the next field's hash to the running value
        // and multiplies by 0x1F (31). For example, an id hash of 2 and a null icon type give (0 +
        // 2*31)*31 = 1922 before the title is added.
        int acc = (typeHash + result * 0x1F) * 0x1F;
        String title = this.title;
        if (title == null) {
            result = 0;
        }
        else {
            result = title.hashCode();
        }
        acc = (acc + result) * 0x1F;
        String title_translation_key = this.title_translation_key;
        if (title_translation_key == null) {
            result = 0;
        }
        else {
            result = title_translation_key.hashCode();
        }
        acc = (acc + result) * 0x1F;
        String text = this.text;
        if (text == null) {
            result = 0;
        }
        else {
            result = text.hashCode();
        }
        acc = (acc + result) * 0x1F;
        String text_translation_key = this.text_translation_key;
        if (text_translation_key == null) {
            result = 0;
        }
        else {
            result = text_translation_key.hashCode();
        }
        acc = (acc + result) * 0x1F;
        List text_translation_parameters = this.text_translation_parameters;
        if (text_translation_parameters == null) {
            result = 0;
        }
        else {
            result = text_translation_parameters.hashCode();
        }
        acc = (acc + result) * 0x1F;
        ZonedDateTime created_at_timestamp = this.created_at_timestamp;
        if (created_at_timestamp == null) {
            result = 0;
        }
        else {
            result = created_at_timestamp.hashCode();
        }
        // The image id is the last field, so its hash is added after the final multiply without
        // being multiplied itself, which completes the fold over all nine fields.
        String announcement_image_id = this.announcement_image_id;
        if (announcement_image_id != null) {
            imageHash = announcement_image_id.hashCode();
        }
        return (acc + result) * 0x1F + imageHash;
    }

    @Override
    public String toString() {
        // The output has the form AnnouncementApiObject(id=..., icon_type=..., ...), and null
        // fields print as "null".
        StringBuilder sb = new StringBuilder();
        sb.append("AnnouncementApiObject(id=");
        sb.append(this.id);
        sb.append(", icon_type=");
        sb.append(this.icon_type);
        sb.append(", title=");
        sb.append(this.title);
        sb.append(", title_translation_key=");
        sb.append(this.title_translation_key);
        sb.append(", text=");
        sb.append(this.text);
        sb.append(", text_translation_key=");
        sb.append(this.text_translation_key);
        sb.append(", text_translation_parameters=");
        sb.append(this.text_translation_parameters);
        sb.append(", created_at_timestamp=");
        sb.append(this.created_at_timestamp);
        sb.append(", announcement_image_id=");
        sb.append(this.announcement_image_id);
        sb.append(')');
        return sb.toString();
    }
}
