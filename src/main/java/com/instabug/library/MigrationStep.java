/*
 * Declares one upgrade hook that takes no arguments and returns nothing.
 */
package com.instabug.library;

/**
 * Upgrades what an older app version stored; run once at every app start.
 */
public interface MigrationStep {
    void migrate();
}
