/*
 * Static slot for a holder whose NetworkManager is created along with it.
 */
package com.instabug.library;

import com.instabug.library.networkv2.NetworkManager;

public class NetworkManagerHolder {
    public static NetworkManagerHolder instance;

    public final NetworkManager networkManager = new NetworkManager();
}
