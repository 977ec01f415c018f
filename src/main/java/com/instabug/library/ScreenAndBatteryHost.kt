/*
 * Five void calls let shared logic control the banner, the status dialog and whether the screen
 * stays on.
 */
package com.instabug.library

/** What an activity offers the battery and screen-on logic (BaseActivity implements it). */
interface ScreenAndBatteryHost {
    fun showBatteryBanner()
    fun hideBatteryBanner()
    fun showBatteryStatusDialog()
    fun keepScreenOn()
    fun allowScreenOff()
}
