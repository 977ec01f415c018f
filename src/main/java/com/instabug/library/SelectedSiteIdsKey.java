/*
 * Shared store key "selected_site_ids" for a list of strings that is empty by default.
 */
package com.instabug.library;

import java.util.List;
import kotlin.collections.EmptyList;

public final class SelectedSiteIdsKey extends StoreSpec<List<? extends String>> {

    public static final SelectedSiteIdsKey instance = new SelectedSiteIdsKey();

    public SelectedSiteIdsKey() {
        super("selected_site_ids", EmptyList.INSTANCE, null);
    }
}
