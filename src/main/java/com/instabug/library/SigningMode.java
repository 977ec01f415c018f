/*
 * Two signing modes, BE_DISABLE_SIGNING and BE_USERS_KEYS, for callers to choose between.
 */
package com.instabug.library;

public enum SigningMode {
    BE_DISABLE_SIGNING,
    BE_USERS_KEYS
}
