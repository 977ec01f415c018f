package com.instabug.library;

import com.instabug.library.core.plugin.Plugin;
import com.instabug.library.core.plugin.PluginRegistry;

import java.util.ArrayList;

/**
 * Utility class to get an {@link EntryQueue} of all the {@link DataDisposalPolicy} entries,
 * including those contributed by plugins.
 */
public final class DataDisposalPolicies {

    /**
     * Method used to create a fresh EntryQueue of policies
     * @return EntryQueue object
     */
    @Deprecated
    public static EntryQueue disposalPolicies() {
        // The built-in user policy always comes first, followed by plugin policies in registry
        // order.
        ArrayList disposalPolicies = new ArrayList<>();

        disposalPolicies.add(new DataDisposalPolicy("user", "uuid", "last_seen", DataCategory.USER_DATA));

        ArrayList pluginDataDisposalPolicies;
        // Plugins are read under the registry lock. If the registry is not initialized, only the
        // built-in policy is returned.
        synchronized (PluginRegistry.lock) {
            pluginDataDisposalPolicies = new ArrayList<>();
            if (PluginRegistry.isInitialized("getDataDisposalPolicies()")) {
                for (Plugin plugin : PluginRegistry.plugins) {
                    pluginDataDisposalPolicies.addAll(plugin.getDataDisposalPolicies());
                }
            }
        }
        disposalPolicies.addAll(pluginDataDisposalPolicies);

        return new EntryQueue(disposalPolicies);
    }
}
