/*
 * Holds one region's settings as read from JSON under the serialized name on each field. The
 * fields are mutable and reached through getters and setters, and equals, hashCode and toString
 * are based on their values. The long constructor takes every field plus a bit mask that swaps
 * chosen arguments for defaults, and the no-argument constructor calls it with every mask bit set.
 * equals and hashCode walk the same fields in the same order, so a new field must go into both,
 * and into toString, or equal objects may hash differently. systemId and the two pour lists must
 * stay non-null because hashCode dereferences them.
 */
package com.instabug.library;

import com.google.gson.annotations.SerializedName;
import java.util.List;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

/**
 * Every field can change after construction through a setter, and hashCode reads every field, so
 * an instance kept as a key in a hash-based collection must not be changed while it is there.
 */
public final class RegionApiObject {

    /** Id of the region */
    @SerializedName("id")
    private String id;
    /** System id of the region */
    @SerializedName("system_id")
    private String systemId;
    /** Full name of the region */
    @SerializedName("full_name")
    private String fullName;
    /** Dispatch phone number */
    @SerializedName("dispatch_phone_number")
    private String dispatchPhoneNumber;
    /** Default grout item id */
    @SerializedName("default_grout_item_id")
    private String defaultGroutItemId;
    /** Default grout item external id */
    @SerializedName("default_grout_item_external_id")
    private String defaultGroutItemExternalId;
    /** Default uom of the product item */
    @SerializedName("default_product_item_uom")
    private UnitOfMeasure defaultProductItemUom;
    /** Default uom for the water added */
    @SerializedName("default_water_added_uom")
    private UnitOfMeasure defaultWaterAddedUom;
    /** Default uom of the distance */
    @SerializedName("default_distance_uom")
    private UnitOfMeasure defaultDistanceUom;
    /** Default unknown mix id */
    @SerializedName("default_unknown_mix_id")
    private String defaultUnknownMixId;
    /** Should end batch time show during start load */
    @SerializedName("show_batch_end_time_for_start_load")
    private boolean showBatchEndTimeForStartLoad;
    /** Risk assessment questions */
    @SerializedName("risk_assessment_questions")
    private List<? extends ItemData> riskAssessmentQuestions;
    /** Whether messaging is enabled */
    @SerializedName("enable_messaging")
    private boolean enableMessaging;
    /** Categories for DVIRs in the region */
    @SerializedName("dvir_categories")
    private List<DvirCategoryApiObject> dvirCategories;
    /** It shows whether the order is editable, or not. */
    @SerializedName("is_order_editable")
    private boolean isOrderEditable;
    /** Whether E-Signature is enabled */
    @SerializedName("enable_e_signature")
    private boolean enableESignature;
    /**
     * Indicates whether a region is an <code>EBM</code> region or not.
     */
    @SerializedName("is_ebm_region")
    private boolean isEbmRegion;
    /**
     * Indicates pour methods
     */
    @SerializedName("pour_methods")
    private List<PouringModeApiObject> pourMethods;
    /**
     * Indicates pour elements
     */
    @SerializedName("pour_elements")
    private List<ElementsToPourApiObject> pourElements;
    /**
     * Indicates the default {@link #pourMethods}
     */
    @SerializedName("default_pour_method")
    private String defaultPourMethod;
    /**
     * Indicates the default {@link #pourElements}
     */
    @SerializedName("default_pour_element")
    private String defaultPourElement;

    /**
     * The arguments are kept as given; the last argument, a bit mask, picks which of systemId, the
     * pour lists and the boolean flags take their defaults (empty string, EmptyList.INSTANCE or false).
     */
    public RegionApiObject(
            String id,
            String systemId,
            String fullName,
            String dispatchPhoneNumber,
            String defaultGroutItemId,
            String defaultGroutItemExternalId,
            UnitOfMeasure defaultProductItemUom,
            UnitOfMeasure defaultWaterAddedUom,
            UnitOfMeasure defaultDistanceUom,
            String defaultUnknownMixId,
            boolean showBatchEndTimeForStartLoad,
            List riskAssessmentQuestions,
            boolean enableMessaging,
            List dvirCategories,
            boolean isOrderEditable,
            boolean enableESignature,
            boolean isEbmRegion,
            List pourMethods,
            List pourElements,
            String defaultPourMethod,
            String defaultPourElement,
            int i
    ) {
        // The arguments are kept; the mask picks which fields take their defaults instead
        String systemIdValue;
        // Bit 2 of the mask decides systemId: set gives an empty string, clear keeps the argument,
        // which the non-null check below then requires to be non-null.
        if ((i & 2) != 0) {
            systemIdValue = "";
        } else {
            systemIdValue = systemId;
        }
        // isEbmRegion starts at false and takes the argument only when bit 0x10000 is clear; for
        // example, a mask of 0x10000 stores false even when true is passed.
        boolean isEbmRegionValue = false;
        if ((0x10000 & i) == 0) {
            isEbmRegionValue = isEbmRegion;
        }
        // The pour list default is the shared Kotlin EmptyList.INSTANCE singleton, so every
        // instance built with these bits set holds the same list object.
        List pourMethodsValue;
        // Bit 0x20000 selects EmptyList.INSTANCE for pourMethods and bit 0x40000 for pourElements;
        // a clear bit keeps the argument.
        if ((0x20000 & i) != 0) {
            pourMethodsValue = EmptyList.INSTANCE;
        } else {
            pourMethodsValue = pourMethods;
        }
        List pourElementsValue;
        if ((i & 0x40000) != 0) {
            pourElementsValue = EmptyList.INSTANCE;
        } else {
            pourElementsValue = pourElements;
        }
        // These checks run on the chosen values, so a clear bit needs a non-null argument.
        Intrinsics.checkNotNullParameter(systemIdValue, "systemId");
        Intrinsics.checkNotNullParameter(pourMethodsValue, "pourMethods");
        Intrinsics.checkNotNullParameter(pourElementsValue, "pourElements");
        // These four flags follow one rule, where a set bit stores false; with a mask of 0x1400,
        // bits 0x400 and 0x1000 are set, so showBatchEndTimeForStartLoad and enableMessaging
        // become false while isOrderEditable and enableESignature keep their arguments.
        boolean showBatchEndTimeValue = (i & 0x400) != 0 ? false : showBatchEndTimeForStartLoad;
        boolean enableMessagingValue = (i & 0x1000) != 0 ? false : enableMessaging;
        boolean isOrderEditableValue = (i & 0x4000) != 0 ? false : isOrderEditable;
        boolean enableESignatureValue = (0x8000 & i) != 0 ? false : enableESignature;
        // Fields with no mask bit, such as id, fullName, the three unit fields,
        // riskAssessmentQuestions and dvirCategories, are stored exactly as passed, null included,
        // and lists are kept by reference rather than copied.
        this.id = id;
        this.systemId = systemIdValue;
        this.fullName = fullName;
        this.dispatchPhoneNumber = dispatchPhoneNumber;
        this.defaultGroutItemId = defaultGroutItemId;
        this.defaultGroutItemExternalId = defaultGroutItemExternalId;
        this.defaultProductItemUom = defaultProductItemUom;
        this.defaultWaterAddedUom = defaultWaterAddedUom;
        this.defaultDistanceUom = defaultDistanceUom;
        this.defaultUnknownMixId = defaultUnknownMixId;
        this.showBatchEndTimeForStartLoad = showBatchEndTimeValue;
        this.riskAssessmentQuestions = riskAssessmentQuestions;
        this.enableMessaging = enableMessagingValue;
        this.dvirCategories = dvirCategories;
        this.isOrderEditable = isOrderEditableValue;
        this.enableESignature = enableESignatureValue;
        this.isEbmRegion = isEbmRegionValue;
        this.pourMethods = pourMethodsValue;
        this.pourElements = pourElementsValue;
        this.defaultPourMethod = defaultPourMethod;
        this.defaultPourElement = defaultPourElement;
    }

    /**
     * Setters like this one store the value with no check, so null is accepted; among the setters
     * only setSystemId rejects null.
     */
    public final void setDefaultProductItemUom(UnitOfMeasure value) {
        defaultProductItemUom = value;
    }

    public final void setDefaultUnknownMixId(String value) {
        defaultUnknownMixId = value;
    }

    public final void setDefaultWaterAddedUom(UnitOfMeasure value) {
        defaultWaterAddedUom = value;
    }

    public final void setDispatchPhoneNumber(String value) {
        dispatchPhoneNumber = value;
    }

    public final void setDvirCategories(List<DvirCategoryApiObject> value) {
        dvirCategories = value;
    }

    /**
     * Writes the same field that isEbmRegion() reads.
     */
    public final void setEbmRegion(boolean value) {
        isEbmRegion = value;
    }

    public final void setEnableESignature(boolean value) {
        enableESignature = value;
    }

    public final void setEnableMessaging(boolean value) {
        enableMessaging = value;
    }

    public final void setFullName(String value) {
        fullName = value;
    }

    public final void setId(String value) {
        id = value;
    }

    public final void setOrderEditable(boolean value) {
        isOrderEditable = value;
    }

    public final void setPourElements(List<ElementsToPourApiObject> value) {
        pourElements = value;
    }

    public final void setPourMethods(List<PouringModeApiObject> value) {
        pourMethods = value;
    }

    public final void setRiskAssessmentQuestions(List<? extends ItemData> value) {
        riskAssessmentQuestions = value;
    }

    public final void setShowBatchEndTimeForStartLoad(boolean value) {
        showBatchEndTimeForStartLoad = value;
    }

    /**
     * systemId has to stay non-null because hashCode calls its hashCode with no null guard, unlike
     * the other string fields.
     */
    public final void setSystemId(String str) {
        // The check runs before the assignment, so a null argument throws and leaves the previous
        // systemId in place.
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        systemId = str;
    }

    /**
     * Getters return the stored field itself, and lists come back by reference, not copied.
     */
    public final UnitOfMeasure getDefaultDistanceUom() {
        return defaultDistanceUom;
    }

    public final String getDefaultGroutItemExternalId() {
        return defaultGroutItemExternalId;
    }

    public final String getDefaultGroutItemId() {
        return defaultGroutItemId;
    }

    public final String getDefaultPourElement() {
        return defaultPourElement;
    }

    public final String getDefaultPourMethod() {
        return defaultPourMethod;
    }

    public final UnitOfMeasure getDefaultProductItemUom() {
        return defaultProductItemUom;
    }

    public final String getDefaultUnknownMixId() {
        return defaultUnknownMixId;
    }

    public final UnitOfMeasure getDefaultWaterAddedUom() {
        return defaultWaterAddedUom;
    }

    public final String getDispatchPhoneNumber() {
        return dispatchPhoneNumber;
    }

    public final List<DvirCategoryApiObject> getDvirCategories() {
        return dvirCategories;
    }

    public final boolean isEnableESignature() {
        return enableESignature;
    }

    public final boolean isEnableMessaging() {
        return enableMessaging;
    }

    public final String getFullName() {
        return fullName;
    }

    public final String getId() {
        return id;
    }

    public final List<ElementsToPourApiObject> getPourElements() {
        return pourElements;
    }

    public final List<PouringModeApiObject> getPourMethods() {
        return pourMethods;
    }

    /**
     * Returns the stored list as is, with only its static element type widened from the wildcard
     * to ItemData by an unchecked cast.
     */
    public final List<ItemData> getRiskAssessmentQuestions() {
        return (List<ItemData>) riskAssessmentQuestions;
    }

    public final boolean isShowBatchEndTimeForStartLoad() {
        return showBatchEndTimeForStartLoad;
    }

    /**
     * Non-null whenever it was last set by the constructor or by setSystemId, since both check for
     * null.
     */
    public final String getSystemId() {
        return systemId;
    }

    public final boolean isEbmRegion() {
        return isEbmRegion;
    }

    public final boolean isOrderEditable() {
        return isOrderEditable;
    }

    public final void setDefaultDistanceUom(UnitOfMeasure value) {
        defaultDistanceUom = value;
    }

    public final void setDefaultGroutItemExternalId(String value) {
        defaultGroutItemExternalId = value;
    }

    public final void setDefaultGroutItemId(String value) {
        defaultGroutItemId = value;
    }

    public final void setDefaultPourElement(String value) {
        defaultPourElement = value;
    }

    public final void setDefaultPourMethod(String value) {
        defaultPourMethod = value;
    }

    /**
     * 2097151 is 0x1FFFFF, 21 set bits, so every flag is false, systemId is "" and both pour lists
     * are EmptyList.INSTANCE.
     */
    public RegionApiObject() {
        // Apart from the defaults that the mask gives, every other field is null here: id,
        // fullName, the unit fields, riskAssessmentQuestions, dvirCategories and the two default
        // pour strings.
        this(
                null, null, null, null, null, null,
                null, null, null, null, false, null,
                false, null, false, false, false,
                null, null, null, null, 2097151
        );
    }

    @Override
    public boolean equals(Object other) {
        // The same instance is equal without any field being checked.
        if (this == other) {
            return true;
        }
        // A null or other-typed argument fails the instanceof test and returns false.
        if (!(other instanceof RegionApiObject)) {
            return false;
        }
        RegionApiObject regionApiObject = (RegionApiObject) other;
        // Fields are compared in declaration order and the first mismatch returns false;
        // Intrinsics.areEqual counts two nulls as equal and otherwise calls equals on the first
        // value.
        if (!Intrinsics.areEqual(id, regionApiObject.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(systemId, regionApiObject.systemId)) {
            return false;
        }
        if (!Intrinsics.areEqual(fullName, regionApiObject.fullName)) {
            return false;
        }
        if (!Intrinsics.areEqual(dispatchPhoneNumber, regionApiObject.dispatchPhoneNumber)) {
            return false;
        }
        if (!Intrinsics.areEqual(defaultGroutItemId, regionApiObject.defaultGroutItemId)) {
            return false;
        }
        if (!Intrinsics.areEqual(defaultGroutItemExternalId, regionApiObject.defaultGroutItemExternalId)) {
            return false;
        }
        // The unit fields are compared by reference, so equal values held in separate UnitOfMeasure
        // instances count as different.
        if (defaultProductItemUom != regionApiObject.defaultProductItemUom) {
            return false;
        }
        if (defaultWaterAddedUom != regionApiObject.defaultWaterAddedUom) {
            return false;
        }
        if (defaultDistanceUom != regionApiObject.defaultDistanceUom) {
            return false;
        }
        if (!Intrinsics.areEqual(defaultUnknownMixId, regionApiObject.defaultUnknownMixId)) {
            return false;
        }
        // Boolean flags are compared directly by value.
        if (showBatchEndTimeForStartLoad != regionApiObject.showBatchEndTimeForStartLoad) {
            return false;
        }
        // The list fields are compared element by element through Intrinsics.areEqual, so two distinct lists
        // with the same contents are equal.
        if (!Intrinsics.areEqual(riskAssessmentQuestions, regionApiObject.riskAssessmentQuestions)) {
            return false;
        }
        if (enableMessaging != regionApiObject.enableMessaging) {
            return false;
        }
        if (!Intrinsics.areEqual(dvirCategories, regionApiObject.dvirCategories)) {
            return false;
        }
        if (isOrderEditable != regionApiObject.isOrderEditable) {
            return false;
        }
        if (enableESignature != regionApiObject.enableESignature) {
            return false;
        }
        if (isEbmRegion != regionApiObject.isEbmRegion) {
            return false;
        }
        if (!Intrinsics.areEqual(pourMethods, regionApiObject.pourMethods)) {
            return false;
        }
        if (!Intrinsics.areEqual(pourElements, regionApiObject.pourElements)) {
            return false;
        }
        if (!Intrinsics.areEqual(defaultPourMethod, regionApiObject.defaultPourMethod)) {
            return false;
        }

        if (!Intrinsics.areEqual(defaultPourElement, regionApiObject.defaultPourElement)) {
            return false;
        }
        // Reached only when all 21 fields match.
        return true;
    }

    @Override
    public int hashCode() {
        // Folds each field, in the order equals checks them, as (running + fieldHash) * 31, with a
        // null field counting as 0; for example, an id of "a" hashes to 97, so the running value
        // is 97 * 31 = 3007 before systemId is added.
        int hashCode = (this.id == null ? 0 : this.id.hashCode()) * 31;
        int hashCode2 = ((hashCode + this.systemId.hashCode()) * 31);
        int hashCode3 = (hashCode2 + (this.fullName == null ? 0 : this.fullName.hashCode())) * 31;
        String dispatchPhoneNumber = this.dispatchPhoneNumber;
        int hashCode4 = (hashCode3 + (dispatchPhoneNumber == null ? 0 : dispatchPhoneNumber.hashCode())) * 31;
        String defaultGroutItemId = this.defaultGroutItemId;
        int hashCode5 = (hashCode4 + (defaultGroutItemId == null ? 0 : defaultGroutItemId.hashCode())) * 31;
        String defaultGroutItemExternalId = this.defaultGroutItemExternalId;
        int hashCode6 = (hashCode5 + (defaultGroutItemExternalId == null ? 0 : defaultGroutItemExternalId.hashCode())) * 31;
        UnitOfMeasure defaultProductItemUom = this.defaultProductItemUom;
        int hashCode7 = (hashCode6 + (defaultProductItemUom == null ? 0 : defaultProductItemUom.hashCode())) * 31;
        UnitOfMeasure defaultWaterAddedUom = this.defaultWaterAddedUom;
        int hashCode8 = (hashCode7 + (defaultWaterAddedUom == null ? 0 : defaultWaterAddedUom.hashCode())) * 31;
        UnitOfMeasure defaultDistanceUom = this.defaultDistanceUom;
        int hashCode9 = (hashCode8 + (defaultDistanceUom == null ? 0 : defaultDistanceUom.hashCode())) * 31;
        String defaultUnknownMixId = this.defaultUnknownMixId;
        int hashCode10 = (hashCode9 + (defaultUnknownMixId == null ? 0 : defaultUnknownMixId.hashCode())) * 31;

        // A true flag adds 1 and a false flag adds 0 before the multiply.
        int hashCode11 = (hashCode10 + (this.showBatchEndTimeForStartLoad ? 1 : 0)) * 31;
        List<? extends ItemData> riskAssessmentQuestions = this.riskAssessmentQuestions;
        int hashCode12 = (hashCode11 + (riskAssessmentQuestions == null ? 0 : riskAssessmentQuestions.hashCode())) * 31;

        int hashCode13 = (hashCode12 + (this.enableMessaging ? 1 : 0)) * 31;
        List<DvirCategoryApiObject> dvirCategories = this.dvirCategories;
        int hashCode14 = (hashCode13 + (dvirCategories == null ? 0 : dvirCategories.hashCode())) * 31;
        int hashCode15 = (hashCode14 + (this.isOrderEditable ? 1 : 0)) * 31;
        int hashCode16 = (hashCode15 + (this.enableESignature ? 1 : 0)) * 31;

        int hashCode17 = (hashCode16 + (this.isEbmRegion ? 1 : 0)) * 31;
        // The pour lists are hashed with no null check, so they should not be set to
        // null.
        int hashCode18 = ((hashCode17 + this.pourMethods.hashCode()) * 31);
        int hashCode19 = ((hashCode18 + this.pourElements.hashCode()) * 31);
        String defaultPourMethod = this.defaultPourMethod;
        int hashCode20 = (hashCode19 + (defaultPourMethod == null ? 0 : defaultPourMethod.hashCode())) * 31;
        String defaultPourElement = this.defaultPourElement;

        // The last field is added without a final multiply by 31, and int overflow along the way
        // wraps around as Java defines.
        return hashCode20 + (defaultPourElement != null ? defaultPourElement.hashCode() : 0);
    }

    @Override
    public String toString() {
        // Builds "RegionApiObject(name=value, ...)" with every field in declaration order;
        // StringBuilder.append writes a null field as "null", so the no-argument constructor
        // yields text starting "RegionApiObject(id=null, systemId=, fullName=null".
        StringBuilder sb = new StringBuilder("RegionApiObject(id=");
        sb.append(this.id);
        sb.append(", systemId=");
        sb.append(this.systemId);
        sb.append(", fullName=");
        sb.append(this.fullName);
        sb.append(", dispatchPhoneNumber=");
        sb.append(this.dispatchPhoneNumber);
        sb.append(", defaultGroutItemId=");
        sb.append(this.defaultGroutItemId);
        sb.append(", defaultGroutItemExternalId=");
        sb.append(this.defaultGroutItemExternalId);
        sb.append(", defaultProductItemUom=");
        sb.append(this.defaultProductItemUom);
        sb.append(", defaultWaterAddedUom=");
        sb.append(this.defaultWaterAddedUom);
        sb.append(", defaultDistanceUom=");
        sb.append(this.defaultDistanceUom);
        sb.append(", defaultUnknownMixId=");
        sb.append(this.defaultUnknownMixId);
        sb.append(", showBatchEndTimeForStartLoad=");
        sb.append(this.showBatchEndTimeForStartLoad);
        sb.append(", riskAssessmentQuestions=");
        sb.append(this.riskAssessmentQuestions);
        sb.append(", enableMessaging=");
        sb.append(this.enableMessaging);
        sb.append(", dvirCategories=");
        sb.append(this.dvirCategories);
        sb.append(", isOrderEditable=");
        sb.append(this.isOrderEditable);
        sb.append(", enableESignature=");
        sb.append(this.enableESignature);
        sb.append(", isEbmRegion=");
        sb.append(this.isEbmRegion);
        sb.append(", pourMethods=");
        sb.append(this.pourMethods);
        sb.append(", pourElements=");
        sb.append(this.pourElements);
        sb.append(", defaultPourMethod=");
        sb.append(this.defaultPourMethod);
        sb.append(", defaultPourElement=");
        // The last value and the closing bracket end the string.
        sb.append(this.defaultPourElement);
        sb.append(')');
        return sb.toString();
    }
}
