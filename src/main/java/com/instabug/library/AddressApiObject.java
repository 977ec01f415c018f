/*
 * Plain data mapped by Gson. Each field reads and writes the JSON key named in its SerializedName,
 * and a key absent from the payload leaves its field null.
 */
package com.instabug.library;

import com.google.gson.annotations.SerializedName;

/** A postal address as the API sends and receives it. */
public final class AddressApiObject {
    @SerializedName("line1") public String line1;
    @SerializedName("line2") public String line2;
    @SerializedName("line3") public String line3;
    @SerializedName("line4") public String line4;
    @SerializedName("line5") public String line5;
    @SerializedName("line6") public String line6;
    @SerializedName("city") public String city;
    @SerializedName("state") public String state;
    @SerializedName("county") public String county;
    @SerializedName("region") public String region;
    @SerializedName("zipcode") public String zipcode;
    @SerializedName("country") public String country;
}
