/*
 * Keeps one process-wide, thread-safe map from tag strings to WhatfixWebviewLayout instances, with
 * static methods to add, look up, remove or clear entries.
 */
package sdk.whatfix.player.enduser.services;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import sdk.whatfix.player.enduser.ui.WhatfixWebviewLayout;

/**
 * Purpose:WebviewLayoutRegistrar class is used for registering the WhatfixWebviewLayout.
 */

public class WebviewLayoutRegistrar {

    private static Map<String, WhatfixWebviewLayout> register = new ConcurrentHashMap<String, WhatfixWebviewLayout>();

    public static void deregister(String tag) {
        register.remove(tag);
    }

    public static void deregisterAll() {
        register.clear();
    }

    public static WhatfixWebviewLayout get(String tag) {
        return register.get(tag);
    }

    /**
     * Returns the backing map itself rather than a copy, so callers see later changes and any edit
     * they make changes the registry.
     */
    public static Map<String, WhatfixWebviewLayout> getAll() {
        return register;
    }

    public static void register(String tag, WhatfixWebviewLayout whatfixWebviewLayout) {
        if (register.containsKey(tag) && WebviewLayoutRegistrar.get(tag).getmWebView() == null) {
            register.remove(tag);
        }
        // Put replaces any layout already stored under the same tag.
        register.put(tag, whatfixWebviewLayout);
    }

}
