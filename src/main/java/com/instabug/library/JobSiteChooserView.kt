/*
 * Shows and hides the step's dialogs and reloads through resume; showInputNetworkErrorDialog
 * accepts a null throwable.
 */
package com.instabug.library

/** The job site step's screen as its presenter and observers call it. */
interface JobSiteChooserView {
    fun showLoadingDialog()

    fun hideLoadingDialog()

    fun showOfflineDialog()

    fun showInputNetworkErrorDialog(throwable: Throwable?)

    /** Loads the job sites again (retry while online). */
    fun resume()
}
