package com.instabug.library;

/** Told when a page of the spotlight details screen is dismissed. */
public interface SpotlightMessageListener {
    void onDismiss(SpotlightMessageDetails item);
}
