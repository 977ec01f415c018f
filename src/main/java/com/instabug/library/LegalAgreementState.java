/*
 * Holds one immutable snapshot of the legal agreements screen, so a change means a new object made
 * with copy. copy takes each of the eight fields from either the old state or the arguments. A
 * caller can therefore change a few fields and keep the rest.
 */
package com.instabug.library;

import java.util.List;

/** What the legal agreements screen shows: texts, documents, both switches and whether accepting is allowed. */
public final class LegalAgreementState {
    public final String title;
    public final String description;
    public final List<LegalItem> items;
    public final boolean agreed;
    public final boolean emailConsent;
    public final boolean usCountry;
    public final boolean updated;
    public final boolean canContinue;

    /**
     * The items list is kept as given, not copied.
     */
    public LegalAgreementState(String title, String description, List<LegalItem> items, boolean agreed, boolean emailConsent, boolean usCountry, boolean updated, boolean canContinue) {
        this.title = title;
        this.description = description;
        this.items = items;
        this.agreed = agreed;
        this.emailConsent = emailConsent;
        this.usCountry = usCountry;
        this.updated = updated;
        this.canContinue = canContinue;
    }

    /** A copy with the given values; bit i of keep keeps the state's own value of field i instead. */
    public static LegalAgreementState copy(LegalAgreementState state, String title, String description, List<LegalItem> items, boolean agreed, boolean emailConsent, boolean usCountry, boolean updated, boolean canContinue, int keep) {
        // For example, keep 24 (8 + 16) takes agreed and emailConsent from state and every other
        // field from the arguments. Keep 0 uses only the arguments, and keep 255 returns a copy
        // equal to state. Bits above 128 have no effect.
        return new LegalAgreementState((keep & 1) != 0 ? state.title : title, (keep & 2) != 0 ? state.description : description,
                (keep & 4) != 0 ? state.items : items, (keep & 8) != 0 ? state.agreed : agreed, (keep & 16) != 0 ? state.emailConsent : emailConsent,
                (keep & 32) != 0 ? state.usCountry : usCountry, (keep & 64) != 0 ? state.updated : updated, (keep & 128) != 0 ? state.canContinue : canContinue);
    }
}
