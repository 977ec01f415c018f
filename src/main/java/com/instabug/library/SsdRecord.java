/*
 * Immutable record of eight string fields with value equality, hashing and a string form labelled
 * "SSD"; id, number and designQuantity must be non-null, and the other five may be null.
 */
package com.instabug.library;

import kotlin.jvm.internal.Intrinsics;

public final class SsdRecord {
    public final String batched;
    public final String designQuantity;
    public final String id;
    public final String material;
    public final String moisture;
    public final String number;
    public final String required;
    public final String variation;

    public SsdRecord(
        String id,
        String number,
        String material,
        String designQuantity,
        String required,
        String batched,
        String variation,
        String moisture
    ) {
        // A null id, number or designQuantity throws here, naming the parameter, before any field
        // is assigned; the non-null id is what lets hashCode call id.hashCode() directly.
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(number, "number");
        Intrinsics.checkNotNullParameter(designQuantity, "designQuantity");
        this.id = id;
        this.number = number;
        this.material = material;
        this.designQuantity = designQuantity;
        this.required = required;
        this.batched = batched;
        this.variation = variation;
        this.moisture = moisture;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof SsdRecord)) {
            return false;
        } else {
            SsdRecord otherRecord = (SsdRecord) other;
            // Fields are compared one by one with null-safe areEqual, stopping at the first
            // mismatch; two records are equal only when all eight fields match.
            if (!Intrinsics.areEqual(this.id, otherRecord.id)) {
                return false;
            } else if (!Intrinsics.areEqual(this.number, otherRecord.number)) {
                return false;
            } else if (!Intrinsics.areEqual(this.material, otherRecord.material)) {
                return false;
            } else if (!Intrinsics.areEqual(this.designQuantity, otherRecord.designQuantity)) {
                return false;
            } else if (!Intrinsics.areEqual(this.required, otherRecord.required)) {
                return false;
            } else if (!Intrinsics.areEqual(this.batched, otherRecord.batched)) {
                return false;
            } else if (!Intrinsics.areEqual(this.variation, otherRecord.variation)) {
                return false;
            } else {
                if (!Intrinsics.areEqual(this.moisture, otherRecord.moisture)) {
                    return false;
                }
                return true;
            }
        }
    }

    @Override
    public int hashCode() {
        // Each step adds a field's hash and multiplies by 31, so id's hash ends up multiplied by
        // 31 to the seventh power and moisture's hash is added last with no multiplier;
        // Objects.hashCode maps null to 0, and int overflow wraps silently.
        int result = id.hashCode() * 31;
        result = (result + java.util.Objects.hashCode(number)) * 31;
        result = (result + java.util.Objects.hashCode(material)) * 31;
        result = (result + java.util.Objects.hashCode(designQuantity)) * 31;
        result = (result + java.util.Objects.hashCode(required)) * 31;
        result = (result + java.util.Objects.hashCode(batched)) * 31;
        result = (result + java.util.Objects.hashCode(variation)) * 31;
        // moisture may be null, as the constructor allows, so it is hashed like the other fields.
        return java.util.Objects.hashCode(moisture) + result;
    }

    @Override
    public String toString() {
        // Prints every field, with null ones shown as "null", in the form SSD(id=..., number=...,
        // ..., moisture=...).
        StringBuilder toString = new StringBuilder("SSD(id=");
        toString.append(id);
        toString.append(", number=");
        toString.append(number);
        toString.append(", material=");
        toString.append(material);
        toString.append(", designQuantity=");
        toString.append(designQuantity);
        toString.append(", required=");
        toString.append(required);
        toString.append(", batched=");
        toString.append(batched);
        toString.append(", variation=");
        toString.append(variation);
        toString.append(", moisture=");
        toString.append(moisture);
        toString.append(')');
        return toString.toString();
    }
}
