/*
 * Builds the flat row list for a jobsite selection screen: one header of selected chips, then a
 * tag header and that tag's jobsite rows for each tag group. Jobsites are grouped by tag, using
 * the tag map first and the jobsite's own tag as a fallback. Groups are sorted with ROW_COMPARATOR
 * and sites within a group with JobsiteOrder. Each row's selection, order count and completion
 * flag come from the chip list and the two datum maps, all keyed by jobsite id.
 */
package com.instabug.library;

import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.MapsKt;
import kotlin.collections.CollectionsKt;
import com.eltara.k.common.app.ExtensionKt;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.SortedMap;

public final class SelectedJobSitesBuilder {
    public final StringResolver strings;

    /**
     * Every value of i leads to the same null check and assignment.
     */
    public SelectedJobSitesBuilder(StringResolver stringResolver, int i) {
        if (i != 1) {
            Intrinsics.checkNotNullParameter(stringResolver, "strings");
            this.strings = stringResolver;
            return;
        }
        Intrinsics.checkNotNullParameter(stringResolver, "strings");
        this.strings = stringResolver;
    }

    /**
     * list is the selected chips and list2 is all jobsites. i is passed unchanged into every row.
     * map resolves tag ids, and map2 and map3 hold counts and completion flags per jobsite id.
     */
    public List<ListItem> invoke(String str, int i, List<JobsiteChip> list, List<Jobsite> list2, Map<String, JobsiteChipData> map, Map<String, OrderCountDatum> map2, Map<String, CanCompleteDatum> map3) {
        Intrinsics.checkNotNullParameter(str, "selectedJobSitesTitle");
        // All-selected is decided by size alone. For example, 3 chips for 3 jobsites shows a
        // single everything-selected chip and a deselect-all link; any other count shows the
        // sorted chips and a select-all link.
        boolean z = list.size() == list2.size();
        String everythingSelected = this.strings.getString(com.eltara.k.customer.standalone.R.string.kMCapp_visibleJobsites_chip_everythingSelected);
        List allSelected = CollectionsKt.listOf(new JobsiteChip("ALL_JOB_SITES_SELECTED_ID", everythingSelected, false, 4));
        if (!z) {
            allSelected = null;
        }
        List chips = allSelected == null ? CollectionsKt.sortedWith(list, new ChipOrder<>()) : allSelected;
        String linkText = this.strings.getString(z ? com.eltara.k.customer.standalone.R.string.kMCapp_visibleJobsites_textLink_deselectAll
                : com.eltara.k.customer.standalone.R.string.kMCapp_visibleJobsites_textLink_selectAll);
        List header = CollectionsKt.listOf(new SelectedChipsItem(chips, str, linkText,
                com.eltara.k.customer.standalone.R.string.kMCapp_visibleJobsites_chip_amountOfAdditionalSelectedJobsites));
        // Ids of the selected chips, used to mark each row's selection with a linear contains
        // check.
        ArrayList arrayList2 = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(list, 10));
        for (JobsiteChip jobsiteChip : list) {
            arrayList2.add(jobsiteChip.id);
        }
        // Group the jobsites by their tag, resolving the tag id through the given map first
        LinkedHashMap grouped = new LinkedHashMap<>();
        for (Jobsite jobsite : list2) {
            String tagId = jobsite.tagId;
            JobsiteChipData tag;
            if (tagId == null) {
                tag = null;
            } else {
                tag = map.get(tagId);
            }
            // Falls back to the jobsite's own tag when it has no tag id or the map has no entry
            // for it. A null tag forms its own group, which LinkedHashMap allows.
            if (tag == null) {
                tag = jobsite.tag;
            }
            Object group = grouped.get(tag);
            if (group == null) {
                group = new ArrayList<>();
                grouped.put(tag, group);
            }
            ((List) group).add(jobsite);
        }
        SortedMap map4 = MapsKt.toSortedMap(grouped, ExtensionKt.ROW_COMPARATOR);
        ArrayList arrayList3 = new ArrayList<>();
        for (Map.Entry entry : (Set<Map.Entry>) map4.entrySet()) {
            JobsiteChipData key = (JobsiteChipData) entry.getKey();
            List list3 = (List) entry.getValue();
            String str2;
            // A missing tag or tag name gives an empty header text.
            if (key == null || (str2 = key.name) == null) {
                str2 = "";
            }
            TagHeaderItem tagHeader = new TagHeaderItem(str2);
            Intrinsics.checkNotNullExpressionValue(list3, "sites");
            Iterable sortedSites = CollectionsKt.sortedWith(list3, new JobsiteOrder<>());
            ArrayList arrayList4 = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(sortedSites, 10));
            int index = 0;
            for (Object o : sortedSites) {
                int next = index + 1;
                // index only turns negative after int overflow, and then the Kotlin helper throws.
                if (index < 0) {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }
                Jobsite jobsite = (Jobsite) o;
                OrderCountDatum orderCountDatum = map2.get(jobsite.id);
                // A jobsite missing from the count map counts as 0 orders and gets no badge.
                int i3 = orderCountDatum == null ? 0 : orderCountDatum.count;
                boolean canComplete;
                // Completion is checked only when there are no orders. For example, a count of 2
                // gives false whatever map3 says.
                if (i3 == 0) {
                    CanCompleteDatum canCompleteDatum = map3.get(jobsite.id);
                    canComplete = canCompleteDatum != null && canCompleteDatum.canComplete;
                } else {
                    canComplete = false;
                }
                // The last flag is true for the final row of each group, since list3 and the
                // sorted list have the same size.
                arrayList4.add(new JobsiteRowItem(jobsite.id, jobsite.name, arrayList2.contains(jobsite.id), i, i3 > 0,
                        String.valueOf(i3), canComplete, index == list3.size() - 1));
                index = next;
            }
            CollectionsKt.addAll(arrayList3, CollectionsKt.plus(CollectionsKt.listOf(tagHeader), arrayList4));
        }
        // The chips header always comes first, followed by every group in sorted order.
        return CollectionsKt.plus(header, arrayList3);
    }
}
