/*
 * A ClickListenerBase subclass that resolves its label when clicked, not when it is built.
 */
package com.instabug.library

import android.view.View
import com.eltara.k.common.app.ui.BaseFragment

/** A legal list row's click: opens the document's page in the app's web view, titled with the row's label. */
class UrlClickListener(
    private val fragment: BaseFragment,
    private val items: LegalAgreementItems,
    private val url: String,
    private val labelResId: Int
) : ClickListenerBase() {
    override fun onClick(v: View?) {
        // Nothing happens when the fragment is detached or its activity is not a BaseActivity.
        val activity = fragment.activity as? BaseActivity ?: return
        activity.openWebView(url, items.strings.formatString(labelResId), false)
    }
}
