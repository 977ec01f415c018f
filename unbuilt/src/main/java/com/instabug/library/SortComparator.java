/*
 * Holds three shared comparators chosen by type. Type 0 orders Files by name in reverse, type 1
 * orders Longs from largest to smallest, and any other type orders JobsiteChip objects by
 * normalized text with an unknown-profiles chip first. The arguments are cast without checks, so
 * passing the wrong type throws ClassCastException.
 */
package com.instabug.library;

import kotlin.jvm.internal.Intrinsics;

import com.eltara.k.common.app.ExtensionKt;

import java.io.File;
import java.nio.charset.Charset;
import java.util.Comparator;
import kotlin.jvm.internal.Intrinsics;

public final class SortComparator implements Comparator {

    public static final SortComparator LONG_DESC;

    public static final SortComparator PROFILE;

    public static final SortComparator REVERSE_FILE_NAME;

    static {
        REVERSE_FILE_NAME = new SortComparator(0);
        LONG_DESC = new SortComparator(1);
        PROFILE = new SortComparator(2);
    }

    public final int type;

    public SortComparator(final int type) {
        this.type = type;
    }

    @Override
    public final int compare(final Object o, final Object o2) {
        switch (this.type) {
            case 0:
                final File first = (File) o;
                final File file = (File) o2;
                final Charset charset = ReportWriter.charset;
                // Comparing the second name against the first reverses the order: names a and b
                // sort as b, a.
                return file.getName().compareTo(first.getName());
            case 1:
                final Long first1 = (Long) o;
                final Long n = (Long) o2;
                final Comparator<Long> order = TimerConfig.TopNCollector.ORDER;
                return n.compareTo(first1);
            default:
                final JobsiteChip jobsiteChip = (JobsiteChip) o;
                final JobsiteChip jobsiteChip2 = (JobsiteChip) o2;
                final Comparator<JobsiteChip> chipComparator = FilterChipsPresenter.CHIP_COMPARATOR;
                // A chip whose id is UNKNOWN_PROFILES_ID sorts ahead of other chips, and this is
                // checked before any text is compared.
                if (Intrinsics.areEqual(jobsiteChip.id, "UNKNOWN_PROFILES_ID")) {
                    return -1;
                }
                if (Intrinsics.areEqual(jobsiteChip2.id, "UNKNOWN_PROFILES_ID")) {
                    return 1;
                }
                return ExtensionKt.normalizeForSearch(jobsiteChip.text).compareTo(ExtensionKt.normalizeForSearch(jobsiteChip2.text));
        }
    }
}
