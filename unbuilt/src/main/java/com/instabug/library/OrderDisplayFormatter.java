/*
 * Turns orders, payloads, trucks and user settings into display strings for an order view, mostly
 * by delegating to the injected helpers for strings, dates, address mapping and product volumes.
 * Several lookups share one pattern: take the first payload location or the matching order item,
 * and when that is missing fall back to the user's metadata from userRepository or to a localized
 * not-available or left-blank text. The class itself stores nothing beyond the final references
 * set once in the constructor, so its methods can be called in any order.
 */
package com.instabug.library;

import com.eltara.k.common.app.ExtensionKt;

import java.util.Objects;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;

public final class OrderDisplayFormatter {

    /**
     * Every helper is public and final; the constructor checks each one for null before it is
     * stored.
     */
    public final StringResolver strings;
    /**
     * Only null-checked in getApproximatePrefix; the current time there comes from
     * ZonedDateTimeValue.now(), not from this wrapper.
     */
    public final ZonedDateTimeWrapper zonedDateTimeWrapper;
    public final AddressUtils addressUtils;
    public final DateUtils dateUtils;
    public final VolumeUtils volumeUtils;
    public final ExternalIdFormatter externalIdFormatter;

    /**
     * Used by getAddressText$default to build the address text.
     */
    public final OrderAddressMapper orderAddressMapper;
    /**
     * Supplies the metadata used as a fallback for locations and pouring modes.
     */
    public final UserRepository userRepository;

    public final ProductUtils productUtils;
    public final AppHelper appHelper;
    public final RemoteConfig remoteConfig;


    public OrderDisplayFormatter(StringResolver strings, ZonedDateTimeWrapper zonedDateTimeWrapper,
                                 AddressUtils addressUtils,
                                 DateUtils dateUtils,
                                 VolumeUtils volumeUtils,
                                 ExternalIdFormatter externalIdFormatter,
                                 OrderAddressMapper orderAddressMapper,
                                 UserRepository userRepository,
                                 ProductUtils productUtils,
                                 AppHelper appHelper,
                                 RemoteConfig remoteConfig) {
        // Each check throws as soon as it meets a null argument and names that parameter, so no
        // field is assigned unless all eleven arguments are non-null.
        Intrinsics.checkNotNullParameter(strings, "strings");
        Intrinsics.checkNotNullParameter(zonedDateTimeWrapper, "zonedDateTimeWrapper");
        Intrinsics.checkNotNullParameter(addressUtils, "addressUtils");
        Intrinsics.checkNotNullParameter(dateUtils, "dateUtils");
        Intrinsics.checkNotNullParameter(volumeUtils, "volumeUtils");
        Intrinsics.checkNotNullParameter(externalIdFormatter, "externalIdFormatter");
        Intrinsics.checkNotNullParameter(orderAddressMapper, "orderAddressMapper");
        Intrinsics.checkNotNullParameter(userRepository, "userRepository");
        Intrinsics.checkNotNullParameter(productUtils, "productUtils");
        Intrinsics.checkNotNullParameter(appHelper, "appHelper");
        Intrinsics.checkNotNullParameter(remoteConfig, "remoteConfig");
        this.strings = strings;
        this.zonedDateTimeWrapper = zonedDateTimeWrapper;
        this.addressUtils = addressUtils;
        this.dateUtils = dateUtils;
        this.volumeUtils = volumeUtils;
        this.externalIdFormatter = externalIdFormatter;
        this.orderAddressMapper = orderAddressMapper;
        this.userRepository = userRepository;
        this.productUtils = productUtils;
        this.appHelper = appHelper;
        this.remoteConfig = remoteConfig;
    }

    /**
     * Bit 2 of mask means the caller omitted includeDetails, so it defaults to false.
     */
    public static String getAddressText$default(OrderDisplayFormatter orderDisplayFormatter, Order order, boolean includeDetails, int mask) {
        // Example: with mask 2, includeDetails becomes false whatever was passed; with mask 0, the
        // passed value is kept.
        if ((mask & 2) != 0) {
            includeDetails = false;
        }
        // The mapper is reached through the given instance, so a null orderDisplayFormatter throws
        // here.
        return orderDisplayFormatter.orderAddressMapper.map(order, includeDetails);
    }

    /**
     * The first payload location wins; without one, falls back to the user's metadata and returns
     * null if that is absent too.
     */
    public final LocationText resolvePrimaryLocation(PayloadModel payload) {
        Intrinsics.checkNotNullParameter(payload, "payload");
        // firstOrNull gives null for an empty list, so an empty locations list takes the same
        // fallback path as a first location without a primary location.
        PayloadLocation payloadLocation = CollectionsKt.firstOrNull(payload.locations);
        LocationText locationText = payloadLocation == null ? null : payloadLocation.primaryLocation;
        if (locationText == null) {
            // Metadata is read only when the payload gives nothing, so a payload value takes
            // precedence.
            ProjectSettings userMetadata = userRepository.getUserMetadata();
            if (userMetadata == null) {
                return null;
            }
            return userMetadata.primaryLocation;
        }
        return locationText;
    }

    public final String getAbbreviatedPrimaryLocation(PayloadModel payload) {
        Intrinsics.checkNotNullParameter(payload, "payload");
        LocationText resolvePrimaryLocation = resolvePrimaryLocation(payload);
        // A null location is returned as null rather than replaced with text.
        if (resolvePrimaryLocation == null) {
            return null;
        }
        return resolvePrimaryLocation.getAbbreviatedText(strings);
    }

    /**
     * A null payload takes the first item; otherwise the item whose id matches. Falls back to the
     * not-available text.
     */
    public final String getSecondaryInfo(Order order, PayloadModel payloadModel) {
        // Stays null when the order or its items are null or no item matches, which leads to the
        // not-available text.
        String textForYards = null;
        if (order != null) {
            Iterable<EditOrderItemArgs> items = order.items;
            if (items != null) {
                EditOrderItemArgs editOrderItemArgs = null;
                for (EditOrderItemArgs item : items) {
                    // With a payload, areEqual compares ids with null-aware equality, so a null
                    // item id matches a null orderItemId; the first match in iteration order wins.
                    if (payloadModel == null || Intrinsics.areEqual(item.id, payloadModel.orderItemId)) {
                        editOrderItemArgs = item;
                        break;
                    }
                }
                if (editOrderItemArgs != null) {
                    // If formatVolume returns null, the not-available text is still used below.
                    textForYards = productUtils.formatVolume(editOrderItemArgs.volume,
                            com.eltara.k.customer.standalone.R.string.kMapp_text_placedUnknownMixSecondaryInfo);
                }
            }
        }
        return textForYards == null ? getNotAvailableText() : textForYards;
    }

    public final String getNotAvailableText() {
        return strings.formatString(com.eltara.k.customer.standalone.R.string.common_notAvailableAbbreviation);
    }

    /**
     * Returns an empty string for a null order. Gives date and time joined by " - ", with the date
     * pattern chosen by locale.
     */
    public final String formatOrderDate(Order order) {
        if (order == null) {
            return "";
        }

        DateUtils dateUtils = this.dateUtils;

        Objects.requireNonNull(dateUtils);
        Intrinsics.checkNotNullParameter(order, "order");
        // The time part below reads getLocalDateTime a second time instead of reusing this checked
        // value.
        LocalDateTimeValue localDateTime = dateUtils.getLocalDateTime(order);
        // Throws when the order has no local date-time.
        Intrinsics.checkNotNull(localDateTime);
        LocaleProvider localeProvider = dateUtils.localeProvider;
        String dateString = localDateTime.format(localeProvider.usesPrimaryFormat()
                ? DateFormats.primaryFormatter : DateFormats.alternateFormatter);
        Intrinsics.checkNotNullExpressionValue(dateString, "getLocalDateTime(order)!\u2026ormatter(localeProvider))");

        DateUtils dateUtils2 = this.dateUtils;
        Objects.requireNonNull(dateUtils2);
        Intrinsics.checkNotNullParameter(order, "order");
        String timeString = dateUtils2.formatTime(dateUtils2.getLocalDateTime(order));

        // Example: a date string "x" and a time string "y" give "x - y".
        return dateString + " - " + timeString;
    }

    /**
     * Prefers a non-empty order label; otherwise uses the label of the item matching the payload
     * item id, and may return null.
     */
    public final String getFallbackText(Order order, PayloadModel payloadModel) {
        // The order label is kept only when nullIfBlank returns it; a null result starts the item
        // search.
        CharSequence nullIfEmpty = ExtensionKt.nullIfBlank(order == null ? null : order.label);
        if (nullIfEmpty == null) {
            String str = null;
            if (order != null) {
                Iterable<EditOrderItemArgs> items = order.items;
                if (items != null) {
                    for (EditOrderItemArgs item : items) {
                        // A null payload compares null with each item id, so it picks the first
                        // item whose id is null, unlike getSecondaryInfo, which takes the first
                        // item for a null payload.
                        if (Intrinsics.areEqual(payloadModel == null ? null : payloadModel.orderItemId, item.id)) {
                            str = item.label;
                            break;
                        }
                    }
                }
            }
            nullIfEmpty = str;
        }
        // May be null when no item matches or the matching item's label is null.
        return (String) nullIfEmpty;
    }

    /**
     * An unknown id falls back to the default pouring mode; returns null if there is no metadata
     * or default.
     */
    public final String getAddressForId(String str) {
        // Without metadata there are no modes to search and no default, so null is returned before
        // the id is used.
        ProjectSettings userMetadata = userRepository.getUserMetadata();
        if (userMetadata == null) {
            return null;
        }
        PouringMode pouringMode = null;
        // Null-aware match: a null id selects the first mode whose id is null.
        for (PouringMode mode : userMetadata.pouringModes) {
            if (Intrinsics.areEqual(mode.id, str)) {
                pouringMode = mode;
                break;
            }
        }
        if (pouringMode == null) {
            // The default may also be null, which the next check turns into a null result.
            pouringMode = PayloadUpdateMapperKt.defaultPouringMode(userMetadata);
        }
        if (pouringMode == null) {
            return null;
        }
        return JobsiteChipMapper.toLabel(pouringMode, this.strings);
    }

    /**
     * order must be non-null when the payload has no product name. A blank name shows the
     * left-blank text.
     */
    public final String getDisplayName(Order order, PayloadModel payloadModel) {
        // Only the payload is checked; order is dereferenced in the loop below when productName is
        // null, so a null order then throws.
        Intrinsics.checkNotNullParameter(payloadModel, "payload");

        String productName;

        Objects.requireNonNull(this.productUtils);
        productName = payloadModel.productName;
        if (productName == null) {
            EditOrderItemArgs match = null;
            for (EditOrderItemArgs item : order.items) {
                if (Intrinsics.areEqual(payloadModel.orderItemId, item.id)) {
                    match = item;
                    break;
                }
            }
            // A missing item and a null item product name both become an empty string, which the
            // blank check turns into the left-blank text.
            if (match == null || (productName = match.productName) == null) {
                productName = "";
            }
        }

        // An empty string from the fallback above is blank, so a payload with no name anywhere
        // shows the left-blank text.
        if (StringUtils.isBlank(productName)) {
            return strings.formatString(com.eltara.k.customer.standalone.R.string.common_leftBlank);
        } else {
            return productName;
        }
    }

    public final String getPayloadCode(PayloadModel payload) {
        Intrinsics.checkNotNullParameter(payload, "payload");
        // Returns the code as stored, with no fallback text.
        return payload.code;
    }

    /**
     * Both a null and an empty truck number map to the not-available text.
     */
    public final String getTruckNumberOrNA(Truck truck) {
        // truck must be non-null; it is dereferenced without a check.
        String number = truck.number;
        if (number == null || number.length() == 0) {
            return strings.formatString(com.eltara.k.customer.standalone.R.string.kMDapp_ticketPreview_truckNumberNA);
        }

        return number;
    }

    public final LocationText getSecondaryLocation(PayloadModel payload) {
        Intrinsics.checkNotNullParameter(payload, "payload");
        // Mirrors resolvePrimaryLocation, but the secondary fallback is decided on its own, so a
        // payload can supply the primary location while the secondary one comes from metadata.
        PayloadLocation payloadLocation = CollectionsKt.firstOrNull(payload.locations);
        LocationText locationText = payloadLocation == null ? null : payloadLocation.secondaryLocation;
        if (locationText == null) {
            ProjectSettings userMetadata = userRepository.getUserMetadata();
            if (userMetadata == null) {
                return null;
            }
            return userMetadata.secondaryLocation;
        }
        return locationText;
    }

    public final String getAbbreviatedSecondaryLocation(PayloadModel payload) {
        Intrinsics.checkNotNullParameter(payload, "payload");
        LocationText secondaryLocation = getSecondaryLocation(payload);
        // A null location is returned as null rather than replaced with text.
        if (secondaryLocation == null) {
            return null;
        }
        return secondaryLocation.getAbbreviatedText(strings);
    }

    /**
     * Returns "~" once the payload time is more than seven minutes in the past; otherwise, or with
     * no time, an empty string.
     */
    public final String getApproximatePrefix(PayloadModel payloadModel) {
        boolean approximate = false;
        // payloadModel must be non-null; unlike the other payload methods, it is not checked
        // first.
        ZonedDateTimeValue zonedDateTimeValue = payloadModel.time;
        if (zonedDateTimeValue != null) {
            // Example: a time of 10:00 shifts to 10:07; if now is 10:08, the shifted time is
            // before now and "~" is returned, while at exactly 10:07 isBefore is false and the
            // prefix stays empty.
            ZonedDateTimeBase shifted = zonedDateTimeValue.plus(Durations.of(7L, TimeUnits.MINUTES));
            Objects.requireNonNull(zonedDateTimeWrapper);
            // The comparison uses the current time at each call, so the same payload can switch
            // from no prefix to "~" as time passes.
            if (shifted.isBefore(ZonedDateTimeValue.now())) {
                approximate = true;
            }
        }
        return approximate ? "~" : "";
    }
}
