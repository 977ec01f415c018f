/*
 * Supplies the RecentAdditiveDao of the database that the inner provider yields, fetching it again
 * on every get().
 */
package com.instabug.library;

import com.eltara.k.customer.orders.create.address.history.HistoryDatabase;

import java.util.Objects;
import kotlin.jvm.internal.Intrinsics;

public final class HistoryRepositoryProvider implements ValueProvider {
    public final ValueProvider<HistoryDatabase> databaseProvider;

    public HistoryRepositoryProvider(ValueProvider<HistoryDatabase> databaseProvider) {
        this.databaseProvider = databaseProvider;
    }

    @Override
    public Object get() {
        HistoryDatabase historyDatabase = this.databaseProvider.get();
        Intrinsics.checkNotNullParameter(historyDatabase, "historyDatabase");
        RecentAdditiveDao dao = historyDatabase.recentAdditiveDao();
        // A null DAO fails here with a NullPointerException carrying this message, instead of
        // being passed on.
        Objects.requireNonNull(dao, "Cannot return null from a non-@Nullable @Provides method");
        return dao;
    }
}
