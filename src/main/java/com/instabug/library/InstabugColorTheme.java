/*
 * Each theme carries its primary colour as a packed int, which Instabug.getPrimaryColor returns
 * for the current theme.
 */
package com.instabug.library;

/** Colour theme of the SDK's screens. */
public enum InstabugColorTheme {
    InstabugColorThemeLight(0xFF1D82DC), InstabugColorThemeDark(0xFF5FA8EB);

    final int primaryColor;

    InstabugColorTheme(int primaryColor) {
        this.primaryColor = primaryColor;
    }
}
