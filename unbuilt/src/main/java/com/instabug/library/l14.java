/*
 * Turns one ticket data bundle (dz3) into the screen model a14 by passing its payload, order,
 * products and vehicle through the seven section mappers held in the fields. The single method a
 * works from top to bottom: alert and status rows, a delivery-status action button worked out from
 * confirmation answers of this payload and similar ones, test results, the ticket block, job times
 * with a timeline, order details, location, delivery, footer and an optional volume section. Each
 * section is a list of e04 rows, and a section that is switched off or has no data falls back to
 * the shared list cu0.q rather than null. All fields are final and set once in the constructor, so
 * the only call order is to construct, then call a.
 */
package com.instabug.library;

import com.eltara.k.common.app.ExtensionKt;
import com.eltara.app.common.payload.ui.timeline.DeliveryStage;
import com.eltara.app.common.payload.ui.timeline.TimelineItemType;
import com.eltara.k.customer.standalone.R;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

/**
 * Maps the ticket data of a payload into the UI model of the ticket screen.
 */
public final class l14 {
    public static final l14 h_3 = null;
    public static final List<lu2> i = o7.G(new lu2[]{lu2.EN_ROUTE, lu2.ON_SITE, lu2.POURING, lu2.DELIVERED});
    /**
     * Builds the ticket block, which is the nine-slot section assembled further down in a.
     */
    public final k14 a_4;
    /**
     * Builds the test-result rows; only its formatters (a, b) are used here.
     */
    public final h14 b_3;
    /**
     * Supplies the time formatter, user source and stage lists for the job-times section and its
     * timeline.
     */
    public final fz3 c;
    /**
     * Builds both the order-detail rows and the delivery-location section.
     */
    public final z04 d;
    /**
     * Used only inside the VolumeOverview lambda, so it is touched only when g.b() lets that
     * section be built.
     */
    public final m14 e;
    /**
     * Shared by the status row, the action button, the delivery section and the footer section.
     */
    public final c14 f;
    /**
     * Its b() result decides whether the volume section is built at all.
     */
    public final ga g;

    /**
     * Only stores the collaborators; every section returned by a comes from one of them or from
     * the data passed to a.
     */
    public l14(k14 ticketTicketUiMapper, h14 ticketTestResultUiMapper, fz3 ticketJobTimesUiMapper,
            z04 ticketOrderDetailsUiMapper, m14 ticketVolumeOverviewUiMapper, c14 ticketSimpleSectionUiMapper,
            ga appHelper) {
        a_4 = ticketTicketUiMapper;
        b_3 = ticketTestResultUiMapper;
        c = ticketJobTimesUiMapper;
        d = ticketOrderDetailsUiMapper;
        e = ticketVolumeOverviewUiMapper;
        f = ticketSimpleSectionUiMapper;
        g = appHelper;
    }

    /**
     * Reads ticketData.a (payload), .b (products), .c (order), .d (format context), .e and .f
     * (vehicle). It returns a14 with twelve values: the payload id followed by eleven section
     * lists. settings is used only for the mix entry, vehicles only for the status row, expanded
     * only for the delivery section, and includeLocation for order details and the location
     * directions.
     */
    public final a14 a(dz3 ticketData, j53 settings, Pair<gc4, gc4> vehicles, boolean expanded,
            boolean includeLocation) {
        String payloadId = ticketData.a.a;
        ki2 alertOrder = ticketData.c;
        // Holds at most one alert, d14.r, and only when order flag K is exactly Boolean.TRUE. Both
        // null and FALSE leave the list empty, because listOfNotNull drops the null that
        // ifTrueOrNull yields.
        List alerts = CollectionsKt.listOfNotNull((i04) ExtensionKt.ifTrueOrNull(Intrinsics.areEqual(alertOrder.K, Boolean.TRUE), d14.r));
        c14 statusMapper = this.f;
        gc4 ticketVehicle = ticketData.f;
        ht2 statusPayload = ticketData.a;
        gc4 firstVehicle = vehicles.q;
        gc4 secondVehicle = vehicles.r;
        // At most one q04 status row, built by e14 from both vehicles of the pair, the ticket
        // vehicle and the payload, and only when statusMapper.e.b() holds.
        List status = CollectionsKt.listOfNotNull((q04) ExtensionKt.ifTrueOrNull(statusMapper.e.b(),
                new e14(secondVehicle, statusMapper, ticketVehicle, statusPayload, firstVehicle)));
        c14 actionMapper = this.f;
        String actionPayloadId = ticketData.a.a;
        String orderId = ticketData.c.q;
        List actions;
        // The action button needs two gates: statusMapper.e.b() and a non-null, non-empty field l
        // in the project settings. If either fails, actions becomes cu0.q.
        if (actionMapper.e.b()) {
            j53 projectSettings = actionMapper.c.a.d();
            if (ExtensionKt.isNotNullOrEmpty(projectSettings == null ? null : projectSettings.l)) {
                hu2 statusResolver = actionMapper.c;
                // The current payload is found again through the resolver by payload id, and its
                // summary A (possibly null) drives the first two status choices.
                ht2 currentPayload = ou1.x(statusResolver.c.f, actionPayloadId);
                aa3 currentSummary;
                if (currentPayload == null) {
                    currentSummary = null;
                } else {
                    currentSummary = currentPayload.A;
                }
                // Non-zero when the current payload has answers and every one of them is confirmed
                int allConfirmed;
                // The labelled blocks set allConfirmed to 1 when the answer list exists and either
                // is empty or has r equal to TRUE on every answer. A null summary, a null list or
                // any answer whose r is FALSE or null gives 0. For example, [TRUE, FALSE] stops on
                // FALSE and gives 0, while [TRUE] runs out of answers and gives 1.
                checked: {
                    List<ba3> currentAnswers;
                    if (currentSummary != null && (currentAnswers = currentSummary.q) != null) {
                        scan: {
                            if (!currentAnswers.isEmpty()) {
                                Iterator<ba3> answerIterator = currentAnswers.iterator();
                                do {
                                    if (!answerIterator.hasNext()) {
                                        break scan;
                                    }
                                } while (Intrinsics.areEqual(answerIterator.next().r, Boolean.TRUE));
                                allConfirmed = 0;
                                break checked;
                            }
                        }
                        allConfirmed = 1;
                    } else {
                        allConfirmed = 0;
                    }
                }
                // Four codes are chosen in priority order: 3 when all answers are confirmed, 4
                // when resolver.a accepts the current summary, and otherwise 1 or 2, decided from
                // a summary merged across similar payloads of the same order.
                int deliveryStatus;
                if (allConfirmed != 0) {
                    deliveryStatus = 3;
                } else if (statusResolver.a(currentSummary)) {
                    deliveryStatus = 4;
                } else {
                    // The similar-payload ids are keyed by order id. Each id is resolved to a
                    // payload, and ids that resolve to null are skipped. With no id set at all,
                    // the chain stays null until the cu0.q fallback below.
                    Iterable similarIds = (Set) ou1.x(statusResolver.b.k, orderId);
                    Iterable similarPayloads;
                    if (similarIds == null) {
                        similarPayloads = null;
                    } else {
                        ArrayList foundPayloads = new ArrayList<>();
                        for (String similarId : (Iterable<String>) similarIds) {
                            ht2 similarPayload = ou1.x(statusResolver.c.f, similarId);
                            if (similarPayload == null) {
                                continue;
                            }
                            foundPayloads.add(similarPayload);
                        }
                        similarPayloads = foundPayloads;
                    }
                    Iterable summaryPairs;
                    if (similarPayloads == null) {
                        summaryPairs = null;
                    } else {
                        // Only payloads that carry a summary become (payload id, summary) pairs,
                        // so every later cast of pair.r to aa3 sees a non-null summary.
                        ArrayList pairs = new ArrayList<>();
                        for (ht2 similarPayload : (Iterable<ht2>) similarPayloads) {
                            aa3 similarSummary = similarPayload.A;
                            Pair summaryPair;
                            if (similarSummary == null) {
                                summaryPair = null;
                            } else {
                                String similarPayloadId = similarPayload.a;
                                summaryPair = new Pair<>(similarPayloadId, similarSummary);
                            }
                            if (summaryPair == null) {
                                continue;
                            }
                            pairs.add(summaryPair);
                        }
                        summaryPairs = pairs;
                    }
                    if (summaryPairs == null) {
                        summaryPairs = cu0.q;
                    }
                    // Latest summary among the similar payloads of the order
                    Iterator pairIterator = summaryPairs.iterator();
                    Object latest;
                    if (!pairIterator.hasNext()) {
                        latest = null;
                    } else {
                        latest = pairIterator.next();
                        if (pairIterator.hasNext()) {
                            ds latestTime = ((aa3) ((Pair) latest).r).r;
                            if (latestTime == null) {
                                latestTime = nl4.R(xk1.s, fl4.v);
                            }
                            do {
                                Object candidate = pairIterator.next();
                                ds candidateTime = ((aa3) ((Pair) candidate).r).r;
                                if (candidateTime == null) {
                                    candidateTime = nl4.R(xk1.s, fl4.v);
                                }
                                if (((Comparable) latestTime).compareTo((Object) candidateTime) < 0) {
                                    latestTime = candidateTime;
                                    latest = candidate;
                                }
                            } while (pairIterator.hasNext());
                        }
                    }
                    Pair latestPair = (Pair) latest;
                    aa3 latestSummary;
                    aa3 mergedSummary;
                    // The merged summary keeps the latest summary's answers and timestamp, and
                    // fills in one check per question of the order (order.L, with cu0.q when the
                    // order or its list is missing).
                    if (latestPair != null && (latestSummary = (aa3) latestPair.r) != null) {
                        List latestResults = latestSummary.q;
                        ki2 order = ou1.x(statusResolver.b.f, orderId);
                        Iterable questions;
                        if (order == null) {
                            questions = null;
                        } else {
                            questions = order.L;
                        }
                        if (questions == null) {
                            questions = cu0.q;
                        }
                        // collectionSizeOrDefault returns the size for a Collection and 10
                        // otherwise; it only presizes the list.
                        int questionCount = CollectionsKt.collectionSizeOrDefault(questions, 10);
                        ArrayList checks = new ArrayList<>(questionCount);
                        for (ea3 question : (Iterable<ea3>) questions) {
                            String questionId = question.q;
                            Iterable latestAnswers = latestSummary.q;
                            Boolean answer;
                            if (latestAnswers != null) {
                                Iterator latestIterator = latestAnswers.iterator();
                                Object match;
                                do {
                                    if (!latestIterator.hasNext()) {
                                        match = null;
                                        break;
                                    }
                                    match = latestIterator.next();
                                } while (!Intrinsics.areEqual(((ba3) match).q, question.q));
                                ba3 matchedAnswer = (ba3) match;
                                if (matchedAnswer != null) {
                                    answer = matchedAnswer.r;
                                } else {
                                    answer = null;
                                }
                            } else {
                                answer = null;
                            }
                            if (answer == null) {
                                // Fall back to the newest answer given in any similar payload
                                String missingId = question.q;
                                ArrayList timedAnswers = new ArrayList<>();
                                // From each similar summary that has a timestamp, only the first
                                // answer with the missing id is kept, paired with that summary's
                                // time. Summaries without a time or without that answer add
                                // nothing.
                                for (Pair pair : (Iterable<Pair>) summaryPairs) {
                                    aa3 pairSummary = (aa3) pair.r;
                                    nl4 pairTime = pairSummary.r;
                                    Pair timedAnswer;
                                    if (pairTime != null) {
                                        Iterable pairAnswers = pairSummary.q;
                                        ba3 pairAnswer;
                                        if (pairAnswers != null) {
                                            Iterator pairAnswerIterator = pairAnswers.iterator();
                                            while (true) {
                                                Object candidateAnswer;
                                                if (pairAnswerIterator.hasNext()) {
                                                    candidateAnswer = pairAnswerIterator.next();
                                                    if (!Intrinsics.areEqual(((ba3) candidateAnswer).q, missingId)) {
                                                        continue;
                                                    }
                                                } else {
                                                    candidateAnswer = null;
                                                }
                                                pairAnswer = (ba3) candidateAnswer;
                                                break;
                                            }
                                        } else {
                                            pairAnswer = null;
                                        }
                                        if (pairAnswer != null) {
                                            timedAnswer = new Pair<>(pairTime, pairAnswer);
                                        } else {
                                            timedAnswer = null;
                                        }
                                    } else {
                                        timedAnswer = null;
                                    }
                                    if (timedAnswer != null) {
                                        timedAnswers.add(timedAnswer);
                                    }
                                }
                                // The timed answers are ordered through uu.I0 with a gu2
                                // comparator, then reduced to their ba3 values in that order.
                                // uu.B0 of that list supplies the fallback, and a null there
                                // leaves answer null.
                                Iterable sortedAnswers = uu.I0(timedAnswers, new gu2<>());
                                int sortedCount = CollectionsKt.collectionSizeOrDefault(sortedAnswers, 10);
                                ArrayList answersByTime = new ArrayList<>(sortedCount);
                                for (Pair sortedAnswer : (Iterable<Pair>) sortedAnswers) {
                                    answersByTime.add((ba3) sortedAnswer.r);
                                }
                                ba3 newestAnswer = (ba3) uu.B0(answersByTime);
                                if (newestAnswer == null) {
                                    answer = null;
                                } else {
                                    answer = newestAnswer.r;
                                }
                            }
                            // A check is added for every question even when answer is still null,
                            // so checks has exactly one entry per question.
                            checks.add(new ba3(questionId, answer));
                        }
                        // latestResults and checks are merged by the key fu2.r, and the latest
                        // summary's timestamp is kept unchanged.
                        List mergedResults = ExtensionKt.mergeByKey(latestResults, checks, fu2.r);
                        nl4 latestTimestamp = latestSummary.r;
                        mergedSummary = new aa3(mergedResults, latestTimestamp);
                    } else {
                        mergedSummary = null;
                    }
                    // Code 1 when resolver.a accepts the merged summary and 2 otherwise. When no
                    // similar payload had a summary, resolver.a receives null.
                    deliveryStatus = statusResolver.a(mergedSummary) ? 1 : 2;
                }
                k04 action;
                // The case is not deliveryStatus itself. It is looked up in the static table
                // c14.a.a at index vp3.u(deliveryStatus), and the static array is reached through
                // a typed null expression.
                switch (((c14.a) null).a[vp3.u(deliveryStatus)]) {
                    case 1:
                        {
                            // Cases 1 and 2 share the unanswered label and have no icon; they
                            // differ only in the third k04 argument, false here and true in case
                            // 2.
                            String label = actionMapper.f.a(R.string.common_button_unanswered);
                            bz3.h style = bz3.h.a;
                            action = new k04(label, null, false, style);
                            break;
                        }
                    case 2:
                        {
                            String label = actionMapper.f.a(R.string.common_button_unanswered);
                            bz3.h style = bz3.h.a;
                            action = new k04(label, null, true, style);
                            break;
                        }
                    case 3:
                        {
                            // Case 3 adds an icon and passes true as the third argument. Case 4
                            // below passes false. All four cases use style bz3.h.a.
                            String label = actionMapper.f.a(R.string.common_button_noRiskConfirmed);
                            Integer icon = R.drawable.ic_ok_super_s_light_grey;
                            bz3.h style = bz3.h.a;
                            action = new k04(label, icon, true, style);
                            break;
                        }
                    case 4:
                        {
                            String label = actionMapper.f.a(R.string.common_button_hazardConfirmed);
                            Integer icon = R.drawable.ic_warning_triangle_super_s_holy_light;
                            bz3.h style = bz3.h.a;
                            action = new k04(label, icon, false, style);
                            break;
                        }
                    default:
                        // Any table value outside 1 to 4 throws tr3(4) instead of producing a
                        // button.
                        throw new tr3(4);
                }
                // When both gates pass, the section holds exactly one button.
                actions = o7.F(action);
            } else {
                actions = cu0.q;
            }
        } else {
            actions = cu0.q;
        }
        h14 testResultMapper = this.b_3;
        ht2 testPayload = ticketData.a;
        nu2 testResult = testPayload.x;
        List testItems;
        // Without a test result the whole section is skipped, and testItems stays null until the
        // cu0.q fallback below.
        if (testResult == null) {
            testItems = null;
        } else {
            e04[] testEntries = new e04[3];
            String slump = testResult.q;
            n04 slumpItem;
            if (slump != null) {
                // An empty slump string is treated like null, so the row appears only for text of
                // length one or more. The other-result field below follows the same rule.
                if (slump.length() == 0) {
                    slump = null;
                }
                if (slump != null) {
                    String slumpLabel = testResultMapper.b.a(R.string.common_orderPayloadDetail_listEntry_testSlumpLabel);
                    slumpItem = new n04(slumpLabel, slump);
                } else {
                    slumpItem = null;
                }
            } else {
                slumpItem = null;
            }
            testEntries[0] = slumpItem;
            BigDecimal air = testResult.r;
            n04 airItem;
            if (air == null) {
                airItem = null;
            } else {
                // The air value is formatted by a.c(air, 1) and then inserted into the air value
                // string resource.
                String airLabel = testResultMapper.b.a(R.string.common_orderPayloadDetail_listEntry_testAirLabel);
                String airValue = testResultMapper.b.a(R.string.common_orderPayloadDetail_listEntry_testAirValue,
                        testResultMapper.a.c(air, 1));
                airItem = new n04(airLabel, airValue);
            }
            testEntries[1] = airItem;
            String other = testResult.s;
            f04 otherItem;
            if (other != null) {
                if (other.length() == 0) {
                    other = null;
                }
                if (other != null) {
                    String otherLabel = testResultMapper.b.a(R.string.common_orderPayloadDetail_listEntry_testOtherLabel);
                    otherItem = new f04(otherLabel, other);
                } else {
                    otherItem = null;
                }
            } else {
                otherItem = null;
            }
            testEntries[2] = otherItem;
            // The three slots may hold nulls. They are filtered with f14.r, with g14 built from
            // the same test result as the alternative. A non-empty result gets a zz3 header row
            // prepended, and an empty one gets no header.
            Collection testCollection = ExtensionKt.filterOr(o7.I(testEntries), f14.r, new g14(testResultMapper, testResult));
            if (!testCollection.isEmpty()) {
                String testHeader = testResultMapper.b.a(R.string.common_payloadDetail_header_testResults);
                zz3 testHeaderItem = new zz3(testHeader, false);
                testItems = uu.F0(o7.F(testHeaderItem), testCollection);
            } else {
                testItems = uu.O0(testCollection);
            }
        }
        List testResults = testItems == null ? cu0.q : testItems;
        k14 ticketMapper = this.a_4;
        in3 formatContext = ticketData.d;
        ki2 order = ticketData.c;
        ht2 ticketPayload = ticketData.a;
        gc4 chargeVehicle = ticketData.f;
        List<jz2> products = ticketData.b;
        // Nine fixed slots; slot 4 (admixture-by-water row) and slot 8 (vehicle row) can be null.
        e04[] ticketItems = new e04[9];
        e04 ticketHeader;
        // When ticketMapper.d.b() holds, the header is a b04 with action bz3.j.a and a
        // blank-number text in place of a null ticket number. Otherwise it is a plain a04 that
        // passes the number through even if it is null.
        if (ticketMapper.d.b()) {
            String ticketTitle = ticketMapper.e.a(R.string.common_payloadDetail_header_ticket);
            xp2 ticketFormatter = ticketMapper.a;
            String ticketNumber = ticketFormatter.j(ticketPayload);
            if (ticketNumber == null) {
                ticketNumber = ticketFormatter.a.a(R.string.common_blankOrderNumber);
            }
            bz3.j ticketAction = bz3.j.a;
            ticketHeader = new b04(ticketTitle, ticketNumber, ticketAction);
        } else {
            String ticketTitle = ticketMapper.e.a(R.string.common_payloadDetail_header_ticket);
            String ticketNumber = ticketMapper.a.j(ticketPayload);
            ticketHeader = new a04(ticketTitle, ticketNumber);
        }
        ticketItems[0] = ticketHeader;
        String volumeLabel = ticketMapper.e.a(R.string.common_payloadDetail_volumeLoaded);
        xp2 volumeFormatter = ticketMapper.a;
        // The order item for this ticket is the one whose q equals payload k. Its quantity unit
        // t.r replaces the payload volume unit c.r when present, while the amount always comes
        // from payload c.q.
        Iterable volumeOrderItems = order.y;
        rz2 itemUnit;
        if (volumeOrderItems != null) {
            Iterator volumeIterator = volumeOrderItems.iterator();
            Object volumeMatch;
            do {
                if (!volumeIterator.hasNext()) {
                    volumeMatch = null;
                    break;
                }
                volumeMatch = volumeIterator.next();
            } while (!Intrinsics.areEqual(((ul2) volumeMatch).q, ticketPayload.k));
            ul2 volumeItem = (ul2) volumeMatch;
            if (volumeItem != null) {
                im2 itemQuantity = volumeItem.t;
                if (itemQuantity != null) {
                    itemUnit = itemQuantity.r;
                } else {
                    itemUnit = null;
                }
            } else {
                itemUnit = null;
            }
        } else {
            itemUnit = null;
        }
        rz2 volumeUnit = itemUnit == null ? ticketPayload.c.r : itemUnit;
        BigDecimal volumeAmount = ticketPayload.c.q;
        av2 volume = new av2(volumeAmount, volumeUnit);
        String volumeText = volumeFormatter.e.g(volume, true);
        ticketItems[1] = new n04(volumeLabel, volumeText);
        String totalLabel = ticketMapper.e.a(R.string.common_payloadDetail_totalLoaded);
        fh4 quantityFormatter = ticketMapper.b;
        // This is the same item lookup, but order.y is iterated without the null check used above.
        // With no matching item the text is quantityFormatter.e(). Otherwise the payload loaded
        // amount d.q, or null when d is null, is formatted against the item quantity t.
        Iterator<ul2> totalIterator = order.y.iterator();
        Object totalMatch;
        do {
            if (!totalIterator.hasNext()) {
                totalMatch = null;
                break;
            }
            totalMatch = totalIterator.next();
        } while (!Intrinsics.areEqual(((ul2) totalMatch).q, ticketPayload.k));
        ul2 totalItem = (ul2) totalMatch;
        String totalText;
        if (totalItem == null) {
            totalText = quantityFormatter.e();
        } else {
            av2 loaded = ticketPayload.d;
            totalText = quantityFormatter.i(loaded == null ? null : loaded.q, totalItem.t, null);
        }
        ticketItems[2] = new n04(totalLabel, totalText);
        // The mix name is the matched item's product name v.q, with mixFormatter.d() used when
        // there is no item, no product or no name.
        xp2 mixFormatter = ticketMapper.a;
        Iterable mixOrderItems = order.y;
        String mixName;
        if (mixOrderItems != null) {
            Iterator mixIterator = mixOrderItems.iterator();
            Object mixMatch;
            do {
                if (!mixIterator.hasNext()) {
                    mixMatch = null;
                    break;
                }
                mixMatch = mixIterator.next();
            } while (!Intrinsics.areEqual(((ul2) mixMatch).q, ticketPayload.k));
            ul2 mixItem = (ul2) mixMatch;
            if (mixItem != null) {
                jz2 mixProduct = mixItem.v;
                if (mixProduct != null) {
                    mixName = mixProduct.q;
                } else {
                    mixName = null;
                }
            } else {
                mixName = null;
            }
        } else {
            mixName = null;
        }
        String productName = mixName == null ? mixFormatter.d() : mixName;
        zz2 productFormatter = ticketMapper.a.i;
        Iterator<ul2> productIterator = order.y.iterator();
        Object productMatch;
        ul2 productItem;
        // The argument order of the equality is reversed here, but the match is the same.
        // productMatch stays null when nothing matches, and that null goes to productFormatter.d.
        do {
            if (!productIterator.hasNext()) {
                productMatch = null;
                break;
            }
            productMatch = productIterator.next();
            productItem = (ul2) productMatch;
        } while (!Intrinsics.areEqual(ticketPayload.k, productItem.q));
        String productDescription = productFormatter.d((ul2) productMatch, false);
        String productCode = ticketMapper.a.c(order, ticketPayload);
        Iterator<ul2> detailIterator = order.y.iterator();
        Object detailMatch;
        do {
            if (!detailIterator.hasNext()) {
                detailMatch = null;
                break;
            }
            detailMatch = detailIterator.next();
        } while (!Intrinsics.areEqual(((ul2) detailMatch).q, ticketPayload.k));
        ul2 detailItem = (ul2) detailMatch;
        jz2 detailProduct;
        String productDetail;
        if (detailItem != null && (detailProduct = detailItem.v) != null) {
            productDetail = detailProduct.x;
        } else {
            productDetail = null;
        }
        Iterator<ul2> remarkIterator = order.y.iterator();
        Object remarkMatch;
        do {
            if (!remarkIterator.hasNext()) {
                remarkMatch = null;
                break;
            }
            remarkMatch = remarkIterator.next();
        } while (!Intrinsics.areEqual(((ul2) remarkMatch).q, ticketPayload.k));
        ul2 remarkItem = (ul2) remarkMatch;
        jz2 remarkProduct;
        String productRemark;
        if (remarkItem != null && (remarkProduct = remarkItem.v) != null) {
            productRemark = remarkProduct.y;
        } else {
            productRemark = null;
        }
        // A new jz2 is built from the matched product: name, description and code, four null
        // fields, then its detail (x) and remark (y). sz2.i formats it into the single entry of
        // the mix row.
        List mixEntries = o7.F(sz2.i(settings, formatContext,
                new jz2(productName, productDescription, productCode, null, null, null, null, productDetail, productRemark),
                ticketMapper.c, ticketMapper.e, true));
        String mixLabel = ticketMapper.e.a(R.string.common_payloadDetail_mix);
        ticketItems[3] = new g04(mixLabel, mixEntries, null);
        // Slot 4 holds an i14-built h04 only when order flag G is true, and null otherwise.
        ticketItems[4] = (h04) ExtensionKt.ifTrueOrNull(order.G, new i14(ticketMapper));
        e04 slumpEntry;
        // G also picks the slump row: an o04 with an extra water-to-add text from b.a(payload)
        // when true, and a plain n04 otherwise. The label and value are the same in both.
        if (order.G) {
            String slumpLabel = ticketMapper.e.a(R.string.common_payloadDetail_slump);
            String slumpValue = ticketMapper.a.i(order, ticketPayload);
            String waterText = ticketMapper.e.a(R.string.common_payloadDetail_waterToAddWithNumber,
                    ticketMapper.b.a(ticketPayload));
            slumpEntry = new o04(slumpLabel, slumpValue, waterText);
        } else {
            String slumpLabel = ticketMapper.e.a(R.string.common_payloadDetail_slump);
            String slumpValue = ticketMapper.a.i(order, ticketPayload);
            slumpEntry = new n04(slumpLabel, slumpValue);
        }
        ticketItems[5] = slumpEntry;
        // For additives, exactly one of the two lists passed to g04 is non-null. A non-empty list
        // is passed as the entries, and an empty one is replaced by a single not-needed cu3
        // placeholder. Extra charges below follow the same rule.
        List<sz2> additives = ticketMapper.a(order, ticketPayload, products, formatContext, yz2.ADDITIVE);
        List additiveEntries = !additives.isEmpty() ? additives : null;
        String additivesNotNeeded = ticketMapper.e.a(R.string.common_notNeeded);
        List additivesPlaceholder = o7.F(new cu3(additivesNotNeeded, true, true));
        List additivesEmpty = !additives.isEmpty() ? null : additivesPlaceholder;
        String admixtureLabel = ticketMapper.e.a(R.string.common_payloadDetail_admixture);
        ticketItems[6] = new g04(admixtureLabel, additiveEntries, additivesEmpty);
        List<sz2> extraCharges = ticketMapper.a(order, ticketPayload, products, formatContext, yz2.EXTRA_CHARGE);
        List extraChargeEntries = !extraCharges.isEmpty() ? extraCharges : null;
        String chargesNotNeeded = ticketMapper.e.a(R.string.common_notNeeded);
        List chargesPlaceholder = o7.F(new cu3(chargesNotNeeded, true, true));
        List chargesEmpty = !extraCharges.isEmpty() ? null : chargesPlaceholder;
        String extraChargesLabel = ticketMapper.e.a(R.string.common_labelText_extraCharges);
        ticketItems[7] = new g04(extraChargesLabel, extraChargeEntries, chargesEmpty);
        // Slot 8 is null without a ticket vehicle. With one, it holds the j14 row only when
        // ticketMapper.d.a() holds.
        ticketItems[8] = chargeVehicle == null ? null
                : (n04) ExtensionKt.ifTrueOrNull(ticketMapper.d.a(), new j14(chargeVehicle, ticketMapper));
        List ticketSection = o7.I(ticketItems);
        fz3 jobTimesMapper = this.c;
        po1 timeFormatter = jobTimesMapper.b;
        ki2 timesOrder = ticketData.c;
        ht2 timesPayload = ticketData.a;
        Map times;
        // Real times are produced only when the payload, the order and the payload timestamps i
        // are all present. Otherwise every one of the five stages gets "--:--".
        if (timesPayload != null && timesOrder != null && timesPayload.i != null) {
            u94 user = (u94) timeFormatter.a.b().d();
            j53 userSettings;
            int useAlternateStart;
            // When the current user's settings flag k is set, the start-load time comes from
            // timestamps.r instead of timestamps.q.
            if (user != null && (userSettings = user.m) != null && userSettings.k) {
                useAlternateStart = 1;
            } else {
                useAlternateStart = 0;
            }
            ut2 timestamps = timesPayload.i;
            Pair[] stagePairs = new Pair[5];
            DeliveryStage startLoad = DeliveryStage.START_LOAD;
            nl4 startTime;
            if (useAlternateStart != 0) {
                if (timestamps != null) {
                    startTime = timestamps.r;
                } else {
                    startTime = null;
                }
            } else if (timestamps != null) {
                startTime = timestamps.q;
            } else {
                startTime = null;
            }
            stagePairs[0] = new Pair<>(startLoad, startTime);
            DeliveryStage enRoute = DeliveryStage.EN_ROUTE;
            nl4 enRouteTime = timestamps == null ? null : timestamps.s;
            stagePairs[1] = new Pair<>(enRoute, enRouteTime);
            DeliveryStage onSite = DeliveryStage.ON_SITE;
            nl4 onSiteTime = timestamps == null ? null : timestamps.t;
            stagePairs[2] = new Pair<>(onSite, onSiteTime);
            DeliveryStage beginPouring = DeliveryStage.BEGIN_POURING;
            nl4 pouringTime = timestamps == null ? null : timestamps.u;
            stagePairs[3] = new Pair<>(beginPouring, pouringTime);
            DeliveryStage washing = DeliveryStage.WASHING;
            nl4 washingTime;
            // Washing uses timestamp v and falls back to w when v is null.
            if (timestamps == null) {
                washingTime = null;
            } else {
                washingTime = timestamps.v;
            }
            if (washingTime == null) {
                if (timestamps == null) {
                    washingTime = null;
                } else {
                    washingTime = timestamps.w;
                }
            }
            stagePairs[4] = new Pair<>(washing, washingTime);
            // stageTimes keeps all five stages as keys, with a null value for any stage that has
            // no timestamp.
            Map stageTimes = zz1.j0(stagePairs);
            // fallbackTime is timeFormatter.a() when mu2.a accepts the payload status e, and
            // "--:--" otherwise.
            String fallbackTime = mu2.a(timesPayload.e) ? timeFormatter.a() : "--:--";
            Iterable stages = uu.H0(stageTimes.keySet());
            // The capacity is raised to at least 16. For five stages, mapCapacity(5) is 5 / 0.75 +
            // 1, which truncates to 7, so 16 is used.
            int stageCapacity = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(stages, 10));
            int timesCapacity = stageCapacity < 16 ? 16 : stageCapacity;
            times = new LinkedHashMap<>(timesCapacity);
            // A stage without its own time takes the fallback once, later ones the current time
            String previousTime = null;
            for (Object stage : stages) {
                nl4 stageTime = (nl4) stageTimes.get((DeliveryStage) stage);
                String formattedTime;
                if (stageTime == null) {
                    formattedTime = null;
                } else {
                    formattedTime = timeFormatter.b.q(stageTime, timesOrder.v);
                }
                if (formattedTime == null) {
                    if (previousTime == null) {
                        previousTime = fallbackTime;
                    } else {
                        formattedTime = timeFormatter.a();
                        if (Intrinsics.areEqual(previousTime, "--:--")) {
                            formattedTime = null;
                        }
                        if (formattedTime == null) {
                            previousTime = "--:--";
                        } else {
                            previousTime = formattedTime;
                        }
                    }
                } else {
                    previousTime = formattedTime;
                }
                // Every stage is stored, so times always holds a value for each of the five
                // stages.
                times.put(stage, previousTime);
            }
        } else {
            Pair[] stagePairs = new Pair[5];
            DeliveryStage startLoad = DeliveryStage.START_LOAD;
            stagePairs[0] = new Pair<>(startLoad, "--:--");
            DeliveryStage enRoute = DeliveryStage.EN_ROUTE;
            stagePairs[1] = new Pair<>(enRoute, "--:--");
            DeliveryStage onSite = DeliveryStage.ON_SITE;
            stagePairs[2] = new Pair<>(onSite, "--:--");
            DeliveryStage beginPouring = DeliveryStage.BEGIN_POURING;
            stagePairs[3] = new Pair<>(beginPouring, "--:--");
            DeliveryStage washing = DeliveryStage.WASHING;
            stagePairs[4] = new Pair<>(washing, "--:--");
            times = zz1.j0(stagePairs);
        }
        // Row types are computed in the order of fz3.i, and each type depends on the one before
        // it. Washing ends the line: END_EMPTY for a dash, END_REACHED otherwise. Start load is
        // START_EMPTY for a dash, START_REACHED after a MIDDLE_EMPTY, and START_FULL otherwise.
        Iterable timelineStages = fz3.i;
        int timelineSize = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(timelineStages, 10));
        int typesCapacity = timelineSize < 16 ? 16 : timelineSize;
        LinkedHashMap itemTypes = new LinkedHashMap<>(typesCapacity);
        // Starting at null means the first middle stage with a time that differs from
        // timeFormatter.a() gets MIDDLE_REACHED, because null is not among the three reached
        // types.
        TimelineItemType itemType = null;
        for (Object timelineStage : timelineStages) {
            DeliveryStage stage = (DeliveryStage) timelineStage;
            if (DeliveryStage.WASHING == stage) {
                if (Intrinsics.areEqual(times.get(stage), "--:--")) {
                    itemType = TimelineItemType.END_EMPTY;
                } else {
                    itemType = TimelineItemType.END_REACHED;
                }
            } else if (DeliveryStage.START_LOAD == stage) {
                if (Intrinsics.areEqual(times.get(stage), "--:--")) {
                    itemType = TimelineItemType.START_EMPTY;
                } else if (itemType == TimelineItemType.MIDDLE_EMPTY) {
                    itemType = TimelineItemType.START_REACHED;
                } else {
                    itemType = TimelineItemType.START_FULL;
                }
            } else if (Intrinsics.areEqual(times.get(stage), "--:--")) {
                itemType = TimelineItemType.MIDDLE_EMPTY;
            } else if (!Intrinsics.areEqual(times.get(stage), jobTimesMapper.b.a())) {
                TimelineItemType[] reachedTypes = new TimelineItemType[3];
                TimelineItemType middleReached = reachedTypes[0] = TimelineItemType.MIDDLE_REACHED;
                reachedTypes[1] = TimelineItemType.MIDDLE_FULL;
                reachedTypes[2] = TimelineItemType.END_REACHED;
                if (!uu.o0(o7.G(reachedTypes), itemType)) {
                    itemType = middleReached;
                } else {
                    itemType = TimelineItemType.MIDDLE_FULL;
                }
            } else {
                itemType = TimelineItemType.MIDDLE_FULL;
            }
            itemTypes.put(timelineStage, itemType);
        }
        u94 currentUser = (u94) jobTimesMapper.a_4.b().d();
        ga helper = jobTimesMapper.c;
        boolean restrictedUser;
        // restrictedUser needs helper.b() and a uu.o0 match of the current user's q (null when
        // there is no user) against fz3.f. It and pouringTimeMissing steer the row filters further
        // down.
        if (helper.b() && uu.o0(fz3.f, currentUser == null ? null : currentUser.q)) {
            restrictedUser = true;
        } else {
            restrictedUser = false;
        }
        ht2 jobPayload = ticketData.a;
        boolean pouringTimeMissing;
        // pouringTimeMissing is true only when the payload status e is in fz3.g and the
        // begin-pouring timestamp u is absent, including when there are no timestamps at all.
        if (fz3.g.contains(jobPayload.e)) {
            ut2 jobTimestamps = jobPayload.i;
            if ((jobTimestamps == null ? null : jobTimestamps.u) == null) {
                pouringTimeMissing = true;
            } else {
                pouringTimeMissing = false;
            }
        } else {
            pouringTimeMissing = false;
        }
        // Seven rows: a header, one p04 per stage carrying its time text and timeline type from
        // the two maps, and the time-on-site row.
        e04[] jobItems = new e04[7];
        String jobTimesHeader = jobTimesMapper.d.a(R.string.common_payloadDetail_header_jobTimes);
        jobItems[0] = new zz3(jobTimesHeader, false);
        String startLoadLabel = jobTimesMapper.d.a(R.string.common_payloadDetail_startLoad);
        DeliveryStage startLoadStage = DeliveryStage.START_LOAD;
        String startLoadTime = (String) times.get(startLoadStage);
        TimelineItemType startLoadType = (TimelineItemType) itemTypes.get(startLoadStage);
        jobItems[1] = new p04(startLoadLabel, startLoadTime, startLoadType);
        String enRouteLabel = jobTimesMapper.d.a(R.string.common_payloadDetail_enRoute);
        DeliveryStage enRouteStage = DeliveryStage.EN_ROUTE;
        String enRouteTime = (String) times.get(enRouteStage);
        TimelineItemType enRouteType = (TimelineItemType) itemTypes.get(enRouteStage);
        jobItems[2] = new p04(enRouteLabel, enRouteTime, enRouteType);
        String onSiteLabel = jobTimesMapper.d.a(R.string.common_payloadDetail_onSite);
        DeliveryStage onSiteStage = DeliveryStage.ON_SITE;
        String onSiteTime = (String) times.get(onSiteStage);
        TimelineItemType onSiteType = (TimelineItemType) itemTypes.get(onSiteStage);
        jobItems[3] = new p04(onSiteLabel, onSiteTime, onSiteType);
        String pouringLabel = jobTimesMapper.d.a(R.string.common_payloadDetail_beginPouring);
        DeliveryStage pouringStage = DeliveryStage.BEGIN_POURING;
        String pouringTime = (String) times.get(pouringStage);
        TimelineItemType pouringType = (TimelineItemType) itemTypes.get(pouringStage);
        jobItems[4] = new p04(pouringLabel, pouringTime, pouringType);
        String washingLabel = jobTimesMapper.d.a(R.string.common_payloadDetail_washing);
        DeliveryStage washingStage = DeliveryStage.WASHING;
        String washingTime = (String) times.get(washingStage);
        TimelineItemType washingType = (TimelineItemType) itemTypes.get(washingStage);
        jobItems[5] = new p04(washingLabel, washingTime, washingType);
        String timeOnSiteLabel = jobTimesMapper.d.a(R.string.common_payloadDetail_totalTimeOnSite);
        po1 durationFormatter = jobTimesMapper.b;
        ht2 durationPayload = ticketData.a;
        String timeOnSite;
        // G holds minutes on site and is split by 60. The hours part appears only when positive,
        // and the minutes part when there are no hours or the remainder is non-zero. For example,
        // 135 gives "2 h 15 min", 120 gives "2 h" and 0 gives "0 min", using the abbreviation
        // resources and joined by single spaces.
        if ((durationPayload == null ? null : durationPayload.G) != null) {
            pi0 durationTexts = durationFormatter.b;
            int minutesOnSite = durationPayload.G;
            int hours = minutesOnSite / 60;
            int minutes = minutesOnSite % 60;
            List durationParts = o7.n();
            if (hours > 0) {
                String hoursText = hours + " " + durationTexts.a.a(R.string.common_hoursAbbreviation);
                ((st1) durationParts).add(hoursText);
            }
            if (hours == 0 || minutes != 0) {
                String minutesText = minutes + " " + durationTexts.a.a(R.string.common_minutesAbbreviation);
                ((st1) durationParts).add(minutesText);
            }
            timeOnSite = kotlin.collections.CollectionsKt.joinToString(o7.e(durationParts), " ", "", "", -1, "...", null);
        } else {
            // Without a duration, the text is timeFormatter.a() when mu2.a accepts the payload
            // status, and "--" otherwise.
            timeOnSite = mu2.a(durationPayload == null ? null : durationPayload.e) ? durationFormatter.a() : "--";
        }
        jobItems[6] = new n04(timeOnSiteLabel, timeOnSite);
        // Two filter passes run. The inner one uses gz3 with hz3 as the alternative, and the outer
        // one uses iz3 with jz3. Both passes are built from restrictedUser and pouringTimeMissing.
        List jobTimes = ExtensionKt.filterOr(
                ExtensionKt.filterOr(o7.G(jobItems), new gz3(restrictedUser, pouringTimeMissing), new hz3(jobTimesMapper)),
                new iz3(restrictedUser, pouringTimeMissing), new jz3(jobTimesMapper, ticketData));
        // includeLocation is passed through, so the order-detail rows can also depend on it.
        List<e04> orderDetails = this.d.b(ticketData.e, ticketData.d, ticketData.c, ticketData.a, includeLocation);
        z04 orderMapper = this.d;
        ki2 locationOrder = ticketData.c;
        in3 locationContext = ticketData.d;
        List locationSection;
        // The location section is a header plus one tz3 row, built only when orderMapper.d.b()
        // holds. Each row is inserted at position r + s of the builder after f().
        if (orderMapper.d.b()) {
            List locationItems = o7.n();
            String locationHeader = orderMapper.e.a(R.string.common_payloadDetail_header_deliveryLocation);
            zz3 locationHeaderItem = new zz3(locationHeader, false);
            st1 locationBuilder = (st1) locationItems;
            locationBuilder.f();
            locationBuilder.c(locationBuilder.r + locationBuilder.s, locationHeaderItem);
            y3 address = locationOrder.D;
            String addressText = orderMapper.a_4.g.a(locationOrder, true);
            zv1 coordinates = locationOrder.E;
            // address, addressText and coordinates feed only the directions, which stay null when
            // includeLocation is false.
            bz3.e directions = includeLocation ? orderMapper.a(locationContext, address, addressText, coordinates) : null;
            zv1 locationCoordinates;
            tz3 locationItem = new tz3(orderMapper.c.a(null, locationOrder, cu0.q),
                    (locationCoordinates = locationOrder.E) != null ? locationCoordinates.a() : null,
                    v5.e(orderMapper.b, locationOrder.D, false, 2), directions);
            locationBuilder.f();
            locationBuilder.c(locationBuilder.r + locationBuilder.s, locationItem);
            locationSection = o7.e(locationItems);
        } else {
            locationSection = cu0.q;
        }
        // Both sections come from the same mapper f that built the status row and the action
        // button.
        List<e04> deliverySection = this.f.a(ticketData, expanded);
        List<e04> footerSection = this.f.b(ticketData);
        // Builds the volume overview section when it is enabled
        final class VolumeOverview extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                m14 overviewMapper = l14.this.e;
                dz3 overviewData = ticketData;
                e04[] overviewItems = new e04[4];
                String overviewHeader = overviewMapper.b.a(R.string.common_payloadDetail_header_volumeOverview);
                overviewItems[0] = new zz3(overviewHeader, false);
                ki2 pouredOrder = overviewData.c;
                ht2 pouredPayload = overviewData.a;
                String pouredLabel = overviewMapper.b.a(pouredOrder.y.size() > 1 ? R.string.common_text_mixTotalPoured
                        : R.string.common_text_totalPoured);
                fh4 pouredFormatter = overviewMapper.a;
                Iterator<ul2> pouredIterator = pouredOrder.y.iterator();
                // loadVolume stays null unless the payload has a loaded amount and its status e is
                // not in fh4.e. A null amount is formatted with the left-blank text passed as the
                // third argument.
                BigDecimal loadVolume = null;
                Object pouredMatch;
                do {
                    if (!pouredIterator.hasNext()) {
                        pouredMatch = null;
                        break;
                    }
                    pouredMatch = pouredIterator.next();
                } while (!Intrinsics.areEqual(((ul2) pouredMatch).q, pouredPayload.k));
                ul2 pouredItem = (ul2) pouredMatch;
                String pouredText = pouredItem == null ? pouredFormatter.e()
                        : pouredFormatter.i(pouredItem.I, pouredItem.t, null);
                overviewItems[1] = new n04(pouredLabel, pouredText);
                ki2 batchedOrder = overviewData.c;
                ht2 batchedPayload = overviewData.a;
                String batchedLabel = overviewMapper.b.a(batchedOrder.y.size() > 1 ? R.string.common_text_mixTotalBatched
                        : R.string.common_text_totalBatched);
                fh4 batchedFormatter = overviewMapper.a;
                Iterator<ul2> batchedIterator = batchedOrder.y.iterator();
                Object batchedMatch;
                do {
                    if (!batchedIterator.hasNext()) {
                        batchedMatch = null;
                        break;
                    }
                    batchedMatch = batchedIterator.next();
                } while (!Intrinsics.areEqual(((ul2) batchedMatch).q, batchedPayload.k));
                ul2 batchedItem = (ul2) batchedMatch;
                String batchedText = batchedItem == null ? batchedFormatter.e()
                        : batchedFormatter.i(batchedItem.H, batchedItem.t, null);
                overviewItems[2] = new n04(batchedLabel, batchedText);
                ki2 loadOrder = overviewData.c;
                ht2 loadPayload = overviewData.a;
                String loadLabel = overviewMapper.b.a(R.string.common_text_totalThisLoad);
                fh4 loadFormatter = overviewMapper.a;
                Iterator<ul2> loadIterator = loadOrder.y.iterator();
                Object loadMatch;
                do {
                    if (!loadIterator.hasNext()) {
                        loadMatch = null;
                        break;
                    }
                    loadMatch = loadIterator.next();
                } while (!Intrinsics.areEqual(((ul2) loadMatch).q, loadPayload.k));
                ul2 loadItem = (ul2) loadMatch;
                String loadText;
                if (loadItem == null) {
                    loadText = loadFormatter.e();
                } else {
                    av2 loadedVolume = loadPayload.d;
                    if (loadedVolume != null) {
                        BigDecimal loadedAmount = loadedVolume.q;
                        if (loadedAmount != null && !fh4.e.contains(loadPayload.e)) {
                            loadVolume = loadedAmount;
                        }
                    }
                    loadText = loadFormatter.i(loadVolume, loadItem.t, loadFormatter.a.a(R.string.common_leftBlank));
                }
                overviewItems[3] = new n04(loadLabel, loadText);
                return o7.G(overviewItems);
            }

            /**
             * super(0) declares an arity of zero, matching Function0.invoke with no arguments.
             */
            public VolumeOverview() {
                super(0);
            }
        }
        // The lambda is handed to ifTrueOrNull together with g.b(), and a null result becomes
        // cu0.q.
        List volumeOverview = ExtensionKt.ifTrueOrNull(g.b(), new VolumeOverview());
        List volumeSection = volumeOverview == null ? cu0.q : volumeOverview;
        // In the constructor's argument order, volumeSection comes before deliverySection and
        // footerSection.
        return new a14(payloadId, alerts, status, actions, ticketSection, testResults, jobTimes, orderDetails,
                locationSection, volumeSection, deliverySection, footerSection);
    }
}
