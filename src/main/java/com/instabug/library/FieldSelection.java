/*
 * Immutable value holding two id sets and a flag. Equality, hashing and the text form all cover
 * the same three fields, so two selections with equal sets and an equal flag are interchangeable,
 * for example as map keys.
 */
package com.instabug.library;

import java.util.Objects;
import java.util.Set;

/**
 * Filter on site ids, user ids and whether unknown profiles are included.
 */
public final class FieldSelection {
    public final Set<String> selectedSiteIds;
    public final Set<String> selectedUserIds;
    public final boolean includeUnknownProfiles;

    public FieldSelection(Set<String> selectedSiteIds, Set<String> selectedUserIds, boolean z) {
        this.selectedSiteIds = selectedSiteIds;
        this.selectedUserIds = selectedUserIds;
        this.includeUnknownProfiles = z;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FieldSelection)) {
            return false;
        }
        FieldSelection fieldSelection = (FieldSelection) other;
        // Objects.equals accepts null sets here, but hashCode below calls hashCode on each set
        // directly, so both sets are expected to be non-null.
        if (!Objects.equals(this.selectedSiteIds, fieldSelection.selectedSiteIds)) {
            return false;
        }
        if (!Objects.equals(this.selectedUserIds, fieldSelection.selectedUserIds)) {
            return false;
        }
        return this.includeUnknownProfiles == fieldSelection.includeUnknownProfiles;
    }

    @Override
    public int hashCode() {
        // Uses the usual 31-multiplier mix; for example, set hashes 3 and 5 with the flag true
        // give (3*31+5)*31+1 = 3039.
        int hashCode = ((this.selectedSiteIds.hashCode() * 31) + this.selectedUserIds.hashCode()) * 31;
        int i = this.includeUnknownProfiles ? 1 : 0;
        return hashCode + i;
    }

    @Override
    public String toString() {
        // Output reads like OrderFilter(selectedSiteIds=[a], selectedUserIds=[],
        // includeUnknownProfiles=false).
        StringBuilder builder = new StringBuilder("OrderFilter(selectedSiteIds=");
        builder.append(this.selectedSiteIds);
        builder.append(", selectedUserIds=");
        builder.append(this.selectedUserIds);
        builder.append(", includeUnknownProfiles=");
        builder.append(this.includeUnknownProfiles);
        builder.append(')');
        return builder.toString();
    }
}
