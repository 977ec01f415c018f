/*
 * Converts a PayloadApiObject into a flat object with final public fields, doing all parsing and
 * validation in the constructor. Quantity strings are stripped to digits and dots and parsed into
 * av2 values, and the status string is resolved against DeliveryStatus. Each nested API object or
 * list is mapped to its counterpart type (ph4, ju2, nt2, nu2, lt2, bv2, aa3, it2), and absent
 * top-level lists are replaced by empty ones. A missing id, quantity or resolvable status, or
 * malformed numeric text in several places, makes construction throw instead of yielding a partial
 * object. equals, hashCode and toString all walk the same 33 fields in declaration order.
 */
package com.instabug.library;

import com.eltara.k.common.app.ExtensionKt;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.comparisons.ComparisonsKt;
import kotlin.text.StringsKt;

/**
 * Fields are public and final and are set only by the constructor; the nine values it checks just
 * before assignment are never null, while every other reference field may be null.
 */
public final class Payload {
    public final String id;
    public final String ticketReference;
    /**
     * Parsed from the API quantity after stripping and always non-null, unlike cumulativeQuantity,
     * which is null when the API value is null or blank.
     */
    public final av2 volume;
    public final av2 cumulativeQuantity;
    /**
     * Never null: the constructor throws rather than store a status it cannot resolve.
     */
    public final DeliveryStatus status;
    public final String siteId;
    public final String vehicleId;
    public final String transportedByVehicleId;
    public final PayloadEvent payloadEvent;
    public final String orderId;
    public final String orderItemId;
    /**
     * A sorted copy of the API water additions, or an empty list when the API sends none; never
     * null.
     */
    public final List<ph4> waterAdditions;
    public final Boolean hasESignature;
    public final ju2 payloadSignature;
    public final Boolean eSignatureMissing;
    public final nt2 eSignatureMissingComment;
    /**
     * These three comment lists, batchResults and additives hold an empty list rather than null
     * when the API omits them, so callers can iterate without null checks.
     */
    public final List<nt2> driverComments;
    public final List<nt2> customerComments;
    public final List<nt2> dispatcherComments;
    public final DateTimeValue eta;
    public final DateTimeValue etaCalculatedAt;
    public final EtaQuality payloadETAQuality;
    public final String systemId;
    public final nu2 payloadTestResult;
    public final List<lt2> batchResults;
    public final bv2 waterContent;
    public final aa3 riskAssessment;
    public final boolean supportsAdditives;
    public final List<it2> additives;
    public final DateTimeValue deliveredAt;
    public final String slump;
    public final DateTimeValue createdAt;
    public final Integer timeOnSite;

    /**
     * Every conversion runs before any field is assigned, so an exception at any step leaves no
     * half-built object; the API object itself is not kept in any field.
     */
    public Payload(PayloadApiObject apiObject) {
        Intrinsics.checkNotNullParameter(apiObject, "apiObject");
        String id = apiObject.getId();
        // The id is mandatory: a null id throws here.
        Intrinsics.checkNotNull(id);
        String ticketReference = apiObject.getTicketReference();
        // Example: a quantity of "1,250.5 m" loses the comma, space and letter and parses as
        // 1250.5; a value with no digits, such as "n/a", strips to nothing and the BigDecimal
        // constructor throws NumberFormatException.
        String volumeValue = apiObject.getQuantity();
        // Quantities keep only digits and the decimal point before parsing
        av2 volume = volumeValue == null ? null : new av2(new BigDecimal(Pattern.compile("[^\\d\\.]").matcher(volumeValue).replaceAll("")), null);
        // A null API quantity leaves volume null, so this check throws; volume is therefore
        // required.
        Intrinsics.checkNotNull(volume);
        String cumulativeQuantityValue = apiObject.getCumulativeQuantity();
        // Cumulative quantity is optional: null or blank input gives null, and anything else goes
        // through the same stripping and parsing as volume.
        av2 cumulativeQuantity = cumulativeQuantityValue != null ? !StringsKt.isBlank(cumulativeQuantityValue) ? new av2(new BigDecimal(Pattern.compile("[^\\d\\.]").matcher(cumulativeQuantityValue).replaceAll("")), null) : null : null;
        String statusValue = apiObject.getStatus();
        // A blank status string is treated the same as a missing one.
        String statusName = ExtensionKt.isNotNullOrBlank(statusValue) ? statusValue : null;
        DeliveryStatus status = null;
        if (statusName != null) {
            try {
                // Upper-casing lets lower- or mixed-case API names match the enum constants, and
                // Locale.ROOT keeps the result independent of the device locale, where for example
                // Turkish casing rules would change the letter i.
                status = DeliveryStatus.valueOf(statusName.toUpperCase(Locale.ROOT));
            } catch (Exception unused) {
                // valueOf rejects unknown names with IllegalArgumentException; swallowing it here
                // lets the single null check below handle both missing and unknown status.
                status = null;
            }
        }
        // Missing, blank and unrecognised status all arrive here as null and make the constructor
        // throw.
        Intrinsics.checkNotNull(status);
        String siteId = apiObject.getSiteId();
        String vehicleId = apiObject.getVehicleId();
        String transportedByVehicleId = apiObject.getTransportedByVehicleId();
        PayloadEvent eventApi = apiObject.getPayloadEvent();
        // The nine event fields are copied into a new PayloadEvent, so the Payload does not hold
        // the instance returned by the API object.
        PayloadEvent payloadEvent = eventApi == null ? null : new PayloadEvent(eventApi.batchStartTime, eventApi.batchEndTime, eventApi.departureTime, eventApi.arrivalTime, eventApi.pouringStartTime, eventApi.pouringFinishTime, eventApi.washingTime, eventApi.departureTimeQuality, eventApi.arrivalTimeQuality);
        String orderId = apiObject.getOrderId();
        String orderItemId = apiObject.getOrderItemId();
        Iterable<WaterAddition> waterAdditionItems = apiObject.getWaterAdditions();
        List waterAdditionList;
        if (waterAdditionItems != null) {
            // collectionSizeOrDefault pre-sizes the list to the collection's size, or to 10 when
            // the Iterable is not a Collection.
            ArrayList<ph4> arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(waterAdditionItems, 10));
            for (WaterAddition item : waterAdditionItems) {
                Intrinsics.checkNotNullParameter(item, "apiObject");
                String purposeId = item.c();
                // Each water addition must carry a purpose id; a null one throws and aborts the
                // whole Payload.
                Intrinsics.checkNotNull(purposeId);
                int number = item.e();
                String firstValue = item.f();
                // Amounts are parsed strictly with BigDecimal, without the character stripping
                // used for quantities, so text like "5 L" throws NumberFormatException while null
                // stays null.
                BigDecimal firstAmount = firstValue != null ? new BigDecimal(firstValue) : null;
                UnitOfMeasure firstType = item.g();
                String secondValue = item.a();
                BigDecimal secondAmount = secondValue != null ? new BigDecimal(secondValue) : null;
                arrayList.add(new ph4(purposeId, number, firstAmount, firstType, secondAmount, item.b(), item.d()));
            }
            // Water additions are ordered by their b value
            waterAdditionList = CollectionsKt.sortedWith(arrayList, new Comparator() {
                @Override
                public final int compare(Object obj, Object obj2) {
                    // compareValues orders null keys before non-null ones, and sortedWith is
                    // stable, so additions with equal or null keys keep the order the API sent
                    // them in.
                    return ComparisonsKt.compareValues(((ph4) obj).b, ((ph4) obj2).b);
                }
            });
        } else {
            // A missing list becomes the shared empty list instead of null.
            waterAdditionList = EmptyList.INSTANCE;
        }
        Boolean hasESignature = apiObject.getHasESignature();
        ESignature signatureApi = apiObject.getESignature();
        ju2 payloadSignature;
        if (signatureApi == null) {
            payloadSignature = null;
        } else {
            DateTimeValue signatureTime = signatureApi.e();
            String signatureText = signatureApi.b();
            // Blank signature text is normalised to null.
            String checkedSignatureText = ExtensionKt.isNotNullOrBlank(signatureText) ? signatureText : null;
            String firstNumberText = signatureApi.c();
            // Unlike the BigDecimal parsing elsewhere, toFloatOrNull turns unparsable text into
            // null instead of throwing, so bad signature numbers never abort construction.
            Float firstNumber = firstNumberText == null ? null : StringsKt.toFloatOrNull(firstNumberText);
            String secondNumberText = signatureApi.d();
            Float secondNumber = secondNumberText == null ? null : StringsKt.toFloatOrNull(secondNumberText);
            String note = signatureApi.a();
            boolean confirmed = signatureApi.f();
            payloadSignature = new ju2(signatureTime, checkedSignatureText, firstNumber, secondNumber, note, confirmed);
        }
        Boolean eSignatureMissing = apiObject.getESignatureMissing();
        PayloadComment missingCommentApi = apiObject.getESignatureMissingComment();
        // The missing-signature comment goes through the same nt2 constructor as the entries of
        // the three comment lists.
        nt2 eSignatureMissingComment = missingCommentApi == null ? null : new nt2(missingCommentApi);
        Iterable<PayloadComment> driverCommentItems = apiObject.getDriverComments();
        List driverCommentList;
        // The same pattern repeats for customer and dispatcher comments below: a null list becomes
        // EmptyList, otherwise each PayloadComment maps one-to-one to an nt2 in API order.
        if (driverCommentItems == null) {
            driverCommentList = null;
        } else {
            ArrayList<nt2> arrayList2 = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(driverCommentItems, 10));
            for (PayloadComment comment : driverCommentItems) {
                arrayList2.add(new nt2(comment));
            }
            driverCommentList = arrayList2;
        }
        if (driverCommentList == null) {
            driverCommentList = EmptyList.INSTANCE;
        }
        Iterable<PayloadComment> customerCommentItems = apiObject.getCustomerComments();
        List customerCommentList;
        if (customerCommentItems == null) {
            customerCommentList = null;
        } else {
            ArrayList<nt2> arrayList3 = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(customerCommentItems, 10));
            for (PayloadComment comment : customerCommentItems) {
                arrayList3.add(new nt2(comment));
            }
            customerCommentList = arrayList3;
        }
        if (customerCommentList == null) {
            customerCommentList = EmptyList.INSTANCE;
        }
        Iterable<PayloadComment> dispatcherCommentItems = apiObject.getDispatcherComments();
        List dispatcherCommentList;
        if (dispatcherCommentItems == null) {
            dispatcherCommentList = null;
        } else {
            ArrayList<nt2> arrayList4 = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(dispatcherCommentItems, 10));
            for (PayloadComment comment : dispatcherCommentItems) {
                arrayList4.add(new nt2(comment));
            }
            dispatcherCommentList = arrayList4;
        }
        if (dispatcherCommentList == null) {
            dispatcherCommentList = EmptyList.INSTANCE;
        }
        // ETA values, ETA quality and the system id are passed through unchanged.
        DateTimeValue eta = apiObject.getEta();
        DateTimeValue etaCalculatedAt = apiObject.getEtaCalculatedAt();
        EtaQuality payloadETAQuality = apiObject.getEtaQuality();
        String systemId = apiObject.getSystemId();
        PayloadTestResult testResultApi = apiObject.getPayloadTestResult();
        nu2 payloadTestResult;
        if (testResultApi == null) {
            payloadTestResult = null;
        } else {
            String resultText = testResultApi.d();
            String resultValueText = testResultApi.a();
            // The test value is parsed strictly: non-numeric text throws NumberFormatException,
            // while null gives a null value.
            BigDecimal resultValue = resultValueText == null ? null : new BigDecimal(resultValueText);
            String resultUnit = testResultApi.c();
            boolean resultFlag = testResultApi.b();
            payloadTestResult = new nu2(resultText, resultValue, resultUnit, resultFlag);
        }
        Iterable<BatchResult> batchResultItems = apiObject.getBatchResults();
        List batchResultList;
        if (batchResultItems == null) {
            batchResultList = null;
        } else {
            ArrayList<lt2> arrayList5 = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(batchResultItems, 10));
            for (BatchResult batchResult : batchResultItems) {
                Intrinsics.checkNotNullParameter(batchResult, "apiObject");
                String externalId = batchResult.external_id;
                // Every batch result must have an external_id; a null one throws and aborts
                // construction.
                Intrinsics.checkNotNullExpressionValue(externalId, "apiObject.external_id");
                String material = batchResult.material;
                String designQty = batchResult.design_qty;
                String designQtyUom = batchResult.design_qty_uom;
                String requiredQty = batchResult.required_qty;
                String requiredQtyUom = batchResult.required_qty_uom;
                String batchedQty = batchResult.batched_qty;
                String batchedQtyUom = batchResult.batched_qty_uom;
                String variation = batchResult.variation;
                String moisture = batchResult.moisture;
                // Quantities, units, variation and moisture are passed on as raw strings, with no
                // parsing or validation.
                arrayList5.add(new lt2(externalId, material, designQty, designQtyUom, requiredQty, requiredQtyUom, batchedQty, batchedQtyUom, variation, moisture));
            }
            batchResultList = arrayList5;
        }
        if (batchResultList == null) {
            batchResultList = EmptyList.INSTANCE;
        }
        WaterContent waterContentApi = apiObject.getWaterContent();
        bv2 waterContent = waterContentApi == null ? null : new bv2(waterContentApi);
        RiskAssessment riskAssessmentApi = apiObject.getRiskAssessment();
        aa3 riskAssessment;
        if (riskAssessmentApi == null) {
            riskAssessment = null;
        } else {
            Intrinsics.checkNotNullParameter(riskAssessmentApi, "apiObject");
            Iterable<ca3> riskItems = riskAssessmentApi.a();
            ArrayList<ba3> riskEntries;
            if (riskItems == null) {
                // Unlike the top-level lists, a null risk item list stays null inside aa3 rather
                // than becoming empty.
                riskEntries = null;
            } else {
                riskEntries = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(riskItems, 10));
                for (ca3 riskItem : riskItems) {
                    Intrinsics.checkNotNullParameter(riskItem, "apiObject");
                    // Each ca3 yields one ba3 from its b() and a() values, keeping API order.
                    riskEntries.add(new ba3(riskItem.b(), riskItem.a()));
                }
            }
            riskAssessment = new aa3(riskEntries, riskAssessmentApi.b());
        }
        boolean supportsAdditives = apiObject.getSupportsAdditives();
        Iterable<Additive> additiveItems = apiObject.getAdditives();
        List additiveList;
        // Additives follow the same null-to-empty mapping as the comment lists.
        if (additiveItems == null) {
            additiveList = null;
        } else {
            ArrayList<it2> arrayList7 = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(additiveItems, 10));
            for (Additive additive : additiveItems) {
                arrayList7.add(new it2(additive));
            }
            additiveList = arrayList7;
        }
        if (additiveList == null) {
            additiveList = EmptyList.INSTANCE;
        }
        DateTimeValue deliveredAt = apiObject.getDeliveredAt();
        String slump = apiObject.getSlump();
        DateTimeValue createdAt = apiObject.getCreatedAt();
        Integer timeOnSite = apiObject.getTimeOnSite();
        // These nine checks are the final guard before assignment; hashCode dereferences exactly
        // these values without null checks.
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(volume, "volume");
        Intrinsics.checkNotNullParameter(status, "status");
        Intrinsics.checkNotNullParameter(waterAdditionList, "waterAdditions");
        Intrinsics.checkNotNullParameter(driverCommentList, "driverComments");
        Intrinsics.checkNotNullParameter(customerCommentList, "customerComments");
        Intrinsics.checkNotNullParameter(dispatcherCommentList, "dispatcherComments");
        Intrinsics.checkNotNullParameter(batchResultList, "batchResults");
        Intrinsics.checkNotNullParameter(additiveList, "additives");
        this.id = id;
        this.ticketReference = ticketReference;
        this.volume = volume;
        this.cumulativeQuantity = cumulativeQuantity;
        this.status = status;
        this.siteId = siteId;
        this.vehicleId = vehicleId;
        this.transportedByVehicleId = transportedByVehicleId;
        this.payloadEvent = payloadEvent;
        this.orderId = orderId;
        this.orderItemId = orderItemId;
        this.waterAdditions = waterAdditionList;
        this.hasESignature = hasESignature;
        this.payloadSignature = payloadSignature;
        this.eSignatureMissing = eSignatureMissing;
        this.eSignatureMissingComment = eSignatureMissingComment;
        this.driverComments = driverCommentList;
        this.customerComments = customerCommentList;
        this.dispatcherComments = dispatcherCommentList;
        this.eta = eta;
        this.etaCalculatedAt = etaCalculatedAt;
        this.payloadETAQuality = payloadETAQuality;
        this.systemId = systemId;
        this.payloadTestResult = payloadTestResult;
        this.batchResults = batchResultList;
        this.waterContent = waterContent;
        this.riskAssessment = riskAssessment;
        this.supportsAdditives = supportsAdditives;
        this.additives = additiveList;
        this.deliveredAt = deliveredAt;
        this.slump = slump;
        this.createdAt = createdAt;
        this.timeOnSite = timeOnSite;
    }

    @Override
    public boolean equals(Object obj) {
        // Identity shortcut first; otherwise the other object must be a Payload whose fields all
        // match.
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Payload)) {
            return false;
        }
        Payload payload = (Payload) obj;
        // Enum fields are compared by reference and everything else through Intrinsics.areEqual,
        // which treats two nulls as equal; the chain stops at the first mismatch.
        if (!Intrinsics.areEqual(this.id, payload.id)) {
            return false;
        }
        String str = this.ticketReference;
        String str2 = payload.ticketReference;
        return Intrinsics.areEqual(str, str2) && Intrinsics.areEqual(this.volume, payload.volume) && Intrinsics.areEqual(this.cumulativeQuantity, payload.cumulativeQuantity) && this.status == payload.status && Intrinsics.areEqual(this.siteId, payload.siteId) && Intrinsics.areEqual(this.vehicleId, payload.vehicleId) && Intrinsics.areEqual(this.transportedByVehicleId, payload.transportedByVehicleId) && Intrinsics.areEqual(this.payloadEvent, payload.payloadEvent) && Intrinsics.areEqual(this.orderId, payload.orderId) && Intrinsics.areEqual(this.orderItemId, payload.orderItemId) && Intrinsics.areEqual(this.waterAdditions, payload.waterAdditions) && Intrinsics.areEqual(this.hasESignature, payload.hasESignature) && Intrinsics.areEqual(this.payloadSignature, payload.payloadSignature) && Intrinsics.areEqual(this.eSignatureMissing, payload.eSignatureMissing) && Intrinsics.areEqual(this.eSignatureMissingComment, payload.eSignatureMissingComment) && Intrinsics.areEqual(this.driverComments, payload.driverComments) && Intrinsics.areEqual(this.customerComments, payload.customerComments) && Intrinsics.areEqual(this.dispatcherComments, payload.dispatcherComments) && Intrinsics.areEqual(this.eta, payload.eta) && Intrinsics.areEqual(this.etaCalculatedAt, payload.etaCalculatedAt) && this.payloadETAQuality == payload.payloadETAQuality && Intrinsics.areEqual(this.systemId, payload.systemId) && Intrinsics.areEqual(this.payloadTestResult, payload.payloadTestResult) && Intrinsics.areEqual(this.batchResults, payload.batchResults) && Intrinsics.areEqual(this.waterContent, payload.waterContent) && Intrinsics.areEqual(this.riskAssessment, payload.riskAssessment) && this.supportsAdditives == payload.supportsAdditives && Intrinsics.areEqual(this.additives, payload.additives) && Intrinsics.areEqual(this.deliveredAt, payload.deliveredAt) && Intrinsics.areEqual(this.slump, payload.slump) && Intrinsics.areEqual(this.createdAt, payload.createdAt) && Intrinsics.areEqual(this.timeOnSite, payload.timeOnSite);
    }

    @Override
    public int hashCode() {
        // The hash is built with 31-based folding over the same fields equals compares, so equal
        // objects hash equally; for example an id hash of 1 and a null ticketReference give (1 *
        // 31 + 0) * 31 = 961 before volume is added, and int overflow simply wraps.
        int result = this.id.hashCode() * 31;
        result = (result + (this.ticketReference == null ? 0 : this.ticketReference.hashCode())) * 31;
        // id, volume, status and the six lists are dereferenced directly, relying on the
        // constructor's non-null guarantees; nullable fields add 0 when null.
        result = (this.volume.hashCode() + result) * 31;
        result = (result + (this.cumulativeQuantity == null ? 0 : this.cumulativeQuantity.hashCode())) * 31;
        result = (this.status.hashCode() + result) * 31;
        result = (result + (this.siteId == null ? 0 : this.siteId.hashCode())) * 31;
        result = (result + (this.vehicleId == null ? 0 : this.vehicleId.hashCode())) * 31;
        result = (result + (this.transportedByVehicleId == null ? 0 : this.transportedByVehicleId.hashCode())) * 31;
        result = (result + (this.payloadEvent == null ? 0 : this.payloadEvent.hashCode())) * 31;
        result = (result + (this.orderId == null ? 0 : this.orderId.hashCode())) * 31;
        result = (result + (this.orderItemId == null ? 0 : this.orderItemId.hashCode())) * 31;
        result = (result + this.waterAdditions.hashCode()) * 31;
        result = (result + (this.hasESignature == null ? 0 : this.hasESignature.hashCode())) * 31;
        result = (result + (this.payloadSignature == null ? 0 : this.payloadSignature.hashCode())) * 31;
        result = (result + (this.eSignatureMissing == null ? 0 : this.eSignatureMissing.hashCode())) * 31;
        result = (result + (this.eSignatureMissingComment == null ? 0 : this.eSignatureMissingComment.hashCode())) * 31;
        result = (result + this.driverComments.hashCode()) * 31;
        result = (result + this.customerComments.hashCode()) * 31;
        result = (result + this.dispatcherComments.hashCode()) * 31;
        result = (result + (this.eta == null ? 0 : this.eta.hashCode())) * 31;
        result = (result + (this.etaCalculatedAt == null ? 0 : this.etaCalculatedAt.hashCode())) * 31;
        result = (result + (this.payloadETAQuality == null ? 0 : this.payloadETAQuality.hashCode())) * 31;
        result = (result + (this.systemId == null ? 0 : this.systemId.hashCode())) * 31;
        result = (result + (this.payloadTestResult == null ? 0 : this.payloadTestResult.hashCode())) * 31;
        result = (result + this.batchResults.hashCode()) * 31;
        result = (result + (this.waterContent == null ? 0 : this.waterContent.hashCode())) * 31;
        result = (result + (this.riskAssessment == null ? 0 : this.riskAssessment.hashCode())) * 31;
        // The primitive flag adds 1 when true and 0 when false.
        result = (result + (this.supportsAdditives ? 1 : 0)) * 31;
        result = (result + this.additives.hashCode()) * 31;
        result = (result + (this.deliveredAt == null ? 0 : this.deliveredAt.hashCode())) * 31;
        result = (result + (this.slump == null ? 0 : this.slump.hashCode())) * 31;
        result = (result + (this.createdAt == null ? 0 : this.createdAt.hashCode())) * 31;
        Integer num = this.timeOnSite;
        // The last field is added without a further multiplication by 31.
        return result + (num != null ? num.hashCode() : 0);
    }

    @Override
    public String toString() {
        // Every field is printed in declaration order as name=value pairs inside "Payload(...)";
        // nested objects and lists use their own toString, and nulls print as null.
        StringBuilder sb = new StringBuilder();
        sb.append("Payload(id=");
        sb.append(this.id);
        sb.append(", ticketReference=");
        sb.append(this.ticketReference);
        sb.append(", volume=");
        sb.append(this.volume);
        sb.append(", cumulativeQuantity=");
        sb.append(this.cumulativeQuantity);
        sb.append(", status=");
        sb.append(this.status);
        sb.append(", siteId=");
        sb.append(this.siteId);
        sb.append(", vehicleId=");
        sb.append(this.vehicleId);
        sb.append(", transportedByVehicleId=");
        sb.append(this.transportedByVehicleId);
        sb.append(", payloadEvent=");
        sb.append(this.payloadEvent);
        sb.append(", orderId=");
        sb.append(this.orderId);
        sb.append(", orderItemId=");
        sb.append(this.orderItemId);
        sb.append(", waterAdditions=");
        sb.append(this.waterAdditions);
        sb.append(", hasESignature=");
        sb.append(this.hasESignature);
        sb.append(", payloadSignature=");
        sb.append(this.payloadSignature);
        sb.append(", eSignatureMissing=");
        sb.append(this.eSignatureMissing);
        sb.append(", eSignatureMissingComment=");
        sb.append(this.eSignatureMissingComment);
        sb.append(", driverComments=");
        sb.append(this.driverComments);
        sb.append(", customerComments=");
        sb.append(this.customerComments);
        sb.append(", dispatcherComments=");
        sb.append(this.dispatcherComments);
        sb.append(", eta=");
        sb.append(this.eta);
        sb.append(", etaCalculatedAt=");
        sb.append(this.etaCalculatedAt);
        sb.append(", payloadETAQuality=");
        sb.append(this.payloadETAQuality);
        sb.append(", systemId=");
        sb.append(this.systemId);
        sb.append(", payloadTestResult=");
        sb.append(this.payloadTestResult);
        sb.append(", batchResults=");
        sb.append(this.batchResults);
        sb.append(", waterContent=");
        sb.append(this.waterContent);
        sb.append(", riskAssessment=");
        sb.append(this.riskAssessment);
        sb.append(", supportsAdditives=");
        sb.append(this.supportsAdditives);
        sb.append(", additives=");
        sb.append(this.additives);
        sb.append(", deliveredAt=");
        sb.append(this.deliveredAt);
        sb.append(", slump=");
        sb.append(this.slump);
        sb.append(", createdAt=");
        sb.append(this.createdAt);
        sb.append(", timeOnSite=");
        sb.append(this.timeOnSite);
        sb.append(')');
        return sb.toString();
    }
}
