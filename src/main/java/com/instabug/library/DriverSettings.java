/*
 * Holds seven driver settings, six boolean flags and one network name, each mapped to a JSON key
 * through Gson's SerializedName annotation. The main constructor takes every value together with a
 * bit mask. Any set bit in the mask throws away the matching argument and uses the default
 * instead: false, or null for the network name. The no-argument constructor passes mask 127, so
 * each field starts at its default until setters or a deserializer change it. equals, hashCode and
 * toString all cover the same seven fields.
 */
package com.instabug.library;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class DriverSettings {
    @SerializedName("zello")
    private boolean zello;
    @SerializedName("zello_network")
    private String zelloNetwork;
    @SerializedName("maps")
    private boolean maps;
    @SerializedName("show_health_dialog")
    private boolean showHealthDialog;
    @SerializedName("dvir")
    private boolean dvir;
    @SerializedName("flra_optional")
    private boolean isFlraOptional;
    @SerializedName("tourmaline")
    private boolean tourmaline;

    // each set bit of defaultMask makes the matching flag fall back to false
    public DriverSettings(boolean zello, String zelloNetwork, boolean maps, boolean showHealthDialog, boolean dvir, boolean isFlraOptional, boolean tourmaline, int defaultMask) {
        // Bit layout: 1 zello, 2 zelloNetwork, 4 maps, 8 showHealthDialog, 0x10 dvir, 0x20
        // isFlraOptional, 0x40 tourmaline. For example, mask 0x05 resets zello and maps to false
        // and keeps the other five arguments.
        boolean zelloValue = (defaultMask & 1) != 0 ? false : zello;
        boolean mapsValue = (defaultMask & 4) != 0 ? false : maps;
        boolean showHealthDialogValue = (defaultMask & 8) != 0 ? false : showHealthDialog;
        boolean dvirValue = (defaultMask & 0x10) != 0 ? false : dvir;
        boolean isFlraOptionalValue = (defaultMask & 0x20) != 0 ? false : isFlraOptional;
        boolean tourmalineValue = (defaultMask & 0x40) != 0 ? false : tourmaline;
        this.zello = zelloValue;
        // Bit 2 is the one bit that resets its field to null rather than false, because this field
        // is a String.
        this.zelloNetwork = (defaultMask & 2) != 0 ? null : zelloNetwork;
        this.maps = mapsValue;
        this.showHealthDialog = showHealthDialogValue;
        this.dvir = dvirValue;
        this.isFlraOptional = isFlraOptionalValue;
        this.tourmaline = tourmalineValue;
    }

    public final boolean getDvir() {
        return this.dvir;
    }

    public final boolean getMaps() {
        return this.maps;
    }

    public final boolean getShowHealthDialog() {
        return this.showHealthDialog;
    }

    public final boolean getTourmaline() {
        return this.tourmaline;
    }

    public final boolean getZello() {
        return this.zello;
    }

    public final String getZelloNetwork() {
        return this.zelloNetwork;
    }

    public final boolean isFlraOptional() {
        return this.isFlraOptional;
    }

    public final void setDvir(boolean dvir) {
        this.dvir = dvir;
    }

    public final void setFlraOptional(boolean isFlraOptional) {
        this.isFlraOptional = isFlraOptional;
    }

    public final void setMaps(boolean maps) {
        this.maps = maps;
    }

    public final void setShowHealthDialog(boolean showHealthDialog) {
        this.showHealthDialog = showHealthDialog;
    }

    public final void setTourmaline(boolean tourmaline) {
        this.tourmaline = tourmaline;
    }

    public final void setZello(boolean zello) {
        this.zello = zello;
    }

    public final void setZelloNetwork(String zelloNetwork) {
        this.zelloNetwork = zelloNetwork;
    }

    public DriverSettings() {
        // 127 is 0x7F, with all seven bits set, so every passed value is ignored. Each flag ends
        // up false and the network name null.
        this(false, null, false, false, false, false, false, 127);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DriverSettings)) {
            return false;
        }
        DriverSettings driverSettings = (DriverSettings) obj;
        if (this.zello != driverSettings.zello) {
            return false;
        }
        // Intrinsics.areEqual treats two nulls as equal, so two settings objects without a network
        // name can still match.
        if (!Intrinsics.areEqual(this.zelloNetwork, driverSettings.zelloNetwork)) {
            return false;
        }
        if (this.maps != driverSettings.maps) {
            return false;
        }
        if (this.showHealthDialog != driverSettings.showHealthDialog) {
            return false;
        }
        if (this.dvir != driverSettings.dvir) {
            return false;
        }
        if (this.isFlraOptional != driverSettings.isFlraOptional) {
            return false;
        }
        return this.tourmaline == driverSettings.tourmaline;
    }

    @Override
    public int hashCode() {
        // Standard 31-multiplier hash over the same fields that equals compares. Booleans count as
        // 1 or 0 and a null network counts as 0. For example, all defaults hash to 0, and only
        // tourmaline set to true hashes to 1.
        int i = this.zello ? 1 : 0;
        int i2 = i * 31;
        String str = this.zelloNetwork;
        int hashCode = (i2 + (str == null ? 0 : str.hashCode())) * 31;
        int i3 = this.maps ? 1 : 0;
        int i4 = (hashCode + i3) * 31;
        int i5 = this.showHealthDialog ? 1 : 0;
        int i6 = this.dvir ? 1 : 0;
        int i7 = this.isFlraOptional ? 1 : 0;
        return ((((((i4 + i5) * 31) + i6) * 31) + i7) * 31) + (this.tourmaline ? 1 : 0);
    }

    @Override
    public String toString() {
        // Prints every field by name and value, so two equal objects give the same text.
        return new StringBuilder("DriverSettingsApiObject(zello=").append(this.zello).append(", zelloNetwork=")
                .append((Object) this.zelloNetwork).append(", maps=").append(this.maps).append(", showHealthDialog=")
                .append(this.showHealthDialog).append(", dvir=").append(this.dvir).append(", isFlraOptional=")
                .append(this.isFlraOptional).append(", tourmaline=").append(this.tourmaline).append(')').toString();
    }
}
