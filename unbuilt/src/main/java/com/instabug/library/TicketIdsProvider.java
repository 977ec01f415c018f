package com.instabug.library;

import com.eltara.k.customer.payloads.details.pages.PayloadDetailsActivity;

import java.util.Objects;

public final class TicketIdsProvider implements n03 {
    public final n03<PayloadDetailsActivity> activityProvider;

    public TicketIdsProvider(n03<PayloadDetailsActivity> activityProvider) {
        this.activityProvider = activityProvider;
    }

    /**
     * Reads the TICKET_IDS parcelable from the activity's intent; throws NullPointerException when
     * the intent or the extra is missing.
     */
    @Override
    public Object get() {
        return (TicketIds) Objects.requireNonNull(
                Objects.requireNonNull(((PayloadDetailsActivity) this.activityProvider.get()).getIntent())
                        .getParcelableExtra("TICKET_IDS"));
    }
}
