/*
 * Key declares no constants, so it offers no placeholder to pick.
 */
package com.instabug.library;

/** Texts of the SDK's screens that the app may replace, by placeholder key. */
public class InstabugCustomTextPlaceHolder {
    public enum Key {
    }
}
