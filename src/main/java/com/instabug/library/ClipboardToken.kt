/*
 * Pairs a nullable clipboard holder with the pattern used to spot a token.
 */
package com.instabug.library

import android.content.ClipboardManager

/** Holds the clipboard the token screen reads a texted token from on resume (ClipboardPhoneReader). */
class ErrorHandler(@JvmField val context: ClipboardManager?)

/** A texted activation token: six digits on their own. */
object TokenPattern {
    /**
     * Word boundaries on both sides: "code 482913." matches, "1234567" does not.
     */
    @JvmField
    val PATTERN = Regex("\\b\\d{6}\\b")
}
