/*
 * Represents enum-like choices as plain ints numbered from 1, with 0 treated as invalid. Each
 * table field is filled lazily by its getter with the values 1..n through createIndexMap, and each
 * values method returns a clone of that table. The helpers convert between these ints and
 * positions or names: enumOrdinal and matchesEnum reject 0 by throwing a NullPointerException,
 * compactionValueOf maps four names to 1..4, and limitToName maps 1 and 2 back to names. Every
 * getter locks the class object, so the first call builds a table and later calls reuse it.
 */
package com.instabug.library;

import java.util.Objects;

public class ListenResponseCases {
    /**
     * Each table starts null and holds 1..n once its getter runs; the getters return this shared
     * array itself, so a caller writing into it changes what every later caller sees, while the
     * values methods hand out copies.
     */
    public static int[] dimensionBehaviourMap;
    public static int[] runTypeMap;
    public static int[] attributeTypeMap;
    public static int[] abstractIteratorStateMap;
    public static int[] documentTypeCaseMap;
    public static int[] loggerLevelMap;
    public static int[] transformTypeCaseMap;
    public static int[] responseTypeCaseMap;
    public static int[] conditionTypeCaseMap;
    public static int[] phoneNumberFormatMap;
    public static int[] phoneNumberTypeMap;
    public static int[] decoderTableMap;
    public static int[] dataMatrixModeMap;
    public static int[] pdf417ModeMap;
    public static int[] compactionMap;
    public static int[] annotationViewMap;
    public static int[] riskAssessmentStatusMap;
    public static int[] commentsStateMap;
    public static int[] negotiationTypeMap;

    /**
     * Cloning on every call gives a fresh {1, 2, 3, 4}; editing the returned array leaves the
     * cached dimensionBehaviourMap untouched.
     */
    public static int[] androidx$constraintlayout$core$widgets$ConstraintWidget$DimensionBehaviour$s$values() {
        return (int[]) getDimensionBehaviourMap().clone();
    }

    public static int[] androidx$constraintlayout$core$widgets$analyzer$WidgetRun$RunType$s$values() {
        return (int[]) getRunTypeMap().clone();
    }

    public static int[] androidx$constraintlayout$widget$ConstraintAttribute$AttributeType$s$values() {
        return (int[]) getAttributeTypeMap().clone();
    }

    public static int[] com$google$common$collect$AbstractIterator$State$s$values() {
        return (int[]) getAbstractIteratorStateMap().clone();
    }

    public static int[] com$google$firebase$firestore$proto$MaybeDocument$DocumentTypeCase$s$values() {
        return (int[]) getDocumentTypeCaseMap().clone();
    }

    public static int[] com$google$firebase$firestore$util$Logger$Level$s$values() {
        return (int[]) getLoggerLevelMap().clone();
    }

    public static int[] com$google$firestore$v1$DocumentTransform$FieldTransform$TransformTypeCase$s$values() {
        return (int[]) getTransformTypeCaseMap().clone();
    }

    public static int[] com$google$firestore$v1$ListenResponse$ResponseTypeCase$s$values() {
        return (int[]) getResponseTypeCaseMap().clone();
    }

    public static int[] com$google$firestore$v1$Precondition$ConditionTypeCase$s$values() {
        return (int[]) getConditionTypeCaseMap().clone();
    }

    public static int[] com$google$i18n$phonenumbers$PhoneNumberUtil$PhoneNumberFormat$s$values() {
        return (int[]) getPhoneNumberFormatMap().clone();
    }

    public static int[] com$google$i18n$phonenumbers$PhoneNumberUtil$PhoneNumberType$s$values() {
        return (int[]) getPhoneNumberTypeMap().clone();
    }

    public static int[] com$google$zxing$aztec$decoder$Decoder$Table$s$values() {
        return (int[]) getDecoderTableMap().clone();
    }

    public static int[] com$google$zxing$datamatrix$decoder$DecodedBitStreamParser$Mode$s$values() {
        return (int[]) getDataMatrixModeMap().clone();
    }

    public static int[] com$google$zxing$pdf417$decoder$DecodedBitStreamParser$Mode$s$values() {
        return (int[]) getPdf417ModeMap().clone();
    }

    /**
     * Name lookup for the four-value table returned by the method below: "BYTE" yields 3, which
     * sits at index 2 of the {1, 2, 3, 4} array.
     */
    public static int com$google$zxing$pdf417$encoder$Compaction$s$valueOf(String s) {
        return compactionValueOf(s);
    }

    public static int[] com$google$zxing$pdf417$encoder$Compaction$s$values() {
        return (int[]) getCompactionMap().clone();
    }

    public static int[] com$instabug$library$annotation$AnnotationView$b$s$values() {
        return (int[]) getAnnotationViewMap().clone();
    }

    /**
     * Two-entry table, so the result is a copy of {1, 2}.
     */
    public static int[] io$grpc$okhttp$NegotiationType$s$values() {
        return (int[]) getNegotiationTypeMap().clone();
    }

    public static int[] com$rsm$k$common$payload$ui$RiskAssessmentStatus$s$values() {
        return (int[]) getRiskAssessmentStatusMap().clone();
    }

    public static int[] com$rsm$k$common$payload$ui$comments$CommentsState$s$values() {
        return (int[]) getCommentsStateMap().clone();
    }

    /**
     * Enforces the rule that 0 is never a valid encoded value; any nonzero int, even a negative
     * one, passes.
     */
    public static void checkNotZero(int i) {
        if (i == 0) {
            // throw null raises a NullPointerException, so callers see that exception type for a
            // zero rather than an IllegalArgumentException.
            throw null;
        }
    }

    /**
     * Matching is exact and case-sensitive: "TEXT" gives 2, while "text" falls through to the
     * IllegalArgumentException. A null name fails first with a NullPointerException carrying "Name
     * is null".
     */
    public static int compactionValueOf(String str) {
        Objects.requireNonNull(str, "Name is null");
        if (str.equals("AUTO")) {
            return 1;
        }
        if (str.equals("TEXT")) {
            return 2;
        }
        if (str.equals("BYTE")) {
            return 3;
        }
        if (str.equals("NUMERIC")) {
            return 4;
        }
        // The message is the fixed prefix followed by the rejected name, so input "AUTO2" appears
        // at its end.
        throw new IllegalArgumentException("No enum constant com.google.zxing.pdf417.encoder.Compaction.".concat(str));
    }

    /**
     * Builds the 1-based table: createIndexMap(4) walks index 0..3 and stores index + 1, giving
     * {1, 2, 3, 4}. A size of 0 yields an empty array, and a negative size makes the allocation
     * throw NegativeArraySizeException.
     */
    public static int[] createIndexMap(int i) {
        int[] indexMap = new int[i];
        for (int index = 0; index < i; index++) {
            indexMap[index] = index + 1;
        }
        return indexMap;
    }

    /**
     * Converts a 1-based value back to a 0-based position: 3 becomes 2 and 1 becomes 0, while 0 is
     * rejected by checkNotZero before the subtraction.
     */
    public static int enumOrdinal(int i) {
        checkNotZero(i);
        return i - 1;
    }

    /**
     * The static synchronized method already holds the ListenResponseCases.class monitor, and the
     * inner block re-enters that same monitor, which Java allows. Inside it, the null check and
     * the assignment run as one step, so the first caller builds {1, 2, 3, 4} and every later
     * caller gets that same array.
     */
    public static synchronized int[] getAbstractIteratorStateMap() {
        synchronized (ListenResponseCases.class) {
            if (abstractIteratorStateMap == null) {
                abstractIteratorStateMap = createIndexMap(4);
            }
        }
        return abstractIteratorStateMap;
    }

    public static synchronized int[] getAnnotationViewMap() {
        synchronized (ListenResponseCases.class) {
            if (annotationViewMap == null) {
                annotationViewMap = createIndexMap(7);
            }
        }
        return annotationViewMap;
    }

    public static synchronized int[] getAttributeTypeMap() {
        synchronized (ListenResponseCases.class) {
            if (attributeTypeMap == null) {
                attributeTypeMap = createIndexMap(8);
            }
        }
        return attributeTypeMap;
    }

    public static synchronized int[] getCommentsStateMap() {
        synchronized (ListenResponseCases.class) {
            if (commentsStateMap == null) {
                commentsStateMap = createIndexMap(3);
            }
        }
        return commentsStateMap;
    }

    public static synchronized int[] getCompactionMap() {
        synchronized (ListenResponseCases.class) {
            if (compactionMap == null) {
                compactionMap = createIndexMap(4);
            }
        }
        return compactionMap;
    }

    public static synchronized int[] getConditionTypeCaseMap() {
        synchronized (ListenResponseCases.class) {
            if (conditionTypeCaseMap == null) {
                conditionTypeCaseMap = createIndexMap(3);
            }
        }
        return conditionTypeCaseMap;
    }

    public static synchronized int[] getDataMatrixModeMap() {
        synchronized (ListenResponseCases.class) {
            if (dataMatrixModeMap == null) {
                dataMatrixModeMap = createIndexMap(7);
            }
        }
        return dataMatrixModeMap;
    }

    public static synchronized int[] getDecoderTableMap() {
        synchronized (ListenResponseCases.class) {
            if (decoderTableMap == null) {
                decoderTableMap = createIndexMap(6);
            }
        }
        return decoderTableMap;
    }

    public static synchronized int[] getDimensionBehaviourMap() {
        synchronized (ListenResponseCases.class) {
            if (dimensionBehaviourMap == null) {
                dimensionBehaviourMap = createIndexMap(4);
            }
        }
        return dimensionBehaviourMap;
    }

    public static synchronized int[] getDocumentTypeCaseMap() {
        synchronized (ListenResponseCases.class) {
            if (documentTypeCaseMap == null) {
                documentTypeCaseMap = createIndexMap(4);
            }
        }
        return documentTypeCaseMap;
    }

    public static synchronized int[] getLoggerLevelMap() {
        synchronized (ListenResponseCases.class) {
            if (loggerLevelMap == null) {
                loggerLevelMap = createIndexMap(3);
            }
        }
        return loggerLevelMap;
    }

    public static synchronized int[] getNegotiationTypeMap() {
        synchronized (ListenResponseCases.class) {
            if (negotiationTypeMap == null) {
                negotiationTypeMap = createIndexMap(2);
            }
        }
        return negotiationTypeMap;
    }

    public static synchronized int[] getPdf417ModeMap() {
        synchronized (ListenResponseCases.class) {
            if (pdf417ModeMap == null) {
                pdf417ModeMap = createIndexMap(6);
            }
        }
        return pdf417ModeMap;
    }

    public static synchronized int[] getPhoneNumberFormatMap() {
        synchronized (ListenResponseCases.class) {
            if (phoneNumberFormatMap == null) {
                phoneNumberFormatMap = createIndexMap(4);
            }
        }
        return phoneNumberFormatMap;
    }

    public static synchronized int[] getPhoneNumberTypeMap() {
        synchronized (ListenResponseCases.class) {
            if (phoneNumberTypeMap == null) {
                // Largest table here, with twelve entries {1, ..., 12}.
                phoneNumberTypeMap = createIndexMap(12);
            }
        }
        return phoneNumberTypeMap;
    }

    public static synchronized int[] getResponseTypeCaseMap() {
        synchronized (ListenResponseCases.class) {
            if (responseTypeCaseMap == null) {
                responseTypeCaseMap = createIndexMap(6);
            }
        }
        return responseTypeCaseMap;
    }

    public static synchronized int[] getRiskAssessmentStatusMap() {
        synchronized (ListenResponseCases.class) {
            if (riskAssessmentStatusMap == null) {
                riskAssessmentStatusMap = createIndexMap(4);
            }
        }
        return riskAssessmentStatusMap;
    }

    public static synchronized int[] getRunTypeMap() {
        synchronized (ListenResponseCases.class) {
            if (runTypeMap == null) {
                runTypeMap = createIndexMap(4);
            }
        }
        return runTypeMap;
    }

    public static synchronized int[] getTransformTypeCaseMap() {
        synchronized (ListenResponseCases.class) {
            if (transformTypeCaseMap == null) {
                transformTypeCaseMap = createIndexMap(7);
            }
        }
        return transformTypeCaseMap;
    }

    /**
     * Maps 1 to "LIMIT_TO_FIRST" and 2 to "LIMIT_TO_LAST"; the test is written as i != 1, so the
     * value 1 skips the block and returns at the end.
     */
    public static String limitToName(int i) {
        if (i != 1) {
            if (i == 2) {
                return "LIMIT_TO_LAST";
            }
            // Every value other than 1 and 2, including 0 and negatives, ends here and raises a
            // NullPointerException.
            throw null;
        }
        return "LIMIT_TO_FIRST";
    }

    /**
     * Compares an encoded value with an expected one: matchesEnum(2, 2) is true and matchesEnum(3,
     * 2) is false. Only i is checked for zero, so a zero expected value never matches a valid i.
     */
    public static boolean matchesEnum(int i, int expected) {
        if (i != 0) {
            return i == expected;
        }
        throw null;
    }
}
