/*
 * Holds one payload record as a Gson-mapped bean, where each field carries the JSON key it is read
 * from and written to, and the accessors pass references straight through. The no-argument
 * constructor delegates to the full constructor with every reference null and every boolean false.
 * The full constructor applies a bit mask that can force its three boolean arguments to false,
 * then stores every argument as given. equals, hashCode and toString each cover all 37 fields in
 * declaration order, and copy makes a shallow clone.
 */
package com.instabug.library;

import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.SerializedName;
import java.util.List;

public final class PayloadApiObject implements Cloneable {


    /**
     * Gson reads and sets these annotated fields directly by reflection, so the key in each
     * annotation must match the JSON, not the Java name or the accessors.
     */
    @SerializedName("id")
    private String id;

    @SerializedName("order_id")
    private String orderId;

    @SerializedName("order_item_id")
    private String orderItemId;

    @SerializedName("site_id")
    private String siteId;

    @SerializedName("ticket_reference")
    private String ticketReference;

    @SerializedName("vehicle_id")
    private String vehicleId;

    @SerializedName("transported_by_vehicle_id")
    private String transportedByVehicleId;

    @SerializedName("quantity")
    private String quantity;

    @SerializedName("cumulative_quantity")
    private String cumulativeQuantity;

    @SerializedName("eta")
    private DateTimeValue eta;

    @SerializedName("eta_calculated_at")
    private DateTimeValue etaCalculatedAt;

    @SerializedName("departure_time")
    private DateTimeValue departureTime;

    /**
     * A primitive boolean: when the key is absent, the field keeps the false set at construction,
     * so absent and false look the same.
     */
    @SerializedName("is_tracking")
    private boolean isTracking;

    @SerializedName("status")
    private String status;

    @SerializedName("has_e_signature")
    private boolean hasESignature;

    @SerializedName("payload_event")
    private PayloadEvent payloadEvent;

    @SerializedName("e_signature")
    private ESignature eSignature;

    @SerializedName("recalled_reason")
    private String recalledReason;

    @SerializedName("water_additions")
    private List<WaterAddition> waterAdditions;

    /**
     * Boxed, unlike hasESignature, so the field stays null when the key is absent, and an absent
     * key can be told apart from an explicit false.
     */
    @SerializedName("e_signature_missing")
    private Boolean eSignatureMissing;

    @SerializedName("e_signature_missing_comment")
    private PayloadComment eSignatureMissingComment;

    @SerializedName("driver_comments")
    private List<PayloadComment> driverComments;

    @SerializedName("customer_comments")
    private List<PayloadComment> customerComments;

    @SerializedName("dispatcher_comments")
    private List<PayloadComment> dispatcherComments;

    @SerializedName("eta_quality")
    private EtaQuality etaQuality;

    @SerializedName("system_id")
    private String systemId;

    @SerializedName("plant")
    private SiteApi plant;

    @SerializedName("payload_test_result")
    private PayloadTestResult payloadTestResult;

    /**
     * The wildcard lets a list of any BatchResult subtype be stored; getBatchResults hands it back
     * typed as List<BatchResult>.
     */
    @SerializedName("batch_results")
    private List<? extends BatchResult> batchResults;

    @SerializedName("water_content")
    private WaterContent waterContent;

    @SerializedName("risk_assessment")
    private RiskAssessment riskAssessment;

    @SerializedName("supports_additives")
    private boolean supportsAdditives;

    @SerializedName("additives")
    private List<? extends Additive> additives;

    @SerializedName("delivered_at")
    private DateTimeValue deliveredAt;

    @SerializedName("slump")
    private String slump;

    @SerializedName("created_at")
    private DateTimeValue createdAt;

    /**
     * Boxed Integer, so null is a possible value.
     */
    @SerializedName("time_on_site")
    private Integer timeOnSite;

    public PayloadApiObject() {
        // Every reference argument is null and every boolean false. The mask of -1 has all bits
        // set, so the three mask checks also force false. Gson uses a no-argument constructor when
        // one exists, so keys missing from the JSON keep these values.
        this(null, null, null, null, null, null, null, null, null, null, null, null, false, null, false, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, false, null, null, null, null, null, -1, 31);
    }

    /** A shallow copy: setting a field of the copy leaves this one as it is. */
    public final PayloadApiObject copy() {
        // Object.clone copies each field's value, so lists and nested objects are shared. For
        // example, adding an element to the copy's driverComments list also changes this object's
        // list.
        try {
            return (PayloadApiObject) super.clone();
        } catch (CloneNotSupportedException e) {
            // The class implements Cloneable, so clone does not throw here; the catch exists only
            // to satisfy the checked exception.
            throw new AssertionError(e);
        }
    }

    public final List<Additive> getAdditives() {
        // Returns the stored list itself, not a copy, so changes made through it show in this
        // object and in its equals and hashCode.
        return (List<Additive>) this.additives;
    }

    public final void setAdditives(List<? extends Additive> additives) {
        // Stores the caller's list reference as it is. Null is accepted, and in equals a null
        // matches only another null.
        this.additives = additives;
    }

    public final List<BatchResult> getBatchResults() {
        // Like getAdditives, this returns the stored list itself, typed as List<BatchResult>.
        return (List<BatchResult>) this.batchResults;
    }

    public final void setBatchResults(List<? extends BatchResult> batchResults) {
        this.batchResults = batchResults;
    }

    public final DateTimeValue getCreatedAt() {
        return this.createdAt;
    }

    public final void setCreatedAt(DateTimeValue createdAt) {
        this.createdAt = createdAt;
    }

    public final String getCumulativeQuantity() {
        return this.cumulativeQuantity;
    }

    public final void setCumulativeQuantity(String cumulativeQuantity) {
        this.cumulativeQuantity = cumulativeQuantity;
    }

    public final List<PayloadComment> getCustomerComments() {
        return this.customerComments;
    }

    /**
     * Keeps the caller's list, so later edits to that list change this object's hash. While an
     * instance sits in a HashMap key or HashSet, none of its lists may be changed.
     */
    public final void setCustomerComments(List<PayloadComment> customerComments) {
        this.customerComments = customerComments;
    }

    public final DateTimeValue getDeliveredAt() {
        return this.deliveredAt;
    }

    public final void setDeliveredAt(DateTimeValue deliveredAt) {
        this.deliveredAt = deliveredAt;
    }

    public final List<PayloadComment> getDispatcherComments() {
        return this.dispatcherComments;
    }

    public final void setDispatcherComments(List<PayloadComment> dispatcherComments) {
        this.dispatcherComments = dispatcherComments;
    }

    public final List<PayloadComment> getDriverComments() {
        return this.driverComments;
    }

    public final void setDriverComments(List<PayloadComment> driverComments) {
        this.driverComments = driverComments;
    }

    public final ESignature getESignature() {
        return this.eSignature;
    }

    public final void setESignature(ESignature eSignature) {
        this.eSignature = eSignature;
    }

    public final Boolean getESignatureMissing() {
        // May be null, since the field is a Boolean and the no-argument constructor leaves it
        // null.
        return this.eSignatureMissing;
    }

    public final void setESignatureMissing(Boolean eSignatureMissing) {
        this.eSignatureMissing = eSignatureMissing;
    }

    public final PayloadComment getESignatureMissingComment() {
        return this.eSignatureMissingComment;
    }

    public final void setESignatureMissingComment(PayloadComment eSignatureMissingComment) {
        this.eSignatureMissingComment = eSignatureMissingComment;
    }

    public final DateTimeValue getEta() {
        return this.eta;
    }

    public final void setEta(DateTimeValue eta) {
        this.eta = eta;
    }

    public final DateTimeValue getEtaCalculatedAt() {
        return this.etaCalculatedAt;
    }

    public final void setEtaCalculatedAt(DateTimeValue etaCalculatedAt) {
        this.etaCalculatedAt = etaCalculatedAt;
    }

    public final EtaQuality getEtaQuality() {
        return this.etaQuality;
    }

    public final void setEtaQuality(EtaQuality etaQuality) {
        this.etaQuality = etaQuality;
    }

    public final boolean getHasESignature() {
        return this.hasESignature;
    }

    public final void setHasESignature(boolean hasESignature) {
        this.hasESignature = hasESignature;
    }

    public final String getId() {
        return this.id;
    }

    public final void setId(String id) {
        this.id = id;
    }

    public final String getOrderId() {
        return this.orderId;
    }

    public final void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public final String getOrderItemId() {
        return this.orderItemId;
    }

    public final void setOrderItemId(String orderItemId) {
        this.orderItemId = orderItemId;
    }

    public final PayloadEvent getPayloadEvent() {
        return this.payloadEvent;
    }

    public final void setPayloadEvent(PayloadEvent payloadEvent) {
        this.payloadEvent = payloadEvent;
    }

    public final PayloadTestResult getPayloadTestResult() {
        return this.payloadTestResult;
    }

    public final void setPayloadTestResult(PayloadTestResult payloadTestResult) {
        this.payloadTestResult = payloadTestResult;
    }

    public final SiteApi getPlant() {
        return this.plant;
    }

    public final String getQuantity() {
        return this.quantity;
    }

    public final void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public final RiskAssessment getRiskAssessment() {
        return this.riskAssessment;
    }

    public final void setRiskAssessment(RiskAssessment riskAssessment) {
        this.riskAssessment = riskAssessment;
    }

    public final String getSiteId() {
        return this.siteId;
    }

    public final void setSiteId(String siteId) {
        this.siteId = siteId;
    }

    public final String getSlump() {
        return this.slump;
    }

    public final void setSlump(String slump) {
        this.slump = slump;
    }

    public final String getStatus() {
        return this.status;
    }

    public final void setStatus(String status) {
        this.status = status;
    }

    public final boolean getSupportsAdditives() {
        return this.supportsAdditives;
    }

    public final void setSupportsAdditives(boolean supportsAdditives) {
        this.supportsAdditives = supportsAdditives;
    }

    public final String getSystemId() {
        return this.systemId;
    }

    public final void setSystemId(String systemId) {
        this.systemId = systemId;
    }

    public final String getTicketReference() {
        return this.ticketReference;
    }

    public final void setTicketReference(String ticketReference) {
        this.ticketReference = ticketReference;
    }

    public final Integer getTimeOnSite() {
        // May return null; unboxing the result to int without a check throws NullPointerException.
        return this.timeOnSite;
    }

    public final void setTimeOnSite(Integer timeOnSite) {
        this.timeOnSite = timeOnSite;
    }

    public final String getTransportedByVehicleId() {
        return this.transportedByVehicleId;
    }

    public final void setTransportedByVehicleId(String transportedByVehicleId) {
        this.transportedByVehicleId = transportedByVehicleId;
    }

    public final String getVehicleId() {
        return this.vehicleId;
    }

    public final void setVehicleId(String vehicleId) {
        this.vehicleId = vehicleId;
    }

    public final List<WaterAddition> getWaterAdditions() {
        return this.waterAdditions;
    }

    public final void setWaterAdditions(List<WaterAddition> waterAdditions) {
        this.waterAdditions = waterAdditions;
    }

    public final WaterContent getWaterContent() {
        return this.waterContent;
    }

    public final void setWaterContent(WaterContent waterContent) {
        this.waterContent = waterContent;
    }

    @Override
    public boolean equals(Object obj) {
        // The same instance skips all 37 field checks.
        if (this == obj) {
            return true;
        }
        // The class is final, so only PayloadApiObject instances pass this test. Null fails the
        // instanceof test and returns false.
        if (!(obj instanceof PayloadApiObject)) {
            return false;
        }
        PayloadApiObject other = (PayloadApiObject) obj;
        // Intrinsics.areEqual is a null-safe equals: two nulls match, a single null fails, and
        // otherwise the first value's equals decides. Lists match element by element, in order.
        // The three booleans and etaQuality are compared with ==, so two etaQuality values match
        // only when they are the same instance. The chain stops at the first field that differs.
        return Intrinsics.areEqual(this.id, other.id) && Intrinsics.areEqual(this.orderId, other.orderId) && Intrinsics.areEqual(this.orderItemId, other.orderItemId) && Intrinsics.areEqual(this.siteId, other.siteId) && Intrinsics.areEqual(this.ticketReference, other.ticketReference) && Intrinsics.areEqual(this.vehicleId, other.vehicleId) && Intrinsics.areEqual(this.transportedByVehicleId, other.transportedByVehicleId) && Intrinsics.areEqual(this.quantity, other.quantity) && Intrinsics.areEqual(this.cumulativeQuantity, other.cumulativeQuantity) && Intrinsics.areEqual(this.eta, other.eta) && Intrinsics.areEqual(this.etaCalculatedAt, other.etaCalculatedAt) && Intrinsics.areEqual(this.departureTime, other.departureTime) && this.isTracking == other.isTracking && Intrinsics.areEqual(this.status, other.status) && this.hasESignature == other.hasESignature && Intrinsics.areEqual(this.payloadEvent, other.payloadEvent) && Intrinsics.areEqual(this.eSignature, other.eSignature) && Intrinsics.areEqual(this.recalledReason, other.recalledReason) && Intrinsics.areEqual(this.waterAdditions, other.waterAdditions) && Intrinsics.areEqual(this.eSignatureMissing, other.eSignatureMissing) && Intrinsics.areEqual(this.eSignatureMissingComment, other.eSignatureMissingComment) && Intrinsics.areEqual(this.driverComments, other.driverComments) && Intrinsics.areEqual(this.customerComments, other.customerComments) && Intrinsics.areEqual(this.dispatcherComments, other.dispatcherComments) && this.etaQuality == other.etaQuality && Intrinsics.areEqual(this.systemId, other.systemId) && Intrinsics.areEqual(this.plant, other.plant) && Intrinsics.areEqual(this.payloadTestResult, other.payloadTestResult) && Intrinsics.areEqual(this.batchResults, other.batchResults) && Intrinsics.areEqual(this.waterContent, other.waterContent) && Intrinsics.areEqual(this.riskAssessment, other.riskAssessment) && this.supportsAdditives == other.supportsAdditives && Intrinsics.areEqual(this.additives, other.additives) && Intrinsics.areEqual(this.deliveredAt, other.deliveredAt) && Intrinsics.areEqual(this.slump, other.slump) && Intrinsics.areEqual(this.createdAt, other.createdAt) && Intrinsics.areEqual(this.timeOnSite, other.timeOnSite);
    }

    @Override
    public int hashCode() {
        // Folds the fields in the same order as equals. Each step adds a field's hash, or 0 for
        // null, to the running total and multiplies by 31, and int overflow wraps silently. Every
        // field that equals compares is hashed here, so equal objects get equal hashes.
        String id = this.id;
        int hash1 = (id == null ? 0 : id.hashCode()) * 31;
        String orderId = this.orderId;
        int hash2 = (hash1 + (orderId == null ? 0 : orderId.hashCode())) * 31;
        String orderItemId = this.orderItemId;
        int hash3 = (hash2 + (orderItemId == null ? 0 : orderItemId.hashCode())) * 31;
        String siteId = this.siteId;
        int hash4 = (hash3 + (siteId == null ? 0 : siteId.hashCode())) * 31;
        String ticketReference = this.ticketReference;
        int hash5 = (hash4 + (ticketReference == null ? 0 : ticketReference.hashCode())) * 31;
        String vehicleId = this.vehicleId;
        int hash6 = (hash5 + (vehicleId == null ? 0 : vehicleId.hashCode())) * 31;
        String transportedByVehicleId = this.transportedByVehicleId;
        int hash7 = (hash6 + (transportedByVehicleId == null ? 0 : transportedByVehicleId.hashCode())) * 31;
        String quantity = this.quantity;
        int hash8 = (hash7 + (quantity == null ? 0 : quantity.hashCode())) * 31;
        String cumulativeQuantity = this.cumulativeQuantity;
        int hash9 = (hash8 + (cumulativeQuantity == null ? 0 : cumulativeQuantity.hashCode())) * 31;
        DateTimeValue eta = this.eta;
        int hash10 = (hash9 + (eta == null ? 0 : eta.hashCode())) * 31;
        DateTimeValue etaCalculatedAt = this.etaCalculatedAt;
        int hash11 = (hash10 + (etaCalculatedAt == null ? 0 : etaCalculatedAt.hashCode())) * 31;
        DateTimeValue departureTime = this.departureTime;
        int hash12 = (hash11 + (departureTime == null ? 0 : departureTime.hashCode())) * 31;
        boolean isTracking = this.isTracking;
        // True counts as 1 and false as 0, so the following if leaves the value unchanged.
        int trackingHash = isTracking ? 1 : 0;
        if (trackingHash != 0) {
            trackingHash = 1;
        }
        int hashWithTracking = (hash12 + trackingHash) * 31;
        String status = this.status;
        int hash13 = (hashWithTracking + (status == null ? 0 : status.hashCode())) * 31;
        boolean hasESignature = this.hasESignature;
        int signatureHash = hasESignature ? 1 : 0;
        if (signatureHash != 0) {
            signatureHash = 1;
        }
        int hashWithSignature = (hash13 + signatureHash) * 31;
        PayloadEvent payloadEvent = this.payloadEvent;
        int hash14 = (hashWithSignature + (payloadEvent == null ? 0 : payloadEvent.hashCode())) * 31;
        ESignature eSignature = this.eSignature;
        int hash15 = (hash14 + (eSignature == null ? 0 : eSignature.hashCode())) * 31;
        String recalledReason = this.recalledReason;
        int hash16 = (hash15 + (recalledReason == null ? 0 : recalledReason.hashCode())) * 31;
        List<WaterAddition> waterAdditions = this.waterAdditions;
        int hash17 = (hash16 + (waterAdditions == null ? 0 : waterAdditions.hashCode())) * 31;
        Boolean eSignatureMissing = this.eSignatureMissing;
        int hash18 = (hash17 + (eSignatureMissing == null ? 0 : eSignatureMissing.hashCode())) * 31;
        PayloadComment eSignatureMissingComment = this.eSignatureMissingComment;
        int hash19 = (hash18 + (eSignatureMissingComment == null ? 0 : eSignatureMissingComment.hashCode())) * 31;
        List<PayloadComment> driverComments = this.driverComments;
        int hash20 = (hash19 + (driverComments == null ? 0 : driverComments.hashCode())) * 31;
        List<PayloadComment> customerComments = this.customerComments;
        int hash21 = (hash20 + (customerComments == null ? 0 : customerComments.hashCode())) * 31;
        List<PayloadComment> dispatcherComments = this.dispatcherComments;
        int hash22 = (hash21 + (dispatcherComments == null ? 0 : dispatcherComments.hashCode())) * 31;
        EtaQuality etaQuality = this.etaQuality;
        int hash23 = (hash22 + (etaQuality == null ? 0 : etaQuality.hashCode())) * 31;
        String systemId = this.systemId;
        int hash24 = (hash23 + (systemId == null ? 0 : systemId.hashCode())) * 31;
        SiteApi siteApi = this.plant;
        int hash25 = (hash24 + (siteApi == null ? 0 : siteApi.hashCode())) * 31;
        PayloadTestResult payloadTestResult = this.payloadTestResult;
        int hash26 = (hash25 + (payloadTestResult == null ? 0 : payloadTestResult.hashCode())) * 31;
        List<? extends BatchResult> batchResults = this.batchResults;
        int hash27 = (hash26 + (batchResults == null ? 0 : batchResults.hashCode())) * 31;
        WaterContent waterContent = this.waterContent;
        int hash28 = (hash27 + (waterContent == null ? 0 : waterContent.hashCode())) * 31;
        RiskAssessment riskAssessment = this.riskAssessment;
        int hash29 = (hash28 + (riskAssessment == null ? 0 : riskAssessment.hashCode())) * 31;
        boolean supportsAdditives = this.supportsAdditives;
        // Ends as 1 when supportsAdditives is true and 0 when it is false, the same mapping as the
        // other two flags. For example, if this flag is true and every later field is null, the
        // total is 1 multiplied by 31 five times, which is 28,629,151.
        int additivesFlagHash = 1;
        if (!supportsAdditives) {
            additivesFlagHash = supportsAdditives ? 1 : 0;
        }
        int hashWithAdditivesFlag = (hash29 + additivesFlagHash) * 31;
        List<? extends Additive> additives = this.additives;
        int hash30 = (hashWithAdditivesFlag + (additives == null ? 0 : additives.hashCode())) * 31;
        DateTimeValue deliveredAt = this.deliveredAt;
        int hash31 = (hash30 + (deliveredAt == null ? 0 : deliveredAt.hashCode())) * 31;
        String slump = this.slump;
        int hash32 = (hash31 + (slump == null ? 0 : slump.hashCode())) * 31;
        DateTimeValue createdAt = this.createdAt;
        int hash33 = (hash32 + (createdAt == null ? 0 : createdAt.hashCode())) * 31;
        Integer timeOnSite = this.timeOnSite;
        // The last field is added without a final multiply. An object whose only non-null field is
        // timeOnSite = 5 hashes to 5, and a default instance hashes to 0.
        return hash33 + (timeOnSite != null ? timeOnSite.hashCode() : 0);
    }

    @Override
    public String toString() {
        // Writes each field as name=value in declaration order inside PayloadApiObject(...). Null
        // fields print as the text null, so a default instance starts with
        // "PayloadApiObject(id=null, orderId=null".
        StringBuilder sb = new StringBuilder("PayloadApiObject(id=");
        // The cast selects append(Object), which prints a null String as null, just as
        // append(String) would.
        sb.append((Object) this.id);
        sb.append(", orderId=");
        sb.append((Object) this.orderId);
        sb.append(", orderItemId=");
        sb.append((Object) this.orderItemId);
        sb.append(", siteId=");
        sb.append((Object) this.siteId);
        sb.append(", ticketReference=");
        sb.append((Object) this.ticketReference);
        sb.append(", vehicleId=");
        sb.append((Object) this.vehicleId);
        sb.append(", transportedByVehicleId=");
        sb.append((Object) this.transportedByVehicleId);
        sb.append(", quantity=");
        sb.append((Object) this.quantity);
        sb.append(", cumulativeQuantity=");
        sb.append((Object) this.cumulativeQuantity);
        sb.append(", eta=");
        sb.append(this.eta);
        sb.append(", etaCalculatedAt=");
        sb.append(this.etaCalculatedAt);
        sb.append(", departureTime=");
        sb.append(this.departureTime);
        sb.append(", isTracking=");
        sb.append(this.isTracking);
        sb.append(", status=");
        sb.append((Object) this.status);
        sb.append(", hasESignature=");
        sb.append(this.hasESignature);
        sb.append(", payloadEvent=");
        sb.append(this.payloadEvent);
        sb.append(", eSignature=");
        sb.append(this.eSignature);
        sb.append(", recalledReason=");
        sb.append((Object) this.recalledReason);
        sb.append(", waterAdditions=");
        sb.append(this.waterAdditions);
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
        sb.append(", etaQuality=");
        sb.append(this.etaQuality);
        sb.append(", systemId=");
        sb.append((Object) this.systemId);
        sb.append(", plant=");
        sb.append(this.plant);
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
        sb.append((Object) this.slump);
        sb.append(", createdAt=");
        sb.append(this.createdAt);
        sb.append(", timeOnSite=");
        sb.append(this.timeOnSite);
        sb.append(')');
        return sb.toString();
    }

    /**
     * Takes the 37 field values in declaration order, followed by two int masks. Apart from the
     * three boolean overrides, it assigns every argument unchanged, with no null or range checks.
     */
    public PayloadApiObject(String id, String orderId, String orderItemId, String siteId, String ticketReference, String vehicleId, String transportedByVehicleId, String quantity, String cumulativeQuantity, DateTimeValue eta, DateTimeValue etaCalculatedAt, DateTimeValue departureTime, boolean isTracking, String status, boolean hasESignature, PayloadEvent payloadEvent, ESignature eSignature, String recalledReason, List<WaterAddition> waterAdditions, Boolean eSignatureMissing, PayloadComment eSignatureMissingComment, List<PayloadComment> driverComments, List<PayloadComment> customerComments, List<PayloadComment> dispatcherComments, EtaQuality etaQuality, String systemId, SiteApi plant, PayloadTestResult payloadTestResult, List<? extends BatchResult> batchResults, WaterContent waterContent, RiskAssessment riskAssessment, boolean supportsAdditives, List<? extends Additive> additives, DateTimeValue deliveredAt, String slump, DateTimeValue createdAt, Integer timeOnSite, int defaultsMask, int defaultsMask2) {
        // set bits in defaultsMask replace the boolean arguments with false
        isTracking = (defaultsMask & 4096) != 0 ? false : isTracking;
        // 4096 is 1<<12, 16384 is 1<<14, and Integer.MIN_VALUE on the next line is 1<<31. These
        // match the zero-based positions of isTracking, hasESignature and supportsAdditives in the
        // parameter list.
        hasESignature = (defaultsMask & 16384) != 0 ? false : hasESignature;
        supportsAdditives = (defaultsMask & Integer.MIN_VALUE) != 0 ? false : supportsAdditives;
        // Reference arguments, lists included, are stored without copying, so the caller and this
        // object share them.
        this.id = id;
        this.orderId = orderId;
        this.orderItemId = orderItemId;
        this.siteId = siteId;
        this.ticketReference = ticketReference;
        this.vehicleId = vehicleId;
        this.transportedByVehicleId = transportedByVehicleId;
        this.quantity = quantity;
        this.cumulativeQuantity = cumulativeQuantity;
        this.eta = eta;
        this.etaCalculatedAt = etaCalculatedAt;
        this.departureTime = departureTime;
        this.isTracking = isTracking;
        this.status = status;
        this.hasESignature = hasESignature;
        this.payloadEvent = payloadEvent;
        this.eSignature = eSignature;
        this.recalledReason = recalledReason;
        this.waterAdditions = waterAdditions;
        this.eSignatureMissing = eSignatureMissing;
        this.eSignatureMissingComment = eSignatureMissingComment;
        this.driverComments = driverComments;
        this.customerComments = customerComments;
        this.dispatcherComments = dispatcherComments;
        this.etaQuality = etaQuality;
        this.systemId = systemId;
        this.plant = plant;
        this.payloadTestResult = payloadTestResult;
        this.batchResults = batchResults;
        this.waterContent = waterContent;
        this.riskAssessment = riskAssessment;
        this.supportsAdditives = supportsAdditives;
        this.additives = additives;
        this.deliveredAt = deliveredAt;
        this.slump = slump;
        this.createdAt = createdAt;
        this.timeOnSite = timeOnSite;
    }
}
