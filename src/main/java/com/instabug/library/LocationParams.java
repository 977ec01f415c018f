/*
 * Family of action values sharing the abstract base LocationParams. AddWater and NoSignature carry
 * a position and editable fields, and LocationEntry carries a site and address. The remaining
 * subclasses hold no state and expose a shared INSTANCE. The base constructor takes a marker it
 * ignores, and each direct subclass passes null. Subclasses with data define value equality,
 * hashing and a readable toString, while the stateless ones keep Object's identity equality.
 */
package com.instabug.library;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class LocationParams {
    public LocationParams(DefaultConstructorMarker marker) {
    }

    public static final class AddWater extends LocationParams {

        /**
         * Fixed at construction and compared first in equals.
         */
        public final int position;

        /**
         * Mutable and nullable; equals and hashCode treat null as a valid value.
         */
        public String waterAmount;

        public String concreteAmount;

        /**
         * Mutable flag that takes part in equals and hashCode, so changing it changes the hash.
         */
        public boolean delete;

        /**
         * i2 acts as a defaults mask. For example, AddWater(2, "5", "10", true, 8) starts with
         * delete false, while the same call with mask 0 keeps delete true; the other arguments are
         * stored as given.
         */
        public AddWater(int i, String str, String str2, boolean z, int i2) {
            super(null);
            // bit 8 of the defaults mask selects the default value for delete
            boolean deleteValue = (i2 & 8) != 0 ? false : z;
            this.position = i;
            this.waterAmount = str;
            this.concreteAmount = str2;
            this.delete = deleteValue;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof AddWater)) {
                return false;
            }
            AddWater addWater = (AddWater) o;
            if (this.position != addWater.position) {
                return false;
            }
            if (!Intrinsics.areEqual(this.waterAmount, addWater.waterAmount)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.concreteAmount, addWater.concreteAmount)) {
                return false;
            }
            return this.delete == addWater.delete;
        }

        @Override
        public int hashCode() {
            int hashCode = this.position * 31;
            String str = this.waterAmount;
            int hashCode2 = (hashCode + (str == null ? 0 : str.hashCode())) * 31;
            String str2 = this.concreteAmount;
            int hashCode3 = (hashCode2 + (str2 != null ? str2.hashCode() : 0)) * 31;
            int deleteBit = this.delete ? 1 : 0;
            return hashCode3 + (deleteBit != 0 ? 1 : deleteBit);
        }

        @Override
        public String toString() {
            return new StringBuilder("AddWater(position=").append(this.position).append(", waterAmount=").append(this.waterAmount).append(", concreteAmount=").append(this.concreteAmount).append(", delete=").append(this.delete).append(')').toString();
        }
    }

    public static final class LocationEntry extends LocationParams {

        /**
         * Nullable; hashCode uses 0 for it when absent.
         */
        public final LocationInfo address;

        /**
         * Nullable text form of the address.
         */
        public final String addressText;

        public final String line1;

        /**
         * Nullable point; hashCode uses 0 for it when absent.
         */
        public final GeoPoint location;

        public final String siteId;

        /**
         * siteId and line1 must be non-null; address, addressText and location may be null, and
         * equals and hashCode allow for that.
         */
        public LocationEntry(String str, String str2, LocationInfo locationInfo, String str3, GeoPoint geoPoint) {
            super(null);
            Intrinsics.checkNotNullParameter(str, "siteId");
            Intrinsics.checkNotNullParameter(str2, "line1");
            this.siteId = str;
            this.line1 = str2;
            this.address = locationInfo;
            this.addressText = str3;
            this.location = geoPoint;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof LocationEntry)) {
                return false;
            }
            LocationEntry locationEntry = (LocationEntry) o;
            return Intrinsics.areEqual(this.siteId, locationEntry.siteId) && Intrinsics.areEqual(this.line1, locationEntry.line1) && Intrinsics.areEqual(this.address, locationEntry.address) && Intrinsics.areEqual(this.addressText, locationEntry.addressText) && Intrinsics.areEqual(this.location, locationEntry.location);
        }

        @Override
        public int hashCode() {
            int hashCode = this.siteId.hashCode() * 31;
            int hashCode2 = (hashCode + this.line1.hashCode()) * 31;
            LocationInfo locationInfo = this.address;
            int hashCode3 = (hashCode2 + (locationInfo == null ? 0 : locationInfo.hashCode())) * 31;
            String str2 = this.addressText;
            int hashCode4 = (hashCode3 + (str2 == null ? 0 : str2.hashCode())) * 31;
            GeoPoint geoPoint = this.location;
            return hashCode4 + (geoPoint != null ? geoPoint.hashCode() : 0);
        }

        @Override
        public String toString() {
            return new StringBuilder("NavigateToAddress(siteId=").append(this.siteId).append(", line1=").append(this.line1).append(", address=")
                    .append(this.address).append(", addressText=").append(this.addressText).append(", location=").append(this.location).append(')')
                    .toString();
        }
    }

    /**
     * The public constructor can still create more instances, and these are not equal to INSTANCE
     * because equality is by identity.
     */
    public static final class Undo extends LocationParams {

        public static final Undo INSTANCE = new Undo();

        public Undo() {
            super(null);
        }
    }

    public static final class Cancel extends LocationParams {

        public static final Cancel INSTANCE = new Cancel();

        public Cancel() {
            super(null);
        }
    }

    public static final class Confirm extends LocationParams {

        public static final Confirm INSTANCE = new Confirm();

        public Confirm() {
            super(null);
        }
    }

    public static final class Clear extends LocationParams {

        public static final Clear INSTANCE = new Clear();

        public Clear() {
            super(null);
        }
    }

    public static final class Skip extends LocationParams {

        public static final Skip INSTANCE = new Skip();

        public Skip() {
            super(null);
        }
    }

    public static final class Retry extends LocationParams {

        public static final Retry INSTANCE = new Retry();

        public Retry() {
            super(null);
        }
    }

    public static final class Dismiss extends LocationParams {

        public static final Dismiss INSTANCE = new Dismiss();

        public Dismiss() {
            super(null);
        }
    }

    public static final class Start extends LocationParams {

        public static final Start INSTANCE = new Start();

        public Start() {
            super(null);
        }
    }

    public static final class Finish extends LocationParams {

        public static final Finish INSTANCE = new Finish();

        public Finish() {
            super(null);
        }
    }

    public static final class Reset extends LocationParams {

        public static final Reset INSTANCE = new Reset();

        public Reset() {
            super(null);
        }
    }

    /**
     * Abstract action that exposes a position and a comment and lets callers mark it deleted;
     * NoSignature is the nested implementation.
     */
    public static abstract class SignatureAction extends LocationParams {
        public SignatureAction() {
            super(null);
        }

        public abstract String getComment();

        public abstract int getPosition();

        public abstract void setDeleted(boolean z);

        public static final class NoSignature extends SignatureAction {
            /**
             * Nullable; hashCode uses 0 for it when null.
             */
            public final String comment;
            public boolean deleted;
            public final int position;

            /**
             * i acts as a defaults mask. For example, NoSignature(1, null, true, 4) starts with
             * deleted false, while mask 0 keeps deleted true.
             */
            public NoSignature(int position, String str, boolean deleted, int i) {
                // bit 4 of the defaults mask selects the default value for deleted
                boolean deletedValue = (i & 4) != 0 ? false : deleted;
                this.position = position;
                this.comment = str;
                this.deleted = deletedValue;
            }

            @Override
            public boolean equals(Object o) {
                if (this == o) {
                    return true;
                }
                if (!(o instanceof NoSignature)) {
                    return false;
                }
                NoSignature noSignature = (NoSignature) o;
                if (this.position != noSignature.position) {
                    return false;
                }
                if (!Intrinsics.areEqual(this.comment, noSignature.comment)) {
                    return false;
                }
                return this.deleted == noSignature.deleted;
            }

            @Override
            public String getComment() {
                return this.comment;
            }

            @Override
            public int getPosition() {
                return this.position;
            }

            @Override
            public void setDeleted(boolean deleted) {
                this.deleted = deleted;
            }

            @Override
            public int hashCode() {
                int hashCode = this.position * 31;
                String str = this.comment;
                int position = (hashCode + (str == null ? 0 : str.hashCode())) * 31;
                int i = this.deleted ? 1 : 0;
                return position + (i != 0 ? 1 : i);
            }

            @Override
            public String toString() {
                return new StringBuilder("NoSignature(position=").append(this.position).append(", comment=").append(this.comment)
                        .append(", deleted=").append(this.deleted).append(')').toString();
            }
        }
    }
}
