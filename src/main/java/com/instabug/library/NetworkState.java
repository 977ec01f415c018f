/*
 * Three connectivity values, with airplane mode kept apart from plain offline.
 */
package com.instabug.library;

/**
 * Network connectivity as NetworkStateHelper reports it.
 */
public enum NetworkState {
    ONLINE,
    OFFLINE,
    AIRPLANE_MODE_ON
}
