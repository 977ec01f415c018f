package com.instabug.library;

import com.eltara.k.customer.standalone.R;
import java.util.Comparator;
import java.util.Locale;
import kotlin.comparisons.ComparisonsKt;
import kotlin.jvm.internal.Intrinsics;

public final class PayloadSorter {

    /**
     * Sorts by the OTHER-category flag first, so false goes before true and OTHER items come last,
     * then by the country label.
     */
    public static final Comparator<CountryListItem> COMPARATOR =
            ComparisonsKt.compareBy(
                    OtherCategoryPredicate.INSTANCE
                    , PriorityKeySelector.INSTANCE
            );

    public final StringResolver strings;

    public PayloadSorter(StringResolver strings) {
        Intrinsics.checkNotNullParameter(strings, "strings");
        this.strings = strings;
    }

    /** The country's name in the user's language; OTHER (a number typed with its calling code) has its own text. */
    public String label(CountryCode code) {
        String isoCode = code.getIsoCode();
        return isoCode == null ? strings.formatString(R.string.kMapp_countryPicker_otherCountry) : new Locale("", isoCode).getDisplayCountry();
    }
}
