/*
 * Reads and formats order-item rate values in two modes, quantity per hour and spacing in minutes,
 * and builds locale-aware input filters for each mode. Values come from EditOrderItemArgs. They
 * come back null when they are zero, absent or belong to the other mode. formatDecimal renders a
 * BigDecimal with the locale's number format, and unitAbbreviation turns a unit of measure into a
 * localized per-hour abbreviation.
 */
package com.instabug.library;

import android.text.InputFilter;

import com.eltara.k.common.app.ExtensionKt;

import java.math.BigDecimal;
import java.text.NumberFormat;
import kotlin.jvm.internal.Intrinsics;

public final class UnitFormatter {
    public static final UnitFormatter INSTANCE = null;
    public static final QuantityMode defaultUnit = QuantityMode.SPACING_IN_MINUTES;
    public final LocaleHelper localeProvider;
    public final InputFilter[] quantityFilters;
    public final InputFilter[] spacingFilters;
    public final StringResolver strings;

    public UnitFormatter(StringResolver strings, LocaleHelper localeProvider) {
        Intrinsics.checkNotNullParameter(strings, "strings");
        Intrinsics.checkNotNullParameter(localeProvider, "localeProvider");
        this.strings = strings;
        this.localeProvider = localeProvider;
        // The quantity filter gets (4, 2) and the spacing filter gets (3, 0). Both use the locale
        // current at construction, so a later locale change does not reach them.
        this.quantityFilters = new InputFilter[]{new DecimalInputFilter(localeProvider.getLocale(), 4, 2)};
        this.spacingFilters = new InputFilter[]{new DecimalInputFilter(localeProvider.getLocale(), 3, 0)};
    }

    public final String formatDecimal(BigDecimal value, QuantityMode unit) {
        NumberFormat numberFormat = NumberFormat.getNumberInstance(this.localeProvider.getLocale());
        numberFormat.setMinimumFractionDigits(0);
        // Only per-hour quantities keep decimals. A per-hour 12.346 formats as 12.35, while a
        // spacing of 12.7 formats as 13.
        numberFormat.setMaximumFractionDigits(unit == QuantityMode.QTY_PER_HOUR ? 2 : 0);
        // With grouping off, 1200 prints as 1200 and not with a group separator.
        numberFormat.setGroupingUsed(false);
        String formatted = numberFormat.format(value);
        return formatted;
    }

    // Returns the item's value only when the item's own mode matches the requested one.
    public final BigDecimal valueForMode(QuantityMode mode, EditOrderItemArgs item) {
        // QuantityMode.valueOf throws IllegalArgumentException for a rateType string that names no
        // constant.
        QuantityMode itemMode = item.rateType == null ? null : QuantityMode.valueOf(item.rateType);
        if (itemMode != null) {
            QuantityMode perHour = QuantityMode.QTY_PER_HOUR;
            // Mismatched modes fall through to null; for example, a spacing item asked for
            // QTY_PER_HOUR yields null.
            if (itemMode == perHour && mode == perHour) {
                return getQuantityValue(item);
            }
            QuantityMode spacing = QuantityMode.SPACING_IN_MINUTES;
            if (itemMode == spacing && mode == spacing) {
                return getSpacingValue(item);
            }
        }
        return null;
    }

    public final BigDecimal getQuantityValue(EditOrderItemArgs item) {
        BigDecimal quantity = item.qtyPerHour;
        // A quantity that isZero reports as zero comes back as null, so callers see zero and unset
        // the same way.
        if (!ExtensionKt.isZero(quantity)) {
            return quantity;
        } else {
            quantity = null;
            return quantity;
        }
    }

    public final String unitAbbreviation(UnitOfMeasure unit) {
        // A null unit yields an empty string instead of an abbreviation.
        if (unit == null) {
            return "";
        } else {
            // Every unit other than CUBIC_YARD gets the cubic-metre abbreviation.
            return unit == UnitOfMeasure.CUBIC_YARD ? this.strings.formatString(com.eltara.k.customer.standalone.R.string.common_cubicYardPerHourAbbreviation) : this.strings.formatString(com.eltara.k.customer.standalone.R.string.common_cubicMeterPerHourAbbreviation);
        }
    }

    public final BigDecimal getSpacingValue(EditOrderItemArgs item) {
        Integer spacing = item.spacingInMinutes;
        boolean isUsable;
        // Null counts as usable here only so it passes through to the null check below. A zero
        // spacing is the only value cleared.
        if (spacing != null) {
            isUsable = spacing != 0;
        } else {
            isUsable = true;
        }

        if (!isUsable) {
            spacing = null;
        }

        if (spacing != null) {
            // For example, 15 minutes becomes BigDecimal 15 with scale 0.
            BigDecimal value = BigDecimal.valueOf((long) spacing.intValue());
            Intrinsics.checkNotNullExpressionValue(value, "valueOf(this.toLong())");
            return value;
        } else {
            return null;
        }
    }
}
