/*
 * Stored list-of-strings setting under the key selected_user_ids that defaults to an empty list,
 * with a shared instance kept in instance.
 */
package com.instabug.library;

import java.util.List;
import kotlin.collections.EmptyList;

public final class SelectedUserIdsPreference extends StoreSpec<List<? extends String>> {
    public static final SelectedUserIdsPreference instance = new SelectedUserIdsPreference();

    public SelectedUserIdsPreference() {
        super("selected_user_ids", EmptyList.INSTANCE, null);
    }
}
