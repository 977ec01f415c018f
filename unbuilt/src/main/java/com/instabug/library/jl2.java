/*
 * Builds the view state for an order-detail screen. Method c takes one order with its plants,
 * payloads, in-app notifications and an optional error, and returns a kl2 holding the order, its
 * formatted number, its status text and icon, one fl2 per order item, and the plants and payloads
 * it was given. For each item, c resolves site, plant, vehicle and notification data through the
 * injected collaborators, then joins header, summary, rate, attribute, custom-field, ordered-by,
 * comment and payload rows into one list. Methods a and b format the rate values that c shows, and
 * d forwards to c, where a bit in its flags mask can drop the error. The collaborators sit in
 * final fields, and c writes no state between calls.
 */
package com.instabug.library;

import com.google.android.gms.maps.model.LatLng;
import com.eltara.k.common.app.ExtensionKt;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.Objects;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;

public final class jl2 {
    /**
     * Comparator used once, at the end of c, to sort the finished item details; the returned list
     * follows this order rather than the order of order.y.
     */
    public static final Comparator<fl2> s = hq0.v;
    /**
     * Every collaborator is fixed at construction, and the fields follow the constructor
     * parameters in order: a_4 is strings, c is loadSplitter, p is statusPolicy, and so on.
     */
    public final mt3 a_4;
    public final pu2 b_3;
    public final el2 c;
    public final xp2 d;
    public final nc4 e;
    public final rn3 f;
    public final mi2 g;
    public final z44 h;
    public final si0 i;
    public final pi0 j;
    public final v5 k;
    public final ky0 l;
    public final za4 m;
    public final zz2 n;
    public final fh4 o;
    public final to2 p;
    public final ya2 q;
    public final qm0 r;

    public jl2(mt3 strings, pu2 orderItemFormatter, el2 loadSplitter, xp2 productCatalog, nc4 vehicleRepository,
            rn3 siteRepository, mi2 orderStatusFormatter, z44 customAttributeMapper, si0 fieldFormatter,
            pi0 mixFormatter, v5 dateFormatter, ky0 timeFormatter, za4 userRepository, zz2 mixLabelFormatter,
            fh4 numberFormatter, to2 statusPolicy, ya2 networkStateHelper, qm0 unitFormatter) {
        // Only these five of the eighteen arguments are null-checked here; the other thirteen are
        // stored as given. Inside c, p, j and d get their own Objects.requireNonNull checks before
        // they are used.
        Intrinsics.checkNotNullParameter(strings, "strings");
        Intrinsics.checkNotNullParameter(vehicleRepository, "vehicleRepository");
        Intrinsics.checkNotNullParameter(siteRepository, "siteRepository");
        Intrinsics.checkNotNullParameter(userRepository, "userRepository");
        Intrinsics.checkNotNullParameter(networkStateHelper, "networkStateHelper");
        this.a_4 = strings;
        this.b_3 = orderItemFormatter;
        this.c = loadSplitter;
        this.d = productCatalog;
        this.e = vehicleRepository;
        this.f = siteRepository;
        this.g = orderStatusFormatter;
        this.h = customAttributeMapper;
        this.i = fieldFormatter;
        this.j = mixFormatter;
        this.k = dateFormatter;
        this.l = timeFormatter;
        this.m = userRepository;
        this.n = mixLabelFormatter;
        this.o = numberFormatter;
        this.p = statusPolicy;
        this.q = networkStateHelper;
        this.r = unitFormatter;
    }

    /**
     * The error is passed on unless the flags mask marks it as defaulted, in which case null is used.
     */
    public static kl2 d(jl2 mapper, ml2 model, List plants, ki2 order, List payloads, List inAppNotifications,
            Throwable error, int flags) {
        // Only bit 5 (value 32) is tested. With flags = 32 or 33, c gets a null error and so can
        // never pick the error placeholder row; with flags = 0 or 1, the error passes through
        // unchanged. Other bits are ignored.
        return mapper.c(model, plants, order, payloads, inAppNotifications, (flags & 32) != 0 ? null : error);
    }

    /**
     * Formats a quantity with its unit for the requested and actual quantity-per-hour rows, and
     * for the signed difference in c. A null quantity, or a null result from fh4.d, gives
     * common_leftBlank. Otherwise li2.a gets the number text and a space character, and the unit
     * text from r.d is appended to what it returns.
     */
    public final String a(BigDecimal quantity, rz2 unit) {
        String formatted;
        if (quantity == null) {
            formatted = null;
        } else {
            // The same fh4.d call with 0 and 2 formats quantityPerHour in c's delivery-rate row,
            // so both places render a number the same way.
            formatted = fh4.d(o, quantity, 0, 2);
        }
        if (formatted == null) {
            return a_4.a(com.eltara.k.customer.standalone.R.string.common_leftBlank);
        }
        return li2.a(formatted, ' ').append(r.d(unit)).toString();
    }

    /**
     * Formats a minute count for spacing or unload time; a null count gives common_leftBlank.
     * Integer.toString keeps the sign, so c can pass a negative difference: minutes = -3 with
     * perTruck false gives "-3", passed with a space to li2.a, followed by the minutes
     * abbreviation. With perTruck true, a space and the per-truck text are appended as well.
     */
    public final String b(Integer minutes, boolean perTruck) {
        String formatted;
        if (minutes == null) {
            formatted = null;
        } else {
            formatted = minutes.toString();
        }
        if (formatted == null) {
            return a_4.a(com.eltara.k.customer.standalone.R.string.common_leftBlank);
        }
        String perTruckSuffix = perTruck
                ? Intrinsics.stringPlus(" ", a_4.a(com.eltara.k.customer.standalone.R.string.kMCapp_orderDetail_text_perTruck))
                : "";
        return li2.a(formatted, ' ').append(a_4.a(com.eltara.k.customer.standalone.R.string.common_minutesAbbreviation))
                .append(perTruckSuffix).toString();
    }

    /**
     * Builds the whole order-detail state. model is used only inside each item's xk2 header, and
     * plants is searched once per item. A null payloads list changes both the load input and the
     * placeholder row, inAppNotifications is scanned per payload and per item, and error matters
     * only when payloads is null. The checks below throw before any work starts if model, plants,
     * order or inAppNotifications is null.
     */
    public final kl2 c(ml2 model, List<in3> plants, ki2 order, List<ht2> payloads, List<jj1> inAppNotifications,
            Throwable error) {
        Intrinsics.checkNotNullParameter(model, "model");
        Intrinsics.checkNotNullParameter(plants, "plants");
        Intrinsics.checkNotNullParameter(order, "order");
        Intrinsics.checkNotNullParameter(inAppNotifications, "inAppNotifications");
        // The site comes from ou1.x, given the site repository's d member and order.r. With no
        // site id, site stays null, and that null is later passed to o.j and n.e for every item.
        String siteId = order.r;
        in3 site;
        if (siteId == null) {
            site = null;
        } else {
            site = ou1.x(this.f.d, siteId);
        }
        // orderNumber is formatted from order.s together with m.d(), and it must come back
        // non-null, as checked just before the return.
        String orderNumber = this.l.a(order.s, m.d());
        String statusText = this.g.a(order, false);
        Objects.requireNonNull(p);
        jp2 status = order.x;
        int statusIcon;
        // A switch on an enum throws NullPointerException when order.x is null, so a non-null
        // status is a precondition. Each listed status maps to its drawable, and kl2 receives
        // resource id 0 for any other value.
        switch (status) {
            case REQUESTED:
                statusIcon = com.eltara.k.customer.standalone.R.drawable.ic_status_icons_requested;
                break;
            case REQUEST_PROCESSED:
                statusIcon = com.eltara.k.customer.standalone.R.drawable.ic_status_icons_processed;
                break;
            case ON_HOLD:
                statusIcon = com.eltara.k.customer.standalone.R.drawable.ic_status_icons_on_hold;
                break;
            case CONFIRMED:
                statusIcon = com.eltara.k.customer.standalone.R.drawable.ic_status_icons_confirmed;
                break;
            case DELIVERING:
                statusIcon = com.eltara.k.customer.standalone.R.drawable.ic_status_icons_delivering;
                break;
            case PAUSED:
                statusIcon = com.eltara.k.customer.standalone.R.drawable.ic_status_icons_paused;
                break;
            case CANCELLED:
                statusIcon = com.eltara.k.customer.standalone.R.drawable.ic_status_icons_cancelled;
                break;
            case COMPLETED:
                statusIcon = com.eltara.k.customer.standalone.R.drawable.ic_status_icons_completed;
                break;
            case UNCONFIRMED:
                statusIcon = com.eltara.k.customer.standalone.R.drawable.ic_status_icons_unconfirmed;
                break;
            default:
                Logger.error("UI",
                        e33.a("Unknown order status: ").append(order.x).append(", falling back to no icon (resId 0).")
                        .toString());
                statusIcon = 0;
                break;
        }
        // currentUser may be null; in that case the myself branch below can't match, and vd5.c
        // receives null as its third argument.
        u94 currentUser = (u94) m.b().d();
        // The user list from ou1.w(m.f) may be null. The first user whose a equals order.H becomes
        // orderingUser, and later duplicates are ignored.
        Iterable users = (List) ou1.w(m.f);
        u94 orderingUser = null;
        if (users != null) {
            for (Object candidate : users) {
                if (Intrinsics.areEqual(((u94) candidate).a, order.H)) {
                    orderingUser = (u94) candidate;
                    break;
                }
            }
        }
        String orderedByText;
        // Ordered-by text is chosen by priority. It is "myself" when the current user placed the
        // order. Otherwise it is the through-app text with vd5.c's origin, when the ordering user
        // is known and vd5.c returns non-null. Failing both, it is the unknown text filled with
        // order.I.
        if (currentUser != null && Intrinsics.areEqual(currentUser.a, order.H)) {
            orderedByText = this.a_4.a(com.eltara.k.customer.standalone.R.string.kMCapp_text_orderedByMyself);
        } else {
            String throughAppText;
            String origin;
            if (orderingUser != null && (origin = vd5.c(orderingUser, this.a_4, currentUser)) != null) {
                throughAppText = this.a_4.a(com.eltara.k.customer.standalone.R.string.kMCapp_text_orderedThroughApp, origin);
            } else {
                throughAppText = null;
            }
            if (throughAppText == null) {
                orderedByText = this.a_4.a(com.eltara.k.customer.standalone.R.string.kMCapp_text_orderedByUnknown, order.I);
            } else {
                orderedByText = throughAppText;
            }
        }
        // One fl2 is built per entry of order.y. The list is presized to the item count, or to 10
        // when the iterable's size can't be read.
        Iterable items = order.y;
        ArrayList itemDetails = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(items, 10));
        Iterator itemIterator = items.iterator();
        while (itemIterator.hasNext()) {
            ul2 item = (ul2) itemIterator.next();
            // Grout wins over an unknown mix: when o.j reports grout, the grout icons are used
            // even if n.g also flags the mix. An item without a mix passes null to n.g.
            boolean isGrout = this.o.j(item, site);
            jz2 mix = item.v;
            boolean isUnknownMix = this.n.g(mix == null ? null : mix.q);
            int icon = isGrout ? com.eltara.k.customer.standalone.R.drawable.ic_grout
                    : isUnknownMix ? com.eltara.k.customer.standalone.R.drawable.ic_questionmark_s_light_grey
                    : com.eltara.k.customer.standalone.R.drawable.ic_mix;
            int selectedIcon = isGrout ? com.eltara.k.customer.standalone.R.drawable.ic_grout_selected
                    : isUnknownMix ? com.eltara.k.customer.standalone.R.drawable.ic_questionmark_s_branding_light
                    : com.eltara.k.customer.standalone.R.drawable.ic_mix_selected;
            el2 loadSplitter = this.c;
            in3 plant = null;
            // The first plant whose q equals item.L is used. With no match, plant stays null and
            // is passed to the load splitter as null.
            for (in3 candidatePlant : plants) {
                if (Intrinsics.areEqual(candidatePlant.q, item.L)) {
                    plant = candidatePlant;
                    break;
                }
            }
            List itemPayloads;
            // This item's payloads are those whose k equals item.q and that pass xt2.a. A null
            // payload list, unlike an empty one, skips filtering and falls back to cu0.q.
            if (payloads == null) {
                itemPayloads = null;
            } else {
                ArrayList<ht2> matchingPayloads = new ArrayList<>();
                for (ht2 payload : payloads) {
                    if (Intrinsics.areEqual(payload.k, item.q) && xt2.a(payload)) {
                        matchingPayloads.add(payload);
                    }
                }
                itemPayloads = matchingPayloads;
            }
            if (itemPayloads == null) {
                itemPayloads = cu0.q;
            }
            // Loads are computed per item from its plant, the whole order and only this item's
            // payloads, and they end up in the item's xk2 header row.
            List<qz1> loads = loadSplitter.a(plant, order, itemPayloads);
            // Address and coordinates come from the order, not the item, so every item's header
            // repeats them; coordinates stay null when order.E is null.
            String address = v5.e(this.k, order.D, false, 2);
            zv1 location = order.E;
            String coordinates;
            if (location == null) {
                coordinates = null;
            } else {
                LatLng latLng = location.a();
                coordinates = this.k.b(latLng);
            }
            xk2 header = new xk2(model, loads, address, coordinates);
            String comment = order.A;
            Collection commentRows;
            // A null comment, or one that st3.D rejects, gives no comment row; otherwise a single
            // hk2 row wraps order.A. Every item receives the same comment rows.
            if (comment == null || st3.D(comment)) {
                commentRows = cu0.q;
            } else {
                dk2.b commentId = new dk2.b(order.A);
                commentRows = o7.F(new hk2(commentId));
            }
            Objects.requireNonNull(p);
            boolean showPayloads;
            // Statuses in to2.c always show the payload section, even for an item with no
            // payloads, which then gets a placeholder row. Any other status shows it only when at
            // least one payload passes the same item-id and xt2.a test used for the load split.
            if (!to2.c.contains(order.x)) {
                boolean hasPayload = false;
                if (payloads != null && !payloads.isEmpty()) {
                    for (ht2 payload : payloads) {
                        if (Intrinsics.areEqual(payload.k, item.q) && xt2.a(payload)) {
                            hasPayload = true;
                            break;
                        }
                    }
                }
                showPayloads = hasPayload;
            } else {
                showPayloads = true;
            }
            Collection payloadRows;
            // When the section is hidden, payloadRows is cu0.q; if there are no comment rows
            // either, hasExtraRows below becomes false.
            if (!showPayloads) {
                payloadRows = cu0.q;
            } else {
                List sortedPayloads;
                if (payloads == null) {
                    sortedPayloads = null;
                } else {
                    // xt2.b gets the full payload list plus the item id. Its result drives both
                    // the payload rows and the placeholder choice, and it stays null when payloads
                    // is null.
                    sortedPayloads = xt2.b(payloads, item.q);
                }
                String itemId = item.q;
                Collection payloadItems;
                if (sortedPayloads == null) {
                    payloadItems = null;
                } else {
                    ArrayList payloadItemRows = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(sortedPayloads, 10));
                    Iterator payloadIterator = sortedPayloads.iterator();
                    int index = 0;
                    while (payloadIterator.hasNext()) {
                        Object next = payloadIterator.next();
                        int nextIndex = index + 1;
                        // index starts at 0 and grows by one per payload, so it can only turn
                        // negative through int overflow. That branch ends in a throw and never
                        // builds a row.
                        if (index < 0) {
                            o7.f0();
                            throw null;
                        }
                        ht2 payload = (ht2) next;
                        String vehicleId = payload.h;
                        gc4 vehicle;
                        // Like the site, the vehicle comes from ou1.x, here given the vehicle
                        // repository's d member and payload.h, and it is null when the payload has
                        // no vehicle id. jy0.m later turns the possibly null vehicle into text.
                        if (vehicleId == null) {
                            vehicle = null;
                        } else {
                            vehicle = ou1.x(e.d, vehicleId);
                        }
                        // The latest notification that belongs to this payload
                        ListIterator<jj1> notificationIterator = inAppNotifications.listIterator(inAppNotifications.size());
                        jj1 notification = null;
                        // Scanning backwards makes the last matching entry win: with notifications
                        // [A for payload p, B for p], B is chosen. With no match, notification
                        // stays null and the row's notification text is null.
                        while (notificationIterator.hasPrevious()) {
                            jj1 candidate = notificationIterator.previous();
                            if (Intrinsics.areEqual(candidate.l, payload.a)) {
                                notification = candidate;
                                break;
                            }
                        }
                        String notificationText;
                        y44 translation;
                        // Text is produced only when a matching notification carries a translation
                        // in e. Its key and attributes are packed into an x44 and passed to z44.b.
                        if (notification != null && (translation = notification.e) != null) {
                            z44 translationFormatter = this.h;
                            String translationKey = translation.b();
                            Map<String, y44.a> apiAttributes = translation.a();
                            Map attributes;
                            // Each API attribute becomes a pair of its name and an x44.a built
                            // from the value's c, b and a results, in that argument order; zz1.p0
                            // then turns the pairs into the map. checkNotNullParameter throws if a
                            // map value is null.
                            if (apiAttributes == null) {
                                attributes = null;
                            } else {
                                ArrayList attributePairs = new ArrayList<>(apiAttributes.size());
                                for (Map.Entry<String, y44.a> entry : apiAttributes.entrySet()) {
                                    String attributeName = entry.getKey();
                                    y44.a value = entry.getValue();
                                    Intrinsics.checkNotNullParameter(value, "apiObject");
                                    String valueC = value.c();
                                    y44.b valueB = value.b();
                                    String valueA = value.a();
                                    x44.a attribute = new x44.a(valueC, valueB, valueA);
                                    attributePairs.add(new Pair(attributeName, attribute));
                                }
                                attributes = zz1.p0(attributePairs);
                            }
                            // A translation without attributes is still formatted, with du0.q as
                            // its attribute map.
                            if (attributes == null) {
                                attributes = du0.q;
                            }
                            notificationText = translationFormatter.b(new x44(translationKey, attributes));
                        } else {
                            notificationText = null;
                        }
                        // The unit is resolved per payload from the order and the payload, and the
                        // same unit feeds both the quantity text and the amount text.
                        rz2 unit = this.b_3.f(order, payload);
                        dk2.e payloadId = new dk2.e(itemId, payload);
                        String quantityText = this.b_3.e(payload, unit);
                        Integer firstMetric = jy0.d(payload);
                        Integer secondMetric = jy0.c(payload);
                        Integer thirdMetric = jy0.b(payload);
                        lu2 deliveryStatus = payload.e;
                        lu2 delivered = lu2.DELIVERED;
                        // Delivered payloads are drawn flat (elevation 0) in fontPrimaryLight.
                        // Every other delivery status, including null, gets elevation 4 and
                        // fontPrimaryDark.
                        int textColor = deliveryStatus == delivered ? com.eltara.k.customer.standalone.R.color.fontPrimaryLight
                                : com.eltara.k.customer.standalone.R.color.fontPrimaryDark;
                        float elevation = deliveryStatus == delivered ? 0.0F : 4.0F;
                        String vehicleText = jy0.m(vehicle, this.a_4);
                        av2 deliveredAmount = payload.d;
                        BigDecimal amount;
                        // The amount prefers the delivered amount's q. If payload.d is null, or
                        // its q is null, it falls back to payload.c.q.
                        if (deliveredAmount == null) {
                            amount = null;
                        } else {
                            amount = deliveredAmount.q;
                        }
                        if (amount == null) {
                            amount = payload.c.q;
                        }
                        String amountText = this.b_3.d(amount, unit);
                        String detailsText = jy0.a(payload, this.d, this.a_4);
                        // Payloads are numbered in reverse order
                        String position = sortedPayloads.size() - index + ".";
                        // For three sorted payloads, index 0, 1 and 2 give positions "3.", "2."
                        // and "1.", and only index 2 is marked last.
                        boolean isLast = index == sortedPayloads.size() - 1;
                        payloadItemRows.add(new yu2(payloadId, quantityText, firstMetric, secondMetric, thirdMetric,
                                textColor, elevation, vehicleText, amountText, detailsText, notificationText, position,
                                isLast));
                        index = nextIndex;
                    }
                    payloadItems = payloadItemRows;
                }
                if (payloadItems == null) {
                    payloadItems = cu0.q;
                }
                // Header and footer rows exist only when at least one payload row was built. The
                // placeholder is chosen in order: none when sortedPayloads has entries, and the
                // empty-list variant when it is non-null but empty. When it is null, the q.d()
                // variant comes first, then the error variant when error is non-null, else the
                // remaining variant.
                List headerRows = CollectionsKt.listOfNotNull(!payloadItems.isEmpty() ? new xu2("header") : null);
                // Placeholder row when the item has no payloads to list
                List placeholderRows = CollectionsKt.listOfNotNull(sortedPayloads != null && !sortedPayloads.isEmpty() ? null
                        : sortedPayloads != null ? new qk2(false, false, true, false, 11)
                        : this.q.d() ? new qk2(false, true, false, false, 13)
                        : error != null ? new qk2(false, false, false, true, 7) : new qk2(true, false, false, false, 14));
                List footerRows = CollectionsKt.listOfNotNull(!payloadItems.isEmpty() ? new wu2("footer") : null);
                // The payload section is ordered header, payload rows, placeholder, footer, and
                // any of these parts may be empty.
                payloadRows = uu.F0(uu.F0(uu.F0(headerRows, payloadItems), placeholderRows), footerRows);
            }
            // True when comment or payload rows follow, passed into the ordered-by row.
            boolean hasExtraRows = !commentRows.isEmpty() || !payloadRows.isEmpty();
            Iterable fields = item.w;
            ArrayList<vl2> additives = new ArrayList<>();
            ArrayList<vl2> otherFields = new ArrayList<>();
            // Fields are split into additives and the rest, and a field with a null product lands
            // in otherFields. Extra charges are picked from otherFields only, so no field appears
            // in both lists.
            for (Object element : fields) {
                vl2 field = (vl2) element;
                jz2 product = field.u;
                if ((product == null ? null : product.u) == yz2.ADDITIVE) {
                    additives.add(field);
                    continue;
                }
                otherFields.add(field);
            }
            ArrayList<vl2> extraCharges = new ArrayList<>();
            for (vl2 field : otherFields) {
                jz2 product = field.u;
                if ((product == null ? null : product.u) == yz2.EXTRA_CHARGE) {
                    extraCharges.add(field);
                }
            }
            // Attribute rows always start with the mix table header. When present, these follow in
            // order: slump, delivery rate, additives, pouring mode, elements to pour, extra
            // charges.
            String mixHeader = this.a_4.a(com.eltara.k.customer.standalone.R.string.kMCapp_orderDetail_tableHeader_mix);
            List attributeRows = o7.F(new om3(mixHeader));
            String slump = item.E;
            // A slump that st3.D rejects is treated like a missing one.
            if (slump != null && !st3.D(slump)) {
                String slumpText = this.a_4.a(com.eltara.k.customer.standalone.R.string.kMapp_text_slump, slump);
                attributeRows = uu.G0(attributeRows, new yl2("SLUMP_ID", slumpText));
            }
            yl2 deliveryRateRow;
            // When jy0.h(item) is false, the rate value is always the not-available abbreviation;
            // the current user, tested with jy0.k, only decides which label wraps it.
            if (!jy0.h(item)) {
                String rateText;
                if (jy0.k((u94) m.b().d())) {
                    rateText = this.a_4.a(com.eltara.k.customer.standalone.R.string.kMapp_text_deliveryRate,
                            this.a_4.a(com.eltara.k.customer.standalone.R.string.common_notAvailableAbbreviation));
                } else {
                    String notAvailable = this.a_4.a(com.eltara.k.customer.standalone.R.string.common_notAvailableAbbreviation);
                    rateText = this.a_4.a(com.eltara.k.customer.standalone.R.string.kMapp_text_spacingOrUnloadTime, notAvailable);
                }
                deliveryRateRow = new yl2("DELIVERY_RATE_ID", rateText);
            } else {
                Integer spacing = item.A;
                // Otherwise a non-null, non-zero spacing wins: item.A = 15 gives the spacing label
                // filled with 15, then a space and the minutes abbreviation. A zero spacing falls
                // through to quantity per hour, and with neither value no rate row is added.
                if (spacing != null && spacing.intValue() != 0) {
                    String rateText = this.a_4.a(com.eltara.k.customer.standalone.R.string.kMapp_text_spacingOrUnloadTime,
                            item.A) + " " + this.a_4.a(com.eltara.k.customer.standalone.R.string.common_minutesAbbreviation);
                    deliveryRateRow = new yl2("DELIVERY_RATE_ID", rateText);
                } else {
                    BigDecimal quantityPerHour = item.y;
                    if (quantityPerHour != null) {
                        // Quantity per hour takes its unit from item.t.r and uses the same fh4.d
                        // formatting as method a.
                        String unitText = this.r.d(item.t.r);
                        Object[] args = new Object[1];
                        args[0] = fh4.d(this.o, quantityPerHour, 0, 2);
                        String rateText = this.a_4.a(com.eltara.k.customer.standalone.R.string.kMapp_text_qtyPerHour, args)
                                + " " + unitText;
                        deliveryRateRow = new yl2("DELIVERY_RATE_ID", rateText);
                    } else {
                        deliveryRateRow = null;
                    }
                }
            }
            if (deliveryRateRow != null) {
                attributeRows = uu.G0(attributeRows, deliveryRateRow);
            }
            // A single additive is shown inline in its row. Two or more give a title row with an
            // empty name, followed by one em2 row per additive sorted with hl2. A null name
            // becomes an empty string in the list case but is passed as is in the single case.
            if (additives.size() == 1) {
                String additiveName = this.n.b(uu.r0(additives).u);
                String additiveText = this.a_4.a(com.eltara.k.customer.standalone.R.string.kMapp_text_additive, additiveName);
                attributeRows = uu.G0(attributeRows, new yl2("ADDITIVE_ID", additiveText));
            } else if (additives.size() > 1) {
                String additiveTitle = this.a_4.a(com.eltara.k.customer.standalone.R.string.kMapp_text_additive, "");
                ArrayList additiveRows = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(additives, 10));
                for (vl2 additive : additives) {
                    String additiveName = this.n.b(additive.u);
                    String fieldId = additive.q;
                    if (additiveName == null) {
                        additiveName = "";
                    }
                    additiveRows.add(new em2(fieldId, additiveName));
                }
                List sortedAdditiveRows = uu.I0(additiveRows, new hl2<>());
                attributeRows = uu.F0(uu.G0(attributeRows, new yl2("ADDITIVE_ID", additiveTitle)), sortedAdditiveRows);
            }
            String pouringMode = item.C;
            if (pouringMode != null) {
                // A pouring mode id is shown only when d.h resolves it to a non-null name; ids
                // that don't resolve add no row.
                String pouringModeName = this.d.h(pouringMode);
                if (pouringModeName != null) {
                    String pouringModeText = this.a_4.a(com.eltara.k.customer.standalone.R.string.kMapp_text_pouringMode,
                            pouringModeName);
                    attributeRows = uu.G0(attributeRows, new yl2("POURING_MODE_ID", pouringModeText));
                }
            }
            String elementsId = item.D;
            if (elementsId != null) {
                xp2 catalog = this.d;
                Objects.requireNonNull(catalog);
                // Elements to pour need the catalog settings from catalog.h.d(); without them, no
                // row is added. The first element whose q equals item.D is used, and when none
                // matches, lu1.h(catalogSettings) supplies a fallback, which may itself be null.
                j53 catalogSettings = catalog.h.d();
                String elementsName;
                if (catalogSettings != null) {
                    mx2 element = null;
                    Iterator<mx2> elementIterator = catalogSettings.s.iterator();
                    while (elementIterator.hasNext()) {
                        mx2 candidate = elementIterator.next();
                        if (Intrinsics.areEqual(candidate.q, elementsId)) {
                            element = candidate;
                            break;
                        }
                    }
                    if (element == null) {
                        element = lu1.h(catalogSettings);
                    }
                    if (element != null) {
                        elementsName = vd5.x(element, catalog.a);
                    } else {
                        elementsName = null;
                    }
                } else {
                    elementsName = null;
                }
                if (elementsName != null) {
                    String elementsText = this.a_4.a(com.eltara.k.customer.standalone.R.string.kMapp_text_elementsToPour,
                            elementsName);
                    attributeRows = uu.G0(attributeRows, new yl2("ELEMENTS_TO_POUR_ID", elementsText));
                }
            }
            // Extra charges follow the additive rules, except that the rows for several charges
            // keep field order instead of being sorted.
            if (extraCharges.size() == 1) {
                String chargeName = this.n.b(uu.r0(extraCharges).u);
                String chargeText = this.a_4.a(com.eltara.k.customer.standalone.R.string.kMapp_text_extraCharge, chargeName);
                attributeRows = uu.G0(attributeRows, new yl2("EXTRA_CHARGES_ID", chargeText));
            } else if (extraCharges.size() > 1) {
                String chargeTitle = this.a_4.a(com.eltara.k.customer.standalone.R.string.kMapp_text_extraCharge, "");
                ArrayList chargeRows = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(extraCharges, 10));
                for (vl2 charge : extraCharges) {
                    String chargeName = this.n.b(charge.u);
                    String fieldId = charge.q;
                    if (chargeName == null) {
                        chargeName = "";
                    }
                    chargeRows.add(new em2(fieldId, chargeName));
                }
                attributeRows = uu.F0(uu.G0(attributeRows, new yl2("EXTRA_CHARGES_ID", chargeTitle)), chargeRows);
            }
            // Each value that uu.O0 yields from order.J gets a row on every item, all sharing one
            // id and rendered as "q: r"; for q = Gate and r = North, the text is "Gate: North".
            Iterable customFields = uu.O0(order.J.values());
            ArrayList customFieldRows = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(customFields, 10));
            for (cj2 customField : (Iterable<cj2>) customFields) {
                String customFieldText = customField.q + ": " + customField.r;
                customFieldRows.add(new yl2("CUSTOM_JOBSITE_FIELD_ID", customFieldText));
            }
            // A single ordered-by row; hasExtraRows tells it whether comment or payload rows
            // follow.
            List orderedByRows = o7.F(new gl2(orderedByText, hasExtraRows));
            j53 settings = m.d();
            im2 product = item.t;
            String productQuantityText = this.o.g(product, product.s);
            si0 dateFormatter = this.i;
            pi0 mixFormatter = this.j;
            Objects.requireNonNull(mixFormatter);
            // pi0.i supplies the item's schedule; it is called here for the date text and again
            // below for the schedule summary. A null schedule passes a null date to si0.a.
            kv1 schedule = mixFormatter.i(order, item);
            String dateText = dateFormatter.a(schedule == null ? null : schedule.q);
            String mixSecondaryInfo = this.n.c(item.v,
                    com.eltara.k.customer.standalone.R.string.kMapp_text_placedUnknownMixSecondaryInfo);
            // jy0.j supplies the schedule text, and ExtensionKt.orElse falls back to an il2 built
            // from this mapper and the item.
            String scheduleText = ExtensionKt.orElse(jy0.j(order, item), new il2(this, item));
            String siteMixName = this.n.e(site, item.v);
            String mixName = this.n.d(item, false);
            // A site-specific mix name from n.e, when present, replaces the general mix name as
            // the title.
            String mixTitle = siteMixName == null ? mixName : siteMixName;
            String mixSubtitle;
            // When settings is non-null and settings.q is true, the subtitle lists the mix codes x
            // and y joined by newlines, and a blank result shows common_noMixCode instead.
            // Otherwise, with a site mix name, the general name and the secondary info are
            // stacked; without one, only the secondary info remains.
            if (settings != null && settings.q) {
                String[] mixCodes = new String[2];
                jz2 itemMix = item.v;
                mixCodes[0] = itemMix == null ? null : itemMix.x;
                mixCodes[1] = itemMix == null ? null : itemMix.y;
                mixSubtitle = kotlin.collections.CollectionsKt.joinToString(o7.I(mixCodes), "\n", "", "", -1, "...", null);
                if (st3.D(mixSubtitle)) {
                    mixSubtitle = null;
                }
                if (mixSubtitle == null) {
                    mixSubtitle = this.a_4.a(com.eltara.k.customer.standalone.R.string.common_noMixCode);
                }
            } else if (siteMixName != null) {
                mixSubtitle = mixName + "\n" + mixSecondaryInfo;
            } else {
                mixSubtitle = mixSecondaryInfo;
            }
            ok2[] summaryItems = new ok2[2];
            // Only Boolean.TRUE in order.K flags the date row; null and false both give false.
            boolean isFlagged = Intrinsics.areEqual(order.K, Boolean.TRUE);
            summaryItems[0] = new kk2(dateText, isFlagged);
            String orderId = order.q;
            pi0 summaryFormatter = this.j;
            Objects.requireNonNull(summaryFormatter);
            String scheduleSummary = summaryFormatter.m(summaryFormatter.i(order, item));
            oo2 itemStatus = p.e(order, item);
            summaryItems[1] = new bm2(orderId, item, scheduleSummary, mixTitle, mixSubtitle, productQuantityText,
                    itemStatus, scheduleText, false, false, 0L, false, null, false, true);
            List summaryRows = o7.G(summaryItems);
            // True when any notification's k equals the item id. This compares k, while the
            // payload rows matched notifications by l.
            boolean hasNotification = false;
            for (jj1 notification : inAppNotifications) {
                if (Intrinsics.areEqual(notification.k, item.q)) {
                    hasNotification = true;
                    break;
                }
            }
            d33 rateType = item.x;
            d33 quantityPerHourType = d33.QTY_PER_HOUR;
            String rateHeader = rateType == quantityPerHourType
                    ? this.a_4.a(com.eltara.k.customer.standalone.R.string.kMCapp_orderDetail_tableHeader_qtyPerHour)
                    : this.a_4.a(com.eltara.k.customer.standalone.R.string.kMCapp_orderDetail_tableHeader_spacingOrUnloadTime);
            cy2 rateHeaderRow = new cy2(rateHeader);
            String requestedRate = item.x == quantityPerHourType ? a(item.y, item.t.r) : b(item.A, true);
            String requestedLabel = this.a_4.a(com.eltara.k.customer.standalone.R.string.kMCapp_orderDetail_text_requested);
            dy2 requestedRow = new dy2(dy2.b.ORDERED, requestedLabel, requestedRate, 0, null, null);
            // When item.I is true, the actual rate shows blank and the difference below is empty
            // with icon 0.
            String actualRate = ExtensionKt.isTrue(item.I)
                    ? this.a_4.a(com.eltara.k.customer.standalone.R.string.common_leftBlank)
                    : item.x == quantityPerHourType ? a(item.z, item.t.r) : b(item.B, true);
            // Difference between actual and requested rate: text, icon and color
            r54 difference;
            // Each r54 carries the difference text in q, an icon resource in r and a possibly null
            // color resource in s.
            computeDifference: {
                if (ExtensionKt.isTrue(item.I)) {
                    Integer noIcon = 0;
                    difference = new r54<>("", noIcon, null);
                } else {
                    d33 type = item.x;
                    String plusSign = "+";
                    // A missing ordered value counts as zero. For ordered 30 and actual 32.5,
                    // delta is 2.5 and gets a plus prefix and the success icon; for actual 28,
                    // delta is -2, gets no added prefix and uses the attention icon. When
                    // Intrinsics.areEqual finds the two equal, the prefix is dropped but the
                    // success styling stays.
                    if (type == quantityPerHourType) {
                        BigDecimal actualQuantity = item.z;
                        // A null actual value skips this block; the spacing test below then fails
                        // for this type, so the difference stays empty.
                        if (actualQuantity != null) {
                            BigDecimal orderedQuantity = item.y;
                            if (orderedQuantity == null) {
                                orderedQuantity = BigDecimal.ZERO;
                            }
                            Intrinsics.checkNotNullExpressionValue(orderedQuantity, "orderedQuantityPerHour");
                            BigDecimal delta = actualQuantity.subtract(orderedQuantity);
                            Intrinsics.checkNotNullExpressionValue(delta, "this.subtract(other)");
                            String deltaText = a(delta, item.t.r);
                            if (actualQuantity.compareTo(orderedQuantity) >= 0) {
                                if (Intrinsics.areEqual(actualQuantity, orderedQuantity)) {
                                    plusSign = null;
                                }
                                String prefix = plusSign != null ? plusSign : "";
                                String signedDelta = Intrinsics.stringPlus(prefix, deltaText);
                                Integer upIcon = com.eltara.k.customer.standalone.R.drawable.ic_going_up_success_highlight;
                                Integer successColor = com.eltara.k.customer.standalone.R.color.app_successHighlight;
                                difference = new r54<>(signedDelta, upIcon, successColor);
                                break computeDifference;
                            }
                            Integer downIcon = com.eltara.k.customer.standalone.R.drawable.ic_going_down_attention_highlight;
                            Integer attentionColor = com.eltara.k.customer.standalone.R.color.app_attentionHighlight;
                            difference = new r54<>(deltaText, downIcon, attentionColor);
                            break computeDifference;
                        }
                    }
                    // Missing ordered minutes count as zero, and a longer actual spacing counts as
                    // worse. For ordered 15 and actual 20, b() gives "+5" with the attention icon;
                    // actual 12 gives "-3", and an equal value gives "0", both with the success
                    // icon.
                    if (type == d33.SPACING_IN_MINUTES && item.B != null) {
                        Integer orderedSpacing = item.A;
                        int orderedMinutes;
                        if (orderedSpacing == null) {
                            orderedMinutes = 0;
                        } else {
                            orderedMinutes = orderedSpacing;
                        }
                        Integer actualSpacing = item.B;
                        int actualMinutes;
                        if (actualSpacing == null) {
                            actualMinutes = 0;
                        } else {
                            actualMinutes = actualSpacing;
                        }
                        String deltaText = b(actualMinutes - orderedMinutes, false);
                        if (actualMinutes > orderedMinutes) {
                            String signedDelta = Intrinsics.stringPlus("+", deltaText);
                            Integer downIcon = com.eltara.k.customer.standalone.R.drawable.ic_going_down_attention_highlight;
                            Integer attentionColor = com.eltara.k.customer.standalone.R.color.app_attentionHighlight;
                            difference = new r54<>(signedDelta, downIcon, attentionColor);
                        } else {
                            Integer upIcon = com.eltara.k.customer.standalone.R.drawable.ic_going_up_success_highlight;
                            Integer successColor = com.eltara.k.customer.standalone.R.color.app_successHighlight;
                            difference = new r54<>(deltaText, upIcon, successColor);
                        }
                    } else {
                        // Any other rate type, or a missing actual spacing, gives an empty
                        // difference with icon 0 and no color.
                        Integer noIcon = 0;
                        difference = new r54<>("", noIcon, null);
                    }
                }
            }
            // These casts depend on every branch above building the r54 as String text, a Number
            // icon and a possibly null Integer color.
            String differenceText = (String) difference.q;
            int differenceIcon = ((Number) difference.r).intValue();
            Integer differenceColor = (Integer) difference.s;
            String actualLabel = this.a_4.a(com.eltara.k.customer.standalone.R.string.kMCapp_orderDetail_text_actual);
            List rateRows = o7.G(new ok2[]{rateHeaderRow, requestedRow,
                    new dy2(dy2.b.ACTUAL, actualLabel, actualRate, differenceIcon, differenceText, differenceColor)});
            String tabTitle = this.n.c(item.v, com.eltara.k.customer.standalone.R.string.kMapp_tab_unknownMix);
            // An item's rows are joined in a fixed order: header, summary, rate, attributes,
            // custom fields, ordered by, comment, payload section.
            List rows = uu.F0(uu.F0(uu.F0(uu.F0(uu.F0(uu.F0(uu.F0(o7.F(header), summaryRows), rateRows), attributeRows),
                    customFieldRows), orderedByRows), commentRows), payloadRows);
            fl2 itemDetail = new fl2(item, isGrout, icon, selectedIcon, tabTitle, hasNotification, rows);
            itemDetails.add(itemDetail);
        }
        // Items are sorted by s only after all their rows are built, so each fl2 keeps its own
        // rows intact.
        List sortedItemDetails = uu.I0(itemDetails, jl2.s);
        // Throws if the formatted order number is null.
        Intrinsics.checkNotNullExpressionValue(orderNumber, "orderNumber");
        return new kl2(order, orderNumber, statusText, statusIcon, sortedItemDetails, plants, payloads);
    }
}
