/*
 * Builds a ScreenComponent from a given dashboard subcomponent.
 */
package com.instabug.library;

public interface Creator {
    ScreenComponent create(DashboardSubComponent dashboardSubComponent);
}
