/*
 * Lists three liability parties; constant order fixes their ordinals.
 */
package com.instabug.library;

public enum LiabilityParty {
    THIRD_PARTY,

    THIRD_PARTY_AND_DRIVER,

    CD_AND_DRIVER,
}
