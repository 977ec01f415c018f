/*
 * Immutable value holding a chip's id, text and isAdditionalItems flag, with equality, hashing and
 * text output over all three fields. Two constructors exist: the four-argument one checks that id
 * and text are non-null and may replace the flag with its default based on the mask, and the
 * three-argument one stores its arguments as given.
 */
package com.instabug.library;

import kotlin.jvm.internal.Intrinsics;

public final class JobsiteChip {

    public final String id;
    public final String text;

    public final boolean isAdditionalItems;

    // bit 4 of the mask selects the default (false) for isAdditionalItems
    public JobsiteChip(String id, String text, boolean isAdditionalItems, int mask) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(text, "text");
        // For example, mask 4 or 5 gives false whatever was passed, while mask 0 or 3 keeps the
        // passed value.
        boolean additionalItems = (mask & 4) != 0 ? false : isAdditionalItems;
        this.id = id;
        this.text = text;
        this.isAdditionalItems = additionalItems;
    }

    /**
     * No null checks here, so id and text may be null when built this way.
     */
    public JobsiteChip(String id, String text, boolean isAdditionalItems) {
        this.id = id;
        this.text = text;
        this.isAdditionalItems = isAdditionalItems;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof JobsiteChip)) return false;

        JobsiteChip jobsiteChip = (JobsiteChip) o;

        if (!Intrinsics.areEqual(this.id, jobsiteChip.id)) return false;
        if (!Intrinsics.areEqual(this.text, jobsiteChip.text)) return false;
        return this.isAdditionalItems == jobsiteChip.isAdditionalItems;
    }

    @Override
    public int hashCode() {
        // id is dereferenced directly, so a null id, possible through the three-argument
        // constructor, throws NullPointerException. A null text hashes as 0.
        int hash = id.hashCode();
        hash = (hash * 31 + java.util.Objects.hashCode(text)) * 31;
        // Example: id "a", text "b", true gives (97*31+98)*31+1 = 96256.
        int result = this.isAdditionalItems ? 1 : 0;
        return hash + result;
    }

    @Override
    public String toString() {
        // The text is labelled ChipItem rather than JobsiteChip.
        StringBuilder chipItem = new StringBuilder("ChipItem(id=");
        chipItem.append(id);
        chipItem.append(", text=");
        chipItem.append(text);
        chipItem.append(", isAdditionalItems=");
        return chipItem.append(isAdditionalItems).append(')').toString();
    }
}
