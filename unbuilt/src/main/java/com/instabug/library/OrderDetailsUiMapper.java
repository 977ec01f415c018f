/*
 * Turns an order, its payload and optional plant and jobsite records into a list of labelled
 * detail rows for display. buildDetails reads each label from the string resolver and takes
 * formatted values and placeholders from the product catalog, appending one row per field before
 * building the list. An address row becomes a tappable item carrying a location entry when links
 * are requested and the app type and coordinates allow it; otherwise it is plain text.
 * createLocation builds that entry for the jobsite, filling a missing id or name from the
 * random-id holder or the catalog placeholder.
 */
package com.instabug.library;

import com.eltara.k.common.app.ExtensionKt;
import com.eltara.k.customer.standalone.R;

import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import kotlin.jvm.internal.Intrinsics;

public final class OrderDetailsUiMapper {

    public final ProductCatalog orderMapper;

    public final DateFormatter2 addressUtils2;

    public final LoadSplitter markerMapper;

    public final AppHelper appHelper2;

    public final StringResolver strings2;

    /**
     * Holder created in the constructor from RandomUuidSupplier; createLocation reads its value
     * only when the jobsite has no id.
     */
    public final LazyJobSiteHolder randomJobSiteId;

    /**
     * Link target for the jobsite address row: a null site or null id takes the random-id holder's
     * value, and a null name takes the catalog placeholder, so the entry is not left without an id
     * or name.
     */
    public final LocationParams.LocationEntry createLocation(SiteModel site, LocationInfo location, String label, ResultItem geoPoint) {
        String id = site == null ? null : site.id;
        String str = (id == null) ? (String) this.randomJobSiteId.getValue() : id;
        String name = site == null ? null : site.name;
        return new LocationParams.LocationEntry(str, (name == null) ? this.orderMapper.placeholder() : name, location, label, geoPoint);
    }

    /**
     * order and payload must be non-null; site supplies the plant address and jobsite the jobsite
     * and customer rows, and either may be null, in which case their rows fall back to placeholder
     * or empty text.
     */
    public final List<DetailItem> buildDetails(SiteModel site, SiteModel jobsite, Order order, PayloadModel payload, boolean withAddressLinks) {
        Intrinsics.checkNotNullParameter(order, "order");
        Intrinsics.checkNotNullParameter(payload, "payload");
        List<DetailItem> details = CollectionBuilders.newList();
        String formatString = this.strings2.formatString(R.string.common_payloadDetail_header_orderDetails);
        HeaderItem headerItem = new HeaderItem(formatString, false);
        // Rows go in a fixed order: header, order number, order date, plant address, jobsite,
        // jobsite address (customer app only), customer, purchase order, pouring mode. Each uses
        // the same prepare() then insert at size + offset pair.
        SummaryList summary = (SummaryList) details;
        summary.prepare();
        summary.insert(summary.size + summary.offset, headerItem);
        formatString = this.strings2.formatString(R.string.common_payloadDetail_orderNumber);
        ProductCatalog productCatalog = this.orderMapper;
        String orderNumber = productCatalog.getFallbackText(order, payload);
        // The order number comes from getFallbackText and, when present, is formatted for the
        // current user; a null from either step shows the placeholder.
        String formatted = orderNumber != null ? productCatalog.externalIdFormatter.format(orderNumber, productCatalog.userRepository.current()) : null;
        String orderNumberText = formatted == null ? productCatalog.placeholder() : formatted;
        LabelValueItem labelValueItem = new LabelValueItem(formatString, orderNumberText);
        summary.prepare();
        summary.insert(summary.size + summary.offset, labelValueItem);
        formatString = this.strings2.formatString(R.string.common_payloadDetail_orderDate);
        String orderDate = this.orderMapper.formatOrderDate(order);
        LabelValueItem labelValueItem1 = new LabelValueItem(formatString, orderDate);
        summary.prepare();
        summary.insert(summary.size + summary.offset, labelValueItem1);
        // Read before the address text so the link check below can require it; it is non-null only
        // when site is non-null.
        LocationInfo location = site == null ? null : site.location;
        ProductCatalog productCatalog1 = this.orderMapper;
        Objects.requireNonNull(productCatalog1);
        String plantAddress;
        // Plant address text: empty for no site, the not-available abbreviation when the site has
        // no location, else the formatted address, or the site name when that address is blank.
        // For example a site named Plant 3 whose address formats to only spaces shows Plant 3.
        if (site == null) {
            plantAddress = "";
        } else {
            DateFormatter2 addressUtils = productCatalog1.addressUtils;
            Objects.requireNonNull(addressUtils);
            Intrinsics.checkNotNullParameter(site, "site");
            LocationInfo siteLocation = site.location;
            if (siteLocation == null) {
                plantAddress = addressUtils.strings.formatString(R.string.common_notAvailableAbbreviation);
            } else {
                // Falls back to the site name when the formatted address is blank
                CharSequence sequence = ExtensionKt.nullIfBlank(addressUtils.formatAddress(siteLocation, true));
                plantAddress = (String) (sequence == null ? site.name : sequence);
            }
        }
        Objects.requireNonNull(this.orderMapper);
        ResultItem geoPoint = site == null ? null : site.geoPoint;
        Object plantItem;
        // A tappable row is made only in the driver app, with links requested, a non-blank address
        // and both location and geoPoint present; since both come from site, site is non-null
        // inside this branch. Anything else gives a plain text row under the same label.
        if (withAddressLinks && this.appHelper2.isDriverApp() && !StringUtils.isBlank(plantAddress) && location != null && geoPoint != null) {
            formatString = this.strings2.formatString(R.string.common_payloadDetail_plantAddress);
            LocationParams.LocationEntry entry = new LocationParams.LocationEntry(site.id, site.name, location, plantAddress, geoPoint);
            plantItem = new AddressDetailItem(formatString, plantAddress, entry);
        } else {
            formatString = this.strings2.formatString(R.string.common_payloadDetail_plantAddress);
            plantItem = new TextDetailItem(formatString, plantAddress);
        }
        summary.prepare();
        summary.insert(summary.size + summary.offset, plantItem);
        formatString = this.strings2.formatString(R.string.common_payloadDetail_jobsite);
        // Jobsite row shows the jobsite name, or the placeholder when jobsite or its name is null.
        String name = jobsite == null ? null : jobsite.name;
        if (name == null) {
            name = this.orderMapper.placeholder();
        }
        TextDetailItem textDetailItem = new TextDetailItem(formatString, name);
        summary.prepare();
        summary.insert(summary.size + summary.offset, textDetailItem);
        // Only the customer app gets a jobsite address row; its text and coordinates come from the
        // order, not the jobsite, and a link needs both order.location and order.geoPoint.
        if (this.appHelper2.isCustomerApp()) {
            LocationInfo jobsiteLocation = order.location;
            String jobsiteAddress = this.orderMapper.orderAddressMapper.map(order, true);
            ProductCatalog productCatalog2 = this.orderMapper;
            Objects.requireNonNull(productCatalog2);
            ResultItem jobsiteGeoPoint = order.geoPoint;
            Object addressDetailItem;
            if (withAddressLinks && jobsiteLocation != null && jobsiteGeoPoint != null) {
                // createLocation covers a null jobsite or a jobsite without id or name.
                LocationParams.LocationEntry addressTitle = createLocation(jobsite, jobsiteLocation, jobsiteAddress, jobsiteGeoPoint);
                formatString = this.strings2.formatString(R.string.common_payloadDetail_jobsiteAddress);
                addressDetailItem = new AddressDetailItem(formatString, jobsiteAddress, addressTitle);
            } else {
                formatString = this.strings2.formatString(R.string.common_payloadDetail_jobsiteAddress);
                addressDetailItem = new TextDetailItem(formatString, jobsiteAddress);
            }
            summary.prepare();
            summary.insert(summary.size + summary.offset, addressDetailItem);
        }
        formatString = this.strings2.formatString(R.string.common_payloadDetail_customer);
        ProductCatalog productCatalog3 = this.orderMapper;
        Objects.requireNonNull(productCatalog3);
        // Customer name falls back from the jobsite's siteKey name to the jobsite name to the
        // placeholder; a jobsite with no siteKey and name North Yard shows North Yard.
        SiteKey siteKey = jobsite == null ? null : jobsite.siteKey;
        String customerName = siteKey == null ? null : siteKey.name;
        if (customerName == null) {
            customerName = jobsite == null ? null : jobsite.name;
            if (customerName == null) {
                customerName = productCatalog3.placeholder();
            }
        }
        TextDetailItem textDetailItem1 = new TextDetailItem(formatString, customerName);
        summary.prepare();
        summary.insert(summary.size + summary.offset, textDetailItem1);
        formatString = this.strings2.formatString(R.string.common_purchaseOrder);
        ProductCatalog productCatalog4 = this.orderMapper;
        Objects.requireNonNull(productCatalog4);
        String purchaseOrder = order.purchaseOrder;
        // Only a null or zero-length purchase order uses the placeholder; a string of spaces is
        // shown as it is.
        if (purchaseOrder == null || purchaseOrder.length() == 0) {
            purchaseOrder = productCatalog4.placeholder();
        }
        LabelValueItem labelValueItem2 = new LabelValueItem(formatString, purchaseOrder);
        summary.prepare();
        summary.insert(summary.size + summary.offset, labelValueItem2);
        formatString = this.strings2.formatString(R.string.kMapp_payloadDetail_pouringMode);
        ProductCatalog productCatalog5 = this.orderMapper;
        Objects.requireNonNull(productCatalog5);
        String itemId = payload.orderItemId;
        String pouringModeText;
        // Pouring mode needs the payload's orderItemId; the first order item with an equal id
        // supplies its pouringMode, formatted by the catalog. Example: orderItemId A with items
        // [B, A with mode X] shows formatPouringMode(X); a null orderItemId, no items list, no
        // match or a null mode shows the placeholder.
        if (itemId == null) {
            pouringModeText = productCatalog5.placeholder();
        } else {
            String modeText = null;
            Iterable orderAddressId = order.items;
            if (orderAddressId != null) {
                Iterator it = orderAddressId.iterator();
                Object item;
                // Finds the order item that belongs to this payload
                while (true) {
                    if (!it.hasNext()) {
                        item = null;
                        break;
                    }
                    item = it.next();
                    // areEqual compares by equals and tolerates a null item id, which just does
                    // not match.
                    if (Intrinsics.areEqual(((EditOrderItemArgs) item).id, itemId)) {
                        break;
                    }
                }
                EditOrderItemArgs item2 = (EditOrderItemArgs) item;
                if (item2 != null) {
                    String orderAddressId2 = item2.pouringMode;
                    if (orderAddressId2 != null) {
                        modeText = productCatalog5.formatPouringMode(orderAddressId2);
                    }
                }
            }
            pouringModeText = modeText == null ? productCatalog5.placeholder() : modeText;
        }
        LabelValueItem labelValueItem3 = new LabelValueItem(formatString, pouringModeText);
        summary.prepare();
        summary.insert(summary.size + summary.offset, labelValueItem3);
        return CollectionBuilders.build(details);
    }

    /**
     * Every dependency is null-checked before being stored; the random-id holder is built here
     * rather than passed in.
     */
    public OrderDetailsUiMapper(ProductCatalog orderWithPayloadDetailUiMapper, DateFormatter2 addressUtils, LoadSplitter markerMapper, AppHelper appHelper, StringResolver strings) {
        Intrinsics.checkNotNullParameter(orderWithPayloadDetailUiMapper, "orderWithPayloadDetailUiMapper");
        Intrinsics.checkNotNullParameter(addressUtils, "addressUtils");
        Intrinsics.checkNotNullParameter(markerMapper, "markerMapper");
        Intrinsics.checkNotNullParameter(appHelper, "appHelper");
        Intrinsics.checkNotNullParameter(strings, "strings");
        this.orderMapper = orderWithPayloadDetailUiMapper;
        this.addressUtils2 = addressUtils;
        this.markerMapper = markerMapper;
        this.appHelper2 = appHelper;
        this.strings2 = strings;
        this.randomJobSiteId = LazyFactory.create(RandomUuidSupplier.INSTANCE);
    }
}
