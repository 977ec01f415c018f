/*
 * An eagerly built singleton that keeps reported entries in order, duplicates included. add and
 * clearCache lock the same instance, so through these methods an add never runs during a clear.
 */
package com.instabug.library;

import java.util.ArrayList;
import java.util.List;

/** The non-fatal errors reported and not yet synced. */
public class NonFatalsManager {
    static final NonFatalsManager instance = new NonFatalsManager();
    public final NonFatalsSettings settings = new NonFatalsSettings();
    final List<String> nonFatals = new ArrayList<>();

    public static NonFatalsManager getInstance() {
        return instance;
    }

    public synchronized void add(String nonFatal) {
        nonFatals.add(nonFatal);
    }

    public synchronized void clearCache() {
        nonFatals.clear();
    }
}
