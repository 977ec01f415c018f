/*
 * Holds lookup tables that turn enum constants into small case numbers. Each array is sized to its
 * enum's value count, is indexed by a constant's ordinal, and stores 1, 2, 3 and so on in the
 * order the constants are listed here, while every slot not assigned keeps 0. All tables are
 * filled once, in this order, when the class is first initialized. Each assignment sits in its own
 * try block catching NoSuchFieldError, so a constant missing from its enum at run time leaves its
 * slot 0 and the remaining entries are still filled.
 */
package com.instabug.library;

public class FirestoreSwitchMaps {
    /**
     * Each array is indexed by ordinals of the enum named in its field name, as the assignments
     * below show.
     */
    public static final int[] $SwitchMap$com$google$firestore$v1$ListenResponse$ResponseTypeCase;
    public static final int[] $SwitchMap$com$instabug$library$TargetChangeProto$ChangeType;
    public static final int[] $SwitchMap$com$instabug$library$StructuredQueryProto$Direction;
    public static final int[] $SwitchMap$com$instabug$library$StructuredQueryProto$FieldFilter$Operator;
    public static final int[] $SwitchMap$com$google$firebase$firestore$core$i$a;
    public static final int[] $SwitchMap$com$instabug$library$StructuredQueryProto$UnaryFilter$Operator;
    public static final int[] $SwitchMap$com$instabug$library$StructuredQueryProto$Filter$FilterTypeCase;
    public static final int[] $SwitchMap$com$instabug$library$QueryPurpose;
    public static final int[] $SwitchMap$com$google$firestore$v1$DocumentTransform$FieldTransform$TransformTypeCase;
    public static final int[] $SwitchMap$com$google$firestore$v1$Precondition$ConditionTypeCase;
    public static final int[] $SwitchMap$com$instabug$library$WriteProto$OperationCase;

    static {
        // This table is sized by UnboxedEnums' values helper for this type and is indexed through
        // UnboxedEnums.ordinal with the numbers 1 to 6, not through enum constants. The slot for
        // ordinal(k) receives k here, so in this table the stored case equals the argument.
        $SwitchMap$com$google$firestore$v1$ListenResponse$ResponseTypeCase = new int[UnboxedEnums.com$google$firestore$v1$ListenResponse$ResponseTypeCase$s$values().length];
        try {
            // Worked example: if UnboxedEnums.ordinal(1) returns an index i, entry i becomes 1. An
            // index outside the array would throw ArrayIndexOutOfBoundsException, which these
            // catch blocks do not handle.
            $SwitchMap$com$google$firestore$v1$ListenResponse$ResponseTypeCase[UnboxedEnums.ordinal(1)] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$com$google$firestore$v1$ListenResponse$ResponseTypeCase[UnboxedEnums.ordinal(2)] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$com$google$firestore$v1$ListenResponse$ResponseTypeCase[UnboxedEnums.ordinal(3)] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$com$google$firestore$v1$ListenResponse$ResponseTypeCase[UnboxedEnums.ordinal(4)] = 4;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$com$google$firestore$v1$ListenResponse$ResponseTypeCase[UnboxedEnums.ordinal(5)] = 5;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$com$google$firestore$v1$ListenResponse$ResponseTypeCase[UnboxedEnums.ordinal(6)] = 6;
        } catch (NoSuchFieldError ignored) {
        }
        // The six change types get cases 1 to 6; for example, REMOVE's ordinal slot holds 3.
        $SwitchMap$com$instabug$library$TargetChangeProto$ChangeType = new int[TargetChangeProto.ChangeType.values().length];
        try {
            // ordinal() gives a constant's position in its enum, so the slot index follows the
            // enum's declaration order while the stored number does not. Reordering the enum
            // therefore keeps NO_CHANGE at case 1.
            $SwitchMap$com$instabug$library$TargetChangeProto$ChangeType[TargetChangeProto.ChangeType.NO_CHANGE.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$com$instabug$library$TargetChangeProto$ChangeType[TargetChangeProto.ChangeType.ADD.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$com$instabug$library$TargetChangeProto$ChangeType[TargetChangeProto.ChangeType.REMOVE.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$com$instabug$library$TargetChangeProto$ChangeType[TargetChangeProto.ChangeType.CURRENT.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$com$instabug$library$TargetChangeProto$ChangeType[TargetChangeProto.ChangeType.RESET.ordinal()] = 5;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            // UNRECOGNIZED gets its own case, 6, so it stays distinct from the unassigned value 0.
            $SwitchMap$com$instabug$library$TargetChangeProto$ChangeType[TargetChangeProto.ChangeType.UNRECOGNIZED.ordinal()] = 6;
        } catch (NoSuchFieldError ignored) {
        }
        // Only two directions are assigned: ASCENDING maps to 1 and DESCENDING to 2. The array is
        // still sized by values().length, so any further Direction value fits without an index
        // error and reads 0.
        $SwitchMap$com$instabug$library$StructuredQueryProto$Direction = new int[StructuredQueryProto.Direction.values().length];
        try {
            $SwitchMap$com$instabug$library$StructuredQueryProto$Direction[StructuredQueryProto.Direction.ASCENDING.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$com$instabug$library$StructuredQueryProto$Direction[StructuredQueryProto.Direction.DESCENDING.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        // The ten field-filter operators get cases 1 to 10 in the listed order, so
        // GREATER_THAN_OR_EQUAL is 5 and GREATER_THAN is 6 in this table.
        $SwitchMap$com$instabug$library$StructuredQueryProto$FieldFilter$Operator = new int[StructuredQueryProto.FieldFilter.Operator.values().length];
        try {
            // Adding a new operator to the enum grows this array through values().length, but the
            // new constant's slot stays 0 until an assignment for it is added here.
            $SwitchMap$com$instabug$library$StructuredQueryProto$FieldFilter$Operator[StructuredQueryProto.FieldFilter.Operator.LESS_THAN.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$com$instabug$library$StructuredQueryProto$FieldFilter$Operator[StructuredQueryProto.FieldFilter.Operator.LESS_THAN_OR_EQUAL.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$com$instabug$library$StructuredQueryProto$FieldFilter$Operator[StructuredQueryProto.FieldFilter.Operator.EQUAL.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$com$instabug$library$StructuredQueryProto$FieldFilter$Operator[StructuredQueryProto.FieldFilter.Operator.NOT_EQUAL.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$com$instabug$library$StructuredQueryProto$FieldFilter$Operator[StructuredQueryProto.FieldFilter.Operator.GREATER_THAN_OR_EQUAL.ordinal()] = 5;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$com$instabug$library$StructuredQueryProto$FieldFilter$Operator[StructuredQueryProto.FieldFilter.Operator.GREATER_THAN.ordinal()] = 6;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$com$instabug$library$StructuredQueryProto$FieldFilter$Operator[StructuredQueryProto.FieldFilter.Operator.ARRAY_CONTAINS.ordinal()] = 7;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$com$instabug$library$StructuredQueryProto$FieldFilter$Operator[StructuredQueryProto.FieldFilter.Operator.IN.ordinal()] = 8;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$com$instabug$library$StructuredQueryProto$FieldFilter$Operator[StructuredQueryProto.FieldFilter.Operator.ARRAY_CONTAINS_ANY.ordinal()] = 9;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            // NOT_IN is last at 10. The catch lets this table load against an enum that lacks
            // NOT_IN, leaving it unmapped.
            $SwitchMap$com$instabug$library$StructuredQueryProto$FieldFilter$Operator[StructuredQueryProto.FieldFilter.Operator.NOT_IN.ordinal()] = 10;
        } catch (NoSuchFieldError ignored) {
        }
        // A second operator table, for com.google.firebase.firestore.core.i.a. It holds the same
        // ten names as the proto operator table but is numbered on its own, so a number read here
        // is only meaningful against this table's cases.
        $SwitchMap$com$google$firebase$firestore$core$i$a = new int[com.google.firebase.firestore.core.i.a.values().length];
        try {
            $SwitchMap$com$google$firebase$firestore$core$i$a[com.google.firebase.firestore.core.i.a.LESS_THAN.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$com$google$firebase$firestore$core$i$a[com.google.firebase.firestore.core.i.a.LESS_THAN_OR_EQUAL.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$com$google$firebase$firestore$core$i$a[com.google.firebase.firestore.core.i.a.EQUAL.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$com$google$firebase$firestore$core$i$a[com.google.firebase.firestore.core.i.a.NOT_EQUAL.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            // GREATER_THAN takes 5 here and GREATER_THAN_OR_EQUAL takes 6, the reverse of the
            // proto table. All other operators carry the same numbers in both tables, 1 to 4 and 7
            // to 10.
            $SwitchMap$com$google$firebase$firestore$core$i$a[com.google.firebase.firestore.core.i.a.GREATER_THAN.ordinal()] = 5;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$com$google$firebase$firestore$core$i$a[com.google.firebase.firestore.core.i.a.GREATER_THAN_OR_EQUAL.ordinal()] = 6;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$com$google$firebase$firestore$core$i$a[com.google.firebase.firestore.core.i.a.ARRAY_CONTAINS.ordinal()] = 7;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$com$google$firebase$firestore$core$i$a[com.google.firebase.firestore.core.i.a.IN.ordinal()] = 8;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$com$google$firebase$firestore$core$i$a[com.google.firebase.firestore.core.i.a.ARRAY_CONTAINS_ANY.ordinal()] = 9;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$com$google$firebase$firestore$core$i$a[com.google.firebase.firestore.core.i.a.NOT_IN.ordinal()] = 10;
        } catch (NoSuchFieldError ignored) {
        }
        // Unary operators map IS_NAN to 1, IS_NULL to 2, IS_NOT_NAN to 3 and IS_NOT_NULL to 4.
        // Only these four are assigned, so any other Operator value, whatever its ordinal, reads 0
        // from this table.
        $SwitchMap$com$instabug$library$StructuredQueryProto$UnaryFilter$Operator = new int[StructuredQueryProto.UnaryFilter.Operator.values().length];
        try {
            $SwitchMap$com$instabug$library$StructuredQueryProto$UnaryFilter$Operator[StructuredQueryProto.UnaryFilter.Operator.IS_NAN.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$com$instabug$library$StructuredQueryProto$UnaryFilter$Operator[StructuredQueryProto.UnaryFilter.Operator.IS_NULL.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$com$instabug$library$StructuredQueryProto$UnaryFilter$Operator[StructuredQueryProto.UnaryFilter.Operator.IS_NOT_NAN.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$com$instabug$library$StructuredQueryProto$UnaryFilter$Operator[StructuredQueryProto.UnaryFilter.Operator.IS_NOT_NULL.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {
        }
        // The filter kinds COMPOSITE_FILTER, FIELD_FILTER and UNARY_FILTER map to 1, 2 and 3, and
        // any other FilterTypeCase value reads 0.
        $SwitchMap$com$instabug$library$StructuredQueryProto$Filter$FilterTypeCase = new int[StructuredQueryProto.Filter.FilterTypeCase.values().length];
        try {
            $SwitchMap$com$instabug$library$StructuredQueryProto$Filter$FilterTypeCase[StructuredQueryProto.Filter.FilterTypeCase.COMPOSITE_FILTER.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$com$instabug$library$StructuredQueryProto$Filter$FilterTypeCase[StructuredQueryProto.Filter.FilterTypeCase.FIELD_FILTER.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$com$instabug$library$StructuredQueryProto$Filter$FilterTypeCase[StructuredQueryProto.Filter.FilterTypeCase.UNARY_FILTER.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        // The query purposes LISTEN, EXISTENCE_FILTER_MISMATCH and LIMBO_RESOLUTION get 1, 2 and
        // 3. Any purpose outside these three reads 0 and so matches none of those cases.
        $SwitchMap$com$instabug$library$QueryPurpose = new int[QueryPurpose.values().length];
        try {
            $SwitchMap$com$instabug$library$QueryPurpose[QueryPurpose.LISTEN.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$com$instabug$library$QueryPurpose[QueryPurpose.EXISTENCE_FILTER_MISMATCH.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$com$instabug$library$QueryPurpose[QueryPurpose.LIMBO_RESOLUTION.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        // Transform cases go through UnboxedEnums.ordinal like the first table, but the arguments
        // come in the order 1, 5, 6, 2. The stored number is therefore the listing position, not
        // the argument: slot ordinal(5) holds 2, slot ordinal(6) holds 3 and slot ordinal(2) holds
        // 4, and any slot not named keeps 0.
        $SwitchMap$com$google$firestore$v1$DocumentTransform$FieldTransform$TransformTypeCase = new int[UnboxedEnums.com$google$firestore$v1$DocumentTransform$FieldTransform$TransformTypeCase$s$values().length];
        try {
            // Case 1 comes from ordinal(1), the same as in the first table, so only the later
            // three entries differ between argument and stored number.
            $SwitchMap$com$google$firestore$v1$DocumentTransform$FieldTransform$TransformTypeCase[UnboxedEnums.ordinal(1)] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$com$google$firestore$v1$DocumentTransform$FieldTransform$TransformTypeCase[UnboxedEnums.ordinal(5)] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$com$google$firestore$v1$DocumentTransform$FieldTransform$TransformTypeCase[UnboxedEnums.ordinal(6)] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$com$google$firestore$v1$DocumentTransform$FieldTransform$TransformTypeCase[UnboxedEnums.ordinal(2)] = 4;
        } catch (NoSuchFieldError ignored) {
        }
        // Precondition cases are listed as 2, 1, 3, so slot ordinal(2) holds 1, slot ordinal(1)
        // holds 2 and slot ordinal(3) holds 3.
        $SwitchMap$com$google$firestore$v1$Precondition$ConditionTypeCase = new int[UnboxedEnums.com$google$firestore$v1$Precondition$ConditionTypeCase$s$values().length];
        try {
            $SwitchMap$com$google$firestore$v1$Precondition$ConditionTypeCase[UnboxedEnums.ordinal(2)] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$com$google$firestore$v1$Precondition$ConditionTypeCase[UnboxedEnums.ordinal(1)] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$com$google$firestore$v1$Precondition$ConditionTypeCase[UnboxedEnums.ordinal(3)] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        // The write operations UPDATE, DELETE and VERIFY map to 1, 2 and 3, and other
        // OperationCase values read 0.
        $SwitchMap$com$instabug$library$WriteProto$OperationCase = new int[WriteProto.OperationCase.values().length];
        try {
            $SwitchMap$com$instabug$library$WriteProto$OperationCase[WriteProto.OperationCase.UPDATE.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$com$instabug$library$WriteProto$OperationCase[WriteProto.OperationCase.DELETE.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$com$instabug$library$WriteProto$OperationCase[WriteProto.OperationCase.VERIFY.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {
        }
    }
}
