/*
 * Protocol buffer lite message with a comparison type, a flag and three string fields: name,
 * address and label. A bit in bitField0_ records whether each field is present, and comparison
 * numbers with no constant fall back to UNKNOWN_COMPARISON_TYPE. dynamicMethod is the single entry
 * point the lite runtime calls to get instances, builders, the default instance and message info.
 */
package com.instabug.library;

public final class ComparisonRule extends GeneratedMessageLite<ComparisonRule, Builder> implements MessageLiteOrBuilder2 {
    /**
     * Shared default registered with GeneratedMessageLite in the static block; getDefaultInstance
     * and defaultInstance both return it.
     */
    private static final ComparisonRule DEFAULT_INSTANCE;
    private String address_ = "";
    /**
     * Presence bits: 1 for comparison type, 2 for flag, 4 for name, 8 for address, 16 for label.
     */
    private int bitField0_;
    private int comparisonType_;
    private boolean flag_;
    private String label_ = "";
    private String name_ = "";

    static {
        ComparisonRule defaultInstance = new ComparisonRule();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(ComparisonRule.class, defaultInstance);
    }

    public final boolean hasComparisonType() {
        return (this.bitField0_ & 1) != 0;
    }

    /**
     * Maps the stored number through forNumber; a number with no matching constant yields
     * UNKNOWN_COMPARISON_TYPE instead of null.
     */
    public final ValueExistsPredicate getComparisonType() {
        ValueExistsPredicate forNumber = ValueExistsPredicate.forNumber(this.comparisonType_);
        return forNumber == null ? ValueExistsPredicate.UNKNOWN_COMPARISON_TYPE : forNumber;
    }

    public final boolean hasFlag() {
        return (this.bitField0_ & 2) != 0;
    }

    public final boolean getFlag() {
        return this.flag_;
    }

    public final boolean hasName() {
        return (this.bitField0_ & 4) != 0;
    }

    public final String getName() {
        return this.name_;
    }

    public final boolean hasAddress() {
        return (this.bitField0_ & 8) != 0;
    }

    public final String getAddress() {
        return this.address_;
    }

    public final boolean hasLabel() {
        return (this.bitField0_ & 16) != 0;
    }

    public final String getLabel() {
        return this.label_;
    }

    public static ComparisonRule getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static ComparisonRule defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(int i, Object obj, Object obj2) {
        // The request code is shifted down by one. Code 1 gives the byte 1, 3 the message info, 4
        // a new message, 5 a new Builder and 6 the default instance; every other code gives null.
        int i2 = i - 1;
        if (i2 == 0) {
            return (byte) 1;
        }
        if (i2 != 2) {
            if (i2 == 3) {
                return new ComparisonRule();
            }
            if (i2 != 4) {
                return i2 != 5 ? null : DEFAULT_INSTANCE;
            } else {
                return new Builder(0);
            }
        } else {
            Object[] objects = new Object[7];
            objects[0] = "";
            objects[1] = "";
            ValueExistsPredicate comparisonType = ValueExistsPredicate.UNKNOWN_COMPARISON_TYPE;
            objects[2] = ValueExistsPredicateVerifier.INSTANCE;
            objects[3] = "";
            objects[4] = "";
            objects[5] = "";
            objects[6] = "";
            return new RawMessageInfo(DEFAULT_INSTANCE, "", objects);
        }
    }
}
