/*
 * Converts a RegionApiObject into one object of region settings in a single constructor pass.
 * Optional id strings go through ExtensionKt.nullIfBlank, and three units get fixed fallbacks.
 * Inactive risk questions are dropped. DVIR categories and their defects are keyed by id in
 * insertion-ordered maps, and pour methods and elements are copied into value lists in source
 * order. Every field is final and set once at the end of the constructor. equals and hashCode read
 * the same twenty-one fields, so equal instances hash alike.
 */
package com.instabug.library;

import com.eltara.k.common.app.ExtensionKt;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

public final class OrderFlags {

    /**
     * Copied as given and may be null; hashCode and equals handle the null.
     */
    public final String regionId;

    /**
     * The only string that must be non-null; the constructor's final checks throw
     * NullPointerException naming systemId when it is missing.
     */
    public final String systemId;

    public final String fullName;

    /**
     * Null when the source value is null, otherwise whatever nullIfBlank returns for it.
     */
    public final String dispatchPhoneNumber;

    public final String defaultGroutItemId;

    public final String defaultGroutItemExternalId;

    public final UnitOfMeasure defaultProductItemUom;

    public final UnitOfMeasure defaultWaterAddedUom;

    public final UnitOfMeasure defaultDistanceUom;

    public final String defaultUnknownMixId;

    public final boolean showBatchEndTimeForStartLoad;

    /**
     * Never null: a missing source list becomes EmptyList, so hashCode can call hashCode on it
     * without a guard.
     */
    public final List<ItemWrapper> riskAssessmentQuestions;

    /**
     * Kept boxed, so a null from the source stays null instead of turning into false.
     */
    public final Boolean isMessagingEnabled;

    /**
     * Null when the source has no categories; otherwise maps each category id ("" for a null id)
     * to a DvirCategory in source order.
     */
    public final Map<String, DvirCategory> dvirCategories;

    /**
     * Filled from isOrderEditable on the source, not from a field of the same name.
     */
    public final boolean isStandAlone;

    public final boolean isESignatureEnabled;

    /**
     * Filled from isEbmRegion on the source.
     */
    public final boolean isEuropeanBusinessModelRegion;

    public final List<PouringMode> pourMethods;

    public final List<ElementsToPour> pourElements;

    /**
     * Copied unchanged; unlike the grout and mix ids, blank values are not normalised.
     */
    public final String defaultPourMethodKey;

    public final String defaultPourElementKey;

    /**
     * Reads every source value into locals first and assigns the fields only after the null checks
     * pass. A failed check, or a risk question whose is_active is null, throws before any field is
     * set.
     */
    public OrderFlags(RegionApiObject regionApiObject) {
        String id = regionApiObject.getId();
        String systemId = regionApiObject.getSystemId();
        String name = regionApiObject.getFullName();
        String dispatchPhone = regionApiObject.getDispatchPhoneNumber();
        // A null number is stored as null without calling the helper. A present one goes through
        // ExtensionKt.nullIfBlank, the same handling used for the two grout ids and the unknown
        // mix id.
        String dispatchPhoneNumber = dispatchPhone == null ? null : ExtensionKt.nullIfBlank(dispatchPhone);
        String groutItemId = regionApiObject.getDefaultGroutItemId();
        String nullIfEmpty;
        if (groutItemId == null) {
            nullIfEmpty = null;
        } else {
            nullIfEmpty = ExtensionKt.nullIfBlank(groutItemId);
        }
        String groutItemExternalId = regionApiObject.getDefaultGroutItemExternalId();
        String nullIfEmpty2;
        if (groutItemExternalId == null) {
            nullIfEmpty2 = null;
        } else {
            nullIfEmpty2 = ExtensionKt.nullIfBlank(groutItemExternalId);
        }
        // Missing units fall back to CUBIC_YARD, GALLON and MI, so these three fields are never
        // null.
        UnitOfMeasure productItemUom = regionApiObject.getDefaultProductItemUom();
        if (productItemUom == null) {
            productItemUom = UnitOfMeasure.CUBIC_YARD;
        }
        UnitOfMeasure waterAddedUom = regionApiObject.getDefaultWaterAddedUom();
        if (waterAddedUom == null) {
            waterAddedUom = UnitOfMeasure.GALLON;
        }
        UnitOfMeasure distanceUom = regionApiObject.getDefaultDistanceUom();
        if (distanceUom == null) {
            distanceUom = UnitOfMeasure.MI;
        }
        String unknownMixId = regionApiObject.getDefaultUnknownMixId();
        String nullIfEmpty3;
        if (unknownMixId == null) {
            nullIfEmpty3 = null;
        } else {
            nullIfEmpty3 = ExtensionKt.nullIfBlank(unknownMixId);
        }
        boolean isShowBatchEndTimeForStartLoad = regionApiObject.isShowBatchEndTimeForStartLoad();
        // A null question list skips the loop and later becomes EmptyList. A non-null list is
        // filtered into a new ArrayList.
        Iterable questions = regionApiObject.getRiskAssessmentQuestions();
        List list;
        if (questions == null) {
            list = null;
        } else {
            ArrayList activeQuestions = new ArrayList<>();
            list = activeQuestions;
            // Only active questions are kept
            for (ItemData inspectionQuestion : (Iterable<ItemData>) questions) {
                Boolean isActive = inspectionQuestion.is_active;
                // Throws NullPointerException if any question has a null is_active, which aborts
                // the whole constructor.
                Intrinsics.checkNotNullExpressionValue(isActive, "it.is_active");
                if (!isActive) {
                    inspectionQuestion = null;
                }
                ItemWrapper wrapper;
                if (inspectionQuestion == null) {
                    wrapper = null;
                } else {
                    // Each kept question is wrapped unchanged, so the output order follows the
                    // source order with the inactive entries removed.
                    wrapper = new ItemWrapper(inspectionQuestion);
                }
                if (wrapper != null) {
                    activeQuestions.add(wrapper);
                }
            }
        }
        // Keeps the field non-null for both a missing source list and a list with no active
        // questions, which gives an empty list in either case.
        if (list == null) {
            list = EmptyList.INSTANCE;
        }
        Boolean messagingEnabled = regionApiObject.isEnableMessaging();
        Iterable categories = regionApiObject.getDvirCategories();
        Map<String, DvirCategory> categoryMap;
        if (categories == null) {
            categoryMap = null;
        } else {
            // collectionSizeOrDefault gives the size for a Collection and 10 otherwise;
            // mapCapacity enlarges that for the map's load factor. The result is raised to at
            // least 16, so for example three categories still get a map of capacity 16.
            int capacity = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(categories, 10));
            int initialCapacity = capacity < 16 ? 16 : capacity;
            categoryMap = new LinkedHashMap<>(initialCapacity);
            for (DvirCategoryApiObject category : (Iterable<DvirCategoryApiObject>) categories) {
                String categoryKey = category.getId();
                // A null id is keyed as "". Two categories that share an id, or that both lack
                // one, collapse into one entry, and the later one replaces the earlier value.
                if (categoryKey == null) {
                    categoryKey = "";
                }
                // The DvirCategory keeps the raw id, which may be null, even when the map key was
                // replaced by "".
                String categoryId = category.getId();
                String translationKey = category.getTranslationKey();
                String defaultValue = category.getDefaultValue();
                Boolean isActive = category.getIsActive();
                Iterable defects = category.getDefects();
                Map<String, DvirDefect> defectMap;
                // A category without a defect list gets a null defect map rather than an empty
                // one.
                if (defects == null) {
                    defectMap = null;
                } else {
                    // Same sizing rule as the category map: the source size, or 10 if it isn't a
                    // Collection, adjusted by mapCapacity and raised to at least 16.
                    int capacity2 = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(defects, 10));
                    if (capacity2 < 16) {
                        capacity2 = 16;
                    }
                    defectMap = new LinkedHashMap<>(capacity2);
                    for (DvirDefectApiObject defect : (Iterable<DvirDefectApiObject>) defects) {
                        String defectKeyValue = defect.getId();
                        String defectKey = defectKeyValue == null ? "" : defectKeyValue;
                        // Each defect records the id of the category it was listed under, read
                        // again from the category and possibly null.
                        String parentCategoryId = category.getId();
                        String defectId = defect.getId();
                        String defectTranslationKey = defect.getTranslationKey();
                        String defectDefaultValue = defect.getDefaultValue();
                        Boolean defectIsActive = defect.getIsActive();
                        Severity severity = defect.getSeverity();
                        // A repeated defect id replaces the earlier value but keeps the key's
                        // first position, because LinkedHashMap order does not change when a key
                        // is re-inserted.
                        defectMap.put(defectKey, new DvirDefect(defectId, defectTranslationKey, defectDefaultValue, defectIsActive, severity, parentCategoryId));
                    }
                }
                categoryMap.put(categoryKey, new DvirCategory(categoryId, translationKey, defaultValue, isActive, defectMap));
            }
        }
        boolean standAlone = regionApiObject.isOrderEditable();
        boolean eSignatureEnabled = regionApiObject.isEnableESignature();
        boolean ebmRegion = regionApiObject.isEbmRegion();
        Iterable pourMethodObjects = regionApiObject.getPourMethods();
        // The list is presized to the source size, or to 10 when the source isn't a Collection.
        // Entries are converted one to one, keeping order and duplicates.
        ArrayList<PouringMode> methods = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(pourMethodObjects, 10));
        for (PouringModeApiObject pourMethod : (Iterable<PouringModeApiObject>) pourMethodObjects) {
            // A null element in the source list throws NullPointerException naming apiObject.
            Intrinsics.checkNotNullParameter(pourMethod, "apiObject");
            String key = pourMethod.getKey();
            String methodName = pourMethod.getName();
            String methodValue = pourMethod.getValue();
            methods.add(new PouringMode(key, methodName, methodValue));
        }
        Iterable pourElementObjects = regionApiObject.getPourElements();
        ArrayList<ElementsToPour> elements = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(pourElementObjects, 10));
        // Same conversion as the pour methods: key, name and value are copied into a new
        // ElementsToPour for each source entry, in order.
        for (ElementsToPourApiObject pourElement : (Iterable<ElementsToPourApiObject>) pourElementObjects) {
            Intrinsics.checkNotNullParameter(pourElement, "apiObject");
            String key2 = pourElement.getKey();
            String elementName = pourElement.getName();
            String elementValue = pourElement.getValue();
            elements.add(new ElementsToPour(key2, elementName, elementValue));
        }
        String defaultPourMethod = regionApiObject.getDefaultPourMethod();
        String defaultPourElement = regionApiObject.getDefaultPourElement();
        // These checks run only after all conversion. The three unit checks cannot fail, because
        // the units were already given fallbacks; only a null systemId can throw here.
        Intrinsics.checkNotNullParameter(systemId, "systemId");
        Intrinsics.checkNotNullParameter(productItemUom, "defaultProductItemUom");
        Intrinsics.checkNotNullParameter(waterAddedUom, "defaultWaterAddedUom");
        Intrinsics.checkNotNullParameter(distanceUom, "defaultDistanceUom");
        // All fields are assigned here in one block, so a constructor that throws leaves no object
        // half filled.
        this.regionId = id;
        this.systemId = systemId;
        this.fullName = name;
        this.dispatchPhoneNumber = dispatchPhoneNumber;
        this.defaultGroutItemId = nullIfEmpty;
        this.defaultGroutItemExternalId = nullIfEmpty2;
        this.defaultProductItemUom = productItemUom;
        this.defaultWaterAddedUom = waterAddedUom;
        this.defaultDistanceUom = distanceUom;
        this.defaultUnknownMixId = nullIfEmpty3;
        this.showBatchEndTimeForStartLoad = isShowBatchEndTimeForStartLoad;
        this.riskAssessmentQuestions = list;
        this.isMessagingEnabled = messagingEnabled;
        this.dvirCategories = categoryMap;
        this.isStandAlone = standAlone;
        this.isESignatureEnabled = eSignatureEnabled;
        this.isEuropeanBusinessModelRegion = ebmRegion;
        this.pourMethods = methods;
        this.pourElements = elements;
        this.defaultPourMethodKey = defaultPourMethod;
        this.defaultPourElementKey = defaultPourElement;
    }

    /**
     * Nullable fields are compared with Intrinsics.areEqual, which treats two nulls as equal.
     * Enums and booleans use ==, and the lists and maps use their own equals, which compare
     * element by element.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OrderFlags)) {
            return false;
        }
        OrderFlags orderFlags = (OrderFlags) obj;
        return Intrinsics.areEqual(this.regionId, orderFlags.regionId) && Intrinsics.areEqual(this.systemId, orderFlags.systemId) && Intrinsics.areEqual(this.fullName, orderFlags.fullName) && Intrinsics.areEqual(this.dispatchPhoneNumber, orderFlags.dispatchPhoneNumber) && Intrinsics.areEqual(this.defaultGroutItemId, orderFlags.defaultGroutItemId) && Intrinsics.areEqual(this.defaultGroutItemExternalId, orderFlags.defaultGroutItemExternalId) && this.defaultProductItemUom == orderFlags.defaultProductItemUom && this.defaultWaterAddedUom == orderFlags.defaultWaterAddedUom && this.defaultDistanceUom == orderFlags.defaultDistanceUom && Intrinsics.areEqual(this.defaultUnknownMixId, orderFlags.defaultUnknownMixId) && this.showBatchEndTimeForStartLoad == orderFlags.showBatchEndTimeForStartLoad && Intrinsics.areEqual(this.riskAssessmentQuestions, orderFlags.riskAssessmentQuestions) && Intrinsics.areEqual(this.isMessagingEnabled, orderFlags.isMessagingEnabled) && Intrinsics.areEqual(this.dvirCategories, orderFlags.dvirCategories) && this.isStandAlone == orderFlags.isStandAlone && this.isESignatureEnabled == orderFlags.isESignatureEnabled && this.isEuropeanBusinessModelRegion == orderFlags.isEuropeanBusinessModelRegion && Intrinsics.areEqual(this.pourMethods, orderFlags.pourMethods) && Intrinsics.areEqual(this.pourElements, orderFlags.pourElements) && Intrinsics.areEqual(this.defaultPourMethodKey, orderFlags.defaultPourMethodKey) && Intrinsics.areEqual(this.defaultPourElementKey, orderFlags.defaultPourElementKey);
    }

    /**
     * Folds all fields into a hash by adding each field's hash and multiplying by 31. A null field
     * adds 0, and a boolean adds 1 for true or 0 for false. The last field is added without the
     * final multiply.
     */
    @Override
    public int hashCode() {
        String id = this.regionId;
        // Example: a null regionId makes this 0. A systemId of "A" (hash 65) then gives (0 + 65) *
        // 31 = 2015 on the next line.
        int hash = (id == null ? 0 : id.hashCode()) * 31;
        int a = ((hash + this.systemId.hashCode()) * 31);
        String str = this.fullName;
        int hashCode = (a + (str == null ? 0 : str.hashCode())) * 31;
        String str2 = this.dispatchPhoneNumber;
        int hashCode2 = (hashCode + (str2 == null ? 0 : str2.hashCode())) * 31;
        String groutId = this.defaultGroutItemId;
        int hashCode3 = (hashCode2 + (groutId == null ? 0 : groutId.hashCode())) * 31;
        String groutExternalId = this.defaultGroutItemExternalId;
        int hashCode4 = (hashCode3 + (groutExternalId == null ? 0 : groutExternalId.hashCode())) * 31;
        int hashCode5 = (this.defaultProductItemUom.hashCode() + hashCode4) * 31;
        int hashCode6 = (this.defaultWaterAddedUom.hashCode() + hashCode5) * 31;
        int hashCode7 = (this.defaultDistanceUom.hashCode() + hashCode6) * 31;
        String str3 = this.defaultUnknownMixId;
        int hashCode8 = (hashCode7 + (str3 == null ? 0 : str3.hashCode())) * 31;
        int i = this.showBatchEndTimeForStartLoad ? 1 : 0;
        // The conditional gives back i itself, so true adds 1 and false adds 0; the same pattern
        // repeats for the other booleans.
        int i1 = (hashCode8 + (i != 0 ? 1 : i)) * 31;
        // No null guard is needed, because the constructor replaces a missing list with EmptyList.
        int a2 = ((i1 + this.riskAssessmentQuestions.hashCode()) * 31);
        Boolean bool = this.isMessagingEnabled;
        int hashCode9 = (a2 + (bool == null ? 0 : bool.hashCode())) * 31;
        Map<String, DvirCategory> categories = this.dvirCategories;
        // This field can be null when the source had no categories, so it is guarded like the
        // nullable strings.
        int hashCode10 = (hashCode9 + (categories == null ? 0 : categories.hashCode())) * 31;
        int i2 = this.isStandAlone ? 1 : 0;
        int i3 = (hashCode10 + (i2 != 0 ? 1 : i2)) * 31;
        int i4 = this.isESignatureEnabled ? 1 : 0;
        int i5 = (i3 + (i4 != 0 ? 1 : i4)) * 31;
        int i6 = this.isEuropeanBusinessModelRegion ? 1 : 0;
        int i7 = (i5 + (i6 == 0 ? i6 : 1)) * 31;
        // The pour lists are always built by the constructor, so they are hashed without a null
        // check.
        int a3 = ((i7 + this.pourMethods.hashCode()) * 31);
        int a4 = ((a3 + this.pourElements.hashCode()) * 31);
        String str4 = this.defaultPourMethodKey;
        int hashCode11 = (a4 + (str4 == null ? 0 : str4.hashCode())) * 31;
        String str5 = this.defaultPourElementKey;
        return hashCode11 + (str5 != null ? str5.hashCode() : 0);
    }

    @Override
    public String toString() {
        // The output is labelled Region( and shows regionId under the name id, so logs will not
        // show the class name OrderFlags.
        StringBuilder a = new StringBuilder("Region(id=");
        // The nullable strings are appended as Object, so a null prints as the text null rather
        // than failing.
        a.append((Object) this.regionId);
        a.append(", systemId=");
        a.append(this.systemId);
        a.append(", fullName=");
        a.append((Object) this.fullName);
        a.append(", dispatchPhoneNumber=");
        a.append((Object) this.dispatchPhoneNumber);
        a.append(", defaultGroutItemId=");
        a.append((Object) this.defaultGroutItemId);
        a.append(", defaultGroutItemExternalId=");
        a.append((Object) this.defaultGroutItemExternalId);
        a.append(", defaultProductItemUom=");
        a.append(this.defaultProductItemUom);
        a.append(", defaultWaterAddedUom=");
        a.append(this.defaultWaterAddedUom);
        a.append(", defaultDistanceUom=");
        a.append(this.defaultDistanceUom);
        a.append(", defaultUnknownMixId=");
        a.append((Object) this.defaultUnknownMixId);
        a.append(", showBatchEndTimeForStartLoad=");
        a.append(this.showBatchEndTimeForStartLoad);
        a.append(", riskAssessmentQuestions=");
        a.append(this.riskAssessmentQuestions);
        a.append(", isMessagingEnabled=");
        a.append(this.isMessagingEnabled);
        a.append(", dvirCategories=");
        a.append(this.dvirCategories);
        a.append(", isStandAlone=");
        a.append(this.isStandAlone);
        a.append(", isESignatureEnabled=");
        a.append(this.isESignatureEnabled);
        a.append(", isEuropeanBusinessModelRegion=");
        a.append(this.isEuropeanBusinessModelRegion);
        a.append(", pourMethods=");
        a.append(this.pourMethods);
        a.append(", pourElements=");
        a.append(this.pourElements);
        a.append(", defaultPourMethodKey=");
        a.append((Object) this.defaultPourMethodKey);
        a.append(", defaultPourElementKey=");
        return a.append(this.defaultPourElementKey).append(')').toString();
    }
}
