/*
 * Dagger factory that, on each get, takes the activity from activityProvider and returns the
 * TicketIds parcelable stored under the "TICKET_IDS" extra of its intent, throwing
 * NullPointerException when the intent or that extra is missing.
 */
package com.instabug.library;

import com.eltara.k.customer.payloads.details.pages.PayloadDetailsActivity;

import java.util.Objects;
import dagger.internal.Factory;

public final class TicketIdsProvider implements Factory {
    public final Factory<PayloadDetailsActivity> activityProvider;

    public TicketIdsProvider(Factory<PayloadDetailsActivity> activityProvider) {
        this.activityProvider = activityProvider;
    }

    @Override
    public Object get() {
        return (TicketIds) Objects.requireNonNull(
                Objects.requireNonNull(((PayloadDetailsActivity) this.activityProvider.get()).getIntent())
                        .getParcelableExtra("TICKET_IDS"));
    }
}
