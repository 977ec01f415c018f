/*
 * Computes date bounds and explanatory text for a jobsite's contract start. When the user has a
 * contract, the contract start is the later of the jobsite's start date and today; otherwise it is
 * today. getClampedRange and getContractStartText build on this rule. splitRange turns a start
 * date and a month count into range endpoints. DEFAULT_STEP is fixed when the class loads.
 */
package com.instabug.library;

import kotlin.jvm.internal.Intrinsics;
public final class ContractDateHelper {
    /**
     * Evaluated once at class load as one year before that moment, so it does not move forward in
     * a long-running process.
     */
    public static final MeasureUnit DEFAULT_STEP = MeasureUnit.now().minusYears(1L);
    public final StringResolver strings;
    public final AddressFormatter dateUtils;

    public ContractDateHelper(StringResolver stringResolver, AddressFormatter addressFormatter) {
        Intrinsics.checkNotNullParameter(stringResolver, "strings");
        Intrinsics.checkNotNullParameter(addressFormatter, "dateUtils");
        this.strings = stringResolver;
        this.dateUtils = addressFormatter;
    }

    /**
     * Today plus twelve months minus one day; starting on the 10th of a month, it ends on the 9th
     * twelve months later.
     */
    public final MeasureUnit getMaxPeriod() {
        return MeasureUnit.now().plusMonths(12L).minusDays(1L);
    }

    /**
     * Returns null when the contract start falls after the max period. Otherwise it returns the
     * later of the given date (DEFAULT_STEP when null) and the contract start.
     */
    public final MeasureUnit getClampedRange(Jobsite jobsite, User user, MeasureUnit measureUnit) {
        MeasureUnit contractStart = getContractStart(jobsite, user);
        if (contractStart.isAfter(getMaxPeriod())) {
            return null;
        }
        return JobsiteChipMapper.laterOf(measureUnit == null ? DEFAULT_STEP : measureUnit, contractStart);
    }

    public final MeasureUnit getContractStart(Jobsite jobsite, User user) {
        MeasureUnit measureUnit = null;
        if (jobsite != null) {
            MeasureUnit measureUnit2 = jobsite.startDate;
            if (measureUnit2 != null) {
                // Without a contract, the jobsite's start date is dropped and today is used.
                if (!UserUtils.hasContract(user)) {
                    measureUnit2 = null;
                }
                if (measureUnit2 != null) {
                    // A start date in the past is raised to today.
                    measureUnit = JobsiteChipMapper.laterOf(measureUnit2, MeasureUnit.now());
                }
            }
        }
        return measureUnit == null ? MeasureUnit.now() : measureUnit;
    }

    /**
     * Returns text only when the start date lies strictly in the future and the user has a
     * contract; in every other case it returns null.
     */
    public final String getContractStartText(Jobsite jobsite, User user) {
        String str = null;
        if (jobsite != null) {
            MeasureUnit measureUnit = jobsite.startDate;
            if (measureUnit != null) {
                if (!(measureUnit.isAfter(MeasureUnit.now()) && UserUtils.hasContract(user))) {
                    measureUnit = null;
                }
                if (measureUnit != null) {
                    AddressFormatter addressFormatter = this.dateUtils;
                    str = this.strings.getString(com.eltara.k.customer.standalone.R.string.common_text_startingDateOfContractExplanation, addressFormatter.format(measureUnit));
                }
            }
        }
        return str;
    }

    /**
     * endDate is today plus j months minus a day. For j >= 0, the pair runs from startDate to
     * endDate, or is (null, null) when startDate falls after endDate. For negative j, the order
     * flips, so j = -3 runs from three months ago minus a day up to startDate. Both ends pass
     * through toRangeStart and toRangeEnd.
     */
    public final CellPair<MeasureUnit, MeasureUnit> splitRange(MeasureUnit measureUnit, long j) {
        Intrinsics.checkNotNullParameter(measureUnit, "startDate");
        MeasureUnit endDate = MeasureUnit.now().plusMonths(j).minusDays(1L);
        if (j >= 0 && measureUnit.isAfter(endDate)) {
            return new CellPair<>(null, null);
        }
        return j < 0 ? new CellPair<>(BundleUtils.toRangeStart(endDate), BundleUtils.toRangeEnd(measureUnit)) : new CellPair<>(BundleUtils.toRangeStart(measureUnit), BundleUtils.toRangeEnd(endDate));
    }
}
