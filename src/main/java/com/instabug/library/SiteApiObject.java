/*
 * Models one site as read from JSON. A Gson reader matches each @SerializedName key to the private
 * field beside it, and callers read values only through the getters, which return the stored
 * references without copying. equals, hashCode and toString each walk the same nineteen fields in
 * the same order, so two separately parsed copies of one record compare equal. Nested records,
 * lists and dates are compared and hashed through their own equals and hashCode.
 */
package com.instabug.library;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.SerializedName;
import org.threeten.bp.LocalDate;
import org.threeten.bp.ZonedDateTime;

/**
 * Holds one site record; each field carries a JSON key beside it. No constructor or setters
 * are declared, so a field keeps its default (null or false) unless written directly. Latitude and
 * longitude are kept as strings.
 */
public final class SiteApiObject {

    @SerializedName("id")
    private String id;
    @SerializedName("name")
    private String name;
    @SerializedName("company_id")
    private String companyId;
    @SerializedName("latitude")
    private String latitude;
    @SerializedName("longitude")
    private String longitude;
    /**
     * A primitive flag stays false when never written, so a missing key and an explicit false
     * cannot be told apart here; the same holds for the other four flags.
     */
    @SerializedName("is_bid_work")
    private boolean isBidWork;
    @SerializedName("location")
    private LocationApiObject location;
    @SerializedName("address")
    private AddressApiObject address;
    @SerializedName("company")
    private JobsiteChipData company;
    @SerializedName("default_accounting_reference")
    private String defaultAccountingReference;
    @SerializedName("require_accounting_reference")
    private boolean requireAccountingReference;
    /**
     * Null unless written; equals and hashCode treat a null list and an empty list as different
     * values.
     */
    @SerializedName("associated_products")
    private List<ItemApiObject> associatedProducts;
    @SerializedName("default_grout_item_id")
    private String defaultGroutItemId;
    /**
     * Holds a zone as well as a date and time. Its equals compares the zone too, so one instant
     * written in two zones makes two otherwise equal objects unequal.
     */
    @SerializedName("expiration_date")
    private ZonedDateTime expirationDate;
    /**
     * Date only, with no time of day or zone, unlike expirationDate.
     */
    @SerializedName("validity_start_date")
    private LocalDate validityStartDate;
    @SerializedName("custom_order_fields")
    private List<SiteCustomOrderFieldApiObject> customOrderFields;
    @SerializedName("is_inactive")
    private boolean isInactive;
    @SerializedName("is_callboard_enabled")
    private boolean isCallBoardEnabled;
    @SerializedName("enable_general_mix_catalog")
    private boolean enableGeneralMixCatalog;

    /**
     * Returns the stored list itself, not a copy, so a caller that edits it changes what equals,
     * hashCode and toString see on this object.
     */
    public final List<ItemApiObject> getAssociatedProducts() {
        return associatedProducts;
    }

    public final JobsiteChipData getCompany() {
        return company;
    }

    public final String getId() {
        return id;
    }

    public final String getLatitude() {
        return latitude;
    }

    public final LocationApiObject getLocation() {
        return location;
    }

    public final String getLongitude() {
        return longitude;
    }

    public final String getName() {
        return name;
    }

    public final boolean getRequireAccountingReference() {
        return requireAccountingReference;
    }

    public final AddressApiObject getAddress() {
        return address;
    }

    public final String getDefaultAccountingReference() {
        return defaultAccountingReference;
    }

    public final ZonedDateTime getExpirationDate() {
        return expirationDate;
    }

    public final String getDefaultGroutItemId() {
        return defaultGroutItemId;
    }

    public final String getCompanyId() {
        return companyId;
    }

    public final LocalDate getValidityStartDate() {
        return validityStartDate;
    }

    public final List<SiteCustomOrderFieldApiObject> getCustomOrderFields() {
        return customOrderFields;
    }

    public final boolean isBidWork() {
        return isBidWork;
    }

    public final boolean isInactive() {
        return isInactive;
    }

    public final boolean isCallBoardEnabled() {
        return isCallBoardEnabled;
    }

    public final boolean getEnableGeneralMixCatalog() {
        return enableGeneralMixCatalog;
    }

    /**
     * Two objects are equal only when all nineteen fields match: object fields through Intrinsics.areEqual,
     * flags by plain comparison. A field added to the class must be added here and in hashCode
     * together, or equal objects could hash differently.
     */
    @Override
    public boolean equals(Object other) {
        // Identity shortcut: an object always equals itself, so the nineteen field checks are
        // skipped.
        if(this == other) {
            return true;
        }
        // instanceof is false for null, so equals(null) returns false here; the casts in every
        // check below rely on this test.
        if(!(other instanceof SiteApiObject)) {
            return false;
        }
        // Intrinsics.areEqual counts two nulls as equal and otherwise calls equals on the left
        // value, so a field absent from both objects does not break equality.
        if(!Intrinsics.areEqual(this.id, ((SiteApiObject) other).id)) {
            return false;
        }
        if(!Intrinsics.areEqual(this.name, ((SiteApiObject) other).name)) {
            return false;
        }
        if(!Intrinsics.areEqual(this.companyId, ((SiteApiObject) other).companyId)) {
            return false;
        }
        if(!Intrinsics.areEqual(this.latitude, ((SiteApiObject) other).latitude)) {
            return false;
        }
        if(!Intrinsics.areEqual(this.longitude, ((SiteApiObject) other).longitude)) {
            return false;
        }
        if(this.isBidWork != ((SiteApiObject) other).isBidWork) {
            return false;
        }
        if(!Intrinsics.areEqual(this.location, ((SiteApiObject) other).location)) {
            return false;
        }
        if(!Intrinsics.areEqual(this.address, ((SiteApiObject) other).address)) {
            return false;
        }
        if(!Intrinsics.areEqual(this.company, ((SiteApiObject) other).company)) {
            return false;
        }
        // List equality is by position, so the same products in a different order make the objects
        // unequal.
        if(!Intrinsics.areEqual(this.associatedProducts, ((SiteApiObject) other).associatedProducts)) {
            return false;
        }
        if(this.requireAccountingReference != ((SiteApiObject) other).requireAccountingReference) {
            return false;
        }
        if(!Intrinsics.areEqual(this.defaultAccountingReference, ((SiteApiObject) other).defaultAccountingReference)) {
            return false;
        }
        if(!Intrinsics.areEqual(this.defaultGroutItemId, ((SiteApiObject) other).defaultGroutItemId)) {
            return false;
        }
        if(!Intrinsics.areEqual(this.expirationDate, ((SiteApiObject) other).expirationDate)) {
            return false;
        }
        if(!Intrinsics.areEqual(this.validityStartDate, ((SiteApiObject) other).validityStartDate)) {
            return false;
        }
        if(!Intrinsics.areEqual(this.customOrderFields, ((SiteApiObject) other).customOrderFields)) {
            return false;
        }
        if(this.isInactive != ((SiteApiObject) other).isInactive) {
            return false;
        }
        if(this.isCallBoardEnabled != ((SiteApiObject) other).isCallBoardEnabled) {
            return false;
        }
        // The last flag's comparison is the result, reached only when the other eighteen fields
        // all matched.
        return this.enableGeneralMixCatalog == ((SiteApiObject) other).enableGeneralMixCatalog;
    }

    @Override
    public int hashCode() {
        // Holds the last flag's term, 1 for true and 0 for false; it is added at the end without a
        // final multiply by 31.
        int lastTerm = 1;
        // Each step adds one field's hash to the running total and multiplies by 31 (0x1F), so
        // field order affects the result. Example: if id hashed to 1 and name to 2, the total
        // after the next line is (1 * 31 + 2) * 31 = 1023. Int overflow wraps silently.
        int result = this.id.hashCode() * 0x1F;
        result = (result + this.name.hashCode()) * 0x1F;
        // A null field adds 0, the same as a field whose hash is 0; that can make unequal objects
        // collide, but it never gives equal objects different hashes.
        result = (result + (this.companyId == null ? 0 : this.companyId.hashCode())) * 0x1F;
        result = (result + (this.latitude == null ? 0 : this.latitude.hashCode())) * 0x1F;
        result = (result + (this.longitude == null ? 0 : this.longitude.hashCode())) * 0x1F;
        // Flags add 1 for true and 0 for false before the multiply.
        result = (result + (this.isBidWork ? 1 : 0)) * 0x1F;
        result = (result + (this.location == null ? 0 : this.location.hashCode())) * 0x1F;
        result = (result + (this.address == null ? 0 : this.address.hashCode())) * 0x1F;
        result = (result + (this.company == null ? 0 : this.company.hashCode())) * 0x1F;
        result = (result + (this.associatedProducts == null ? 0 : this.associatedProducts.hashCode())) * 0x1F;
        result = (result + (this.requireAccountingReference ? 1 : 0)) * 0x1F;
        result = (result + (this.defaultAccountingReference == null ? 0 : this.defaultAccountingReference.hashCode())) * 0x1F;
        result = (result + (this.defaultGroutItemId == null ? 0 : this.defaultGroutItemId.hashCode())) * 0x1F;
        result = (result + (this.expirationDate == null ? 0 : this.expirationDate.hashCode())) * 0x1F;
        result = (result + (this.validityStartDate == null ? 0 : this.validityStartDate.hashCode())) * 0x1F;
        result = (result + (this.customOrderFields == null ? 0 : this.customOrderFields.hashCode())) * 0x1F;
        result = (result + (this.isInactive ? 1 : 0)) * 0x1F;
        result = (result + (this.isCallBoardEnabled ? 1 : 0)) * 0x1F;
        if(!this.enableGeneralMixCatalog) {
            lastTerm = 0;
        }

        // If every earlier term were 0, the result would be just 1 or 0, from the last flag alone.
        return result + lastTerm;
    }

    @Override
    public String toString() {
        // StringBuilder writes a null reference as the text null, and it writes nested objects and
        // lists through their own toString, giving output such as SiteApiObject(id=7, name=null,
        // ...).
        StringBuilder builder = new StringBuilder("SiteApiObject(id=");
        builder.append(this.id);
        builder.append(", name=");
        builder.append(this.name);
        builder.append(", companyId=");
        builder.append(this.companyId);
        builder.append(", latitude=");
        builder.append(this.latitude);
        builder.append(", longitude=");
        builder.append(this.longitude);
        builder.append(", isBidWork=");
        builder.append(this.isBidWork);
        builder.append(", location=");
        builder.append(this.location);
        builder.append(", address=");
        builder.append(this.address);
        builder.append(", company=");
        builder.append(this.company);
        builder.append(", associatedProducts=");
        builder.append(this.associatedProducts);
        builder.append(", requireAccountingReference=");
        builder.append(this.requireAccountingReference);
        builder.append(", defaultAccountingReference=");
        builder.append(this.defaultAccountingReference);
        builder.append(", defaultGroutItemId=");
        builder.append(this.defaultGroutItemId);
        builder.append(", expirationDate=");
        builder.append(this.expirationDate);
        builder.append(", validityStartDate=");
        builder.append(this.validityStartDate);
        builder.append(", customOrderFields=");
        builder.append(this.customOrderFields);
        builder.append(", isInactive=");
        builder.append(this.isInactive);
        builder.append(", isCallBoardEnabled=");
        builder.append(this.isCallBoardEnabled);
        builder.append(", enableGeneralMixCatalog=");
        // appends the last flag and the closing parenthesis, then builds the string
        return builder.append(this.enableGeneralMixCatalog).append(')').toString();
    }
}
