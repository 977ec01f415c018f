/*
 * Holds a postal address as twelve non-null strings and converts it between an AddressApiObject,
 * an Android Parcel and plain constructor arguments. Every constructor ends in the twelve-argument
 * one, which rejects null, so the other constructors turn missing parts into empty strings first.
 * writeToParcel and LocationInfoCreator.createFromParcel must keep the same field order.
 * toApiObject followed by the AddressApiObject constructor gives back an equal instance. equals,
 * hashCode and toString cover all twelve fields.
 */
package com.instabug.library;

import kotlin.jvm.internal.Intrinsics;

import android.os.Parcel;
import android.os.Parcelable;
import kotlin.jvm.internal.Intrinsics;

public final class LocationInfo implements Parcelable {

    /**
     * Android rebuilds instances from a Parcel through this creator, so the field must stay
     * public, static and named CREATOR.
     */
    public static final Creator<LocationInfo> CREATOR = new LocationInfoCreator();

    public final String city;

    public final String country;

    public final String county;

    public final String line1;

    public final String line2;

    public final String line3;

    public final String line4;

    public final String line5;

    public final String line6;

    public final String region;

    public final String state;

    public final String zipcode;

    static class LocationInfoCreator implements Creator {
        /**
         * Reads the twelve strings in exactly the order writeToParcel writes them: line1 to line6,
         * city, state, county, region, zipcode, country. Reordering either side would silently
         * swap fields.
         */
        @Override public Object createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            return new LocationInfo(parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString());
        }
        /**
         * Entries of the returned array start as null until filled.
         */
        @Override public Object[] newArray(int i) {
            return new LocationInfo[i];
        }
    }

    // A set bit in mask selects an empty string for that position
    public LocationInfo(String line1, String line2, String line3, String line4, String line5, String line6,
                        String city, String state, String county, String region, String zipcode, String country,
                        int mask) {
        // Bits 0 to 11 map to the parameters in order, from 1 for line1 up to 0x800 for country;
        // the country test is written the other way round but makes the same choice. Example: mask
        // 0x41 (1 + 0x40) blanks line1 and city and keeps the other ten arguments, while 4095
        // (0xFFF) blanks all twelve. Any argument whose bit is clear is passed through, so it must
        // be non-null.
        this((mask & 1) != 0 ? "" : line1, (mask & 2) != 0 ? "" : line2, (mask & 4) != 0 ? "" : line3,
                (mask & 8) != 0 ? "" : line4, (mask & 0x10) != 0 ? "" : line5, (mask & 0x20) != 0 ? "" : line6,
                (mask & 0x40) != 0 ? "" : city, (mask & 0x80) != 0 ? "" : state, (mask & 0x100) != 0 ? "" : county,
                (mask & 0x200) != 0 ? "" : region, (mask & 0x400) != 0 ? "" : zipcode, (mask & 0x800) == 0 ? country : "");
    }

    /**
     * Needs a non-null apiObject. Each of its parts is read once and passed through orEmpty, so
     * the result always meets the non-null rule of the twelve-argument constructor.
     */
    public LocationInfo(AddressApiObject apiObject) {
        // A missing part becomes the empty string.
        this(orEmpty(apiObject.line1), orEmpty(apiObject.line2), orEmpty(apiObject.line3), orEmpty(apiObject.line4),
                orEmpty(apiObject.line5), orEmpty(apiObject.line6), orEmpty(apiObject.city), orEmpty(apiObject.state),
                orEmpty(apiObject.county), orEmpty(apiObject.region), orEmpty(apiObject.zipcode), orEmpty(apiObject.country));
    }

    private static String orEmpty(String value) {
        return value == null ? "" : value;
    }

    /**
     * Fields are never null, so the copy has no null parts, and passing it to the AddressApiObject
     * constructor yields a LocationInfo equal to this one.
     */
    public final AddressApiObject toApiObject() {
        AddressApiObject apiObject = new AddressApiObject();
        apiObject.line1 = this.line1;
        apiObject.line2 = this.line2;
        apiObject.line3 = this.line3;
        apiObject.line4 = this.line4;
        apiObject.line5 = this.line5;
        apiObject.line6 = this.line6;
        apiObject.city = this.city;
        apiObject.state = this.state;
        apiObject.county = this.county;
        apiObject.region = this.region;
        apiObject.zipcode = this.zipcode;
        apiObject.country = this.country;
        return apiObject;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no special content flags are reported.
        return 0;
    }

    @Override
    public boolean equals(Object obj) {
        // Fields are compared with null-tolerant equality in declaration order, returning at the
        // first mismatch; the instanceof test also rejects null.
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LocationInfo)) {
            return false;
        }
        LocationInfo locationInfo = (LocationInfo) obj;
        if (!Intrinsics.areEqual(this.line1, locationInfo.line1)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.line2, locationInfo.line2)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.line3, locationInfo.line3)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.line4, locationInfo.line4)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.line5, locationInfo.line5)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.line6, locationInfo.line6)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.city, locationInfo.city)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.state, locationInfo.state)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.county, locationInfo.county)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.region, locationInfo.region)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.zipcode, locationInfo.zipcode)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.country, locationInfo.country)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Because no field is null, hashing line1 and country directly cannot throw. The
        // expression equals the usual fold h = h * 31 + next over line1 through country, so equal
        // instances by equals get equal hashes.
        return this.country.hashCode() + ((((((((((this.line1.hashCode() * 31 + java.util.Objects.hashCode(this.line2)) * 31 + java.util.Objects.hashCode(this.line3)) * 31 + java.util.Objects.hashCode(this.line4)) * 31 + java.util.Objects.hashCode(this.line5)) * 31 + java.util.Objects.hashCode(this.line6)) * 31 + java.util.Objects.hashCode(this.city)) * 31 + java.util.Objects.hashCode(this.state)) * 31 + java.util.Objects.hashCode(this.county)) * 31 + java.util.Objects.hashCode(this.region)) * 31 + java.util.Objects.hashCode(this.zipcode)) * 31;
    }

    @Override
    public String toString() {
        // Prints fields in parcel order under the label Address, for example Address(line1=a,
        // line2=, ..., country=X).
        StringBuilder builder = new StringBuilder("Address(line1=");
        builder.append(this.line1);
        builder.append(", line2=");
        builder.append(this.line2);
        builder.append(", line3=");
        builder.append(this.line3);
        builder.append(", line4=");
        builder.append(this.line4);
        builder.append(", line5=");
        builder.append(this.line5);
        builder.append(", line6=");
        builder.append(this.line6);
        builder.append(", city=");
        builder.append(this.city);
        builder.append(", state=");
        builder.append(this.state);
        builder.append(", county=");
        builder.append(this.county);
        builder.append(", region=");
        builder.append(this.region);
        builder.append(", zipcode=");
        builder.append(this.zipcode);
        builder.append(", country=");
        return builder.append(this.country).append(')').toString();
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Write order must match LocationInfoCreator's read order; the flags argument i is not
        // used.
        Intrinsics.checkNotNullParameter(parcel, "out");
        parcel.writeString(this.line1);
        parcel.writeString(this.line2);
        parcel.writeString(this.line3);
        parcel.writeString(this.line4);
        parcel.writeString(this.line5);
        parcel.writeString(this.line6);
        parcel.writeString(this.city);
        parcel.writeString(this.state);
        parcel.writeString(this.county);
        parcel.writeString(this.region);
        parcel.writeString(this.zipcode);
        parcel.writeString(this.country);
    }

    /**
     * Throws if any argument is null, checking line1 first, which keeps every field non-null for
     * hashCode and the conversions above.
     */
    public LocationInfo(String line1, String line2, String line3, String line4, String line5, String line6, String city, String state, String county, String region, String zipcode, String country) {
        Intrinsics.checkNotNullParameter(line1, "line1");
        Intrinsics.checkNotNullParameter(line2, "line2");
        Intrinsics.checkNotNullParameter(line3, "line3");
        Intrinsics.checkNotNullParameter(line4, "line4");
        Intrinsics.checkNotNullParameter(line5, "line5");
        Intrinsics.checkNotNullParameter(line6, "line6");
        Intrinsics.checkNotNullParameter(city, "city");
        Intrinsics.checkNotNullParameter(state, "state");
        Intrinsics.checkNotNullParameter(county, "county");
        Intrinsics.checkNotNullParameter(region, "region");
        Intrinsics.checkNotNullParameter(zipcode, "zipcode");
        Intrinsics.checkNotNullParameter(country, "country");
        this.line1 = line1;
        this.line2 = line2;
        this.line3 = line3;
        this.line4 = line4;
        this.line5 = line5;
        this.line6 = line6;
        this.city = city;
        this.state = state;
        this.county = county;
        this.region = region;
        this.zipcode = zipcode;
        this.country = country;
    }

    public LocationInfo() {
        // Every mask bit is set, so each null is replaced by an empty string before the null
        // checks run; the result has twelve empty fields.
        this(null, null, null, null, null, null, null, null, null, null, null, null, 4095);
    }
}
