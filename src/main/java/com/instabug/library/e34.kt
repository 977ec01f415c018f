/*
 * Only the toast call is declared; the activity parameter is nullable, so implementers must handle
 * null.
 */
package com.instabug.library

/**
 * The order form's screen navigator, as the logistics step holds it (its steps navigate through their NavController);
 * the item step shows its toasts through it ([a]).
 */
interface e34 {
    fun a(activity: android.app.Activity?, text: String)
}
