/*
 * Opens its fragment, animated, in the clicked view's activity; a null view or non-BaseActivity
 * context ignores the click.
 */
package com.instabug.library

import android.view.View
import com.eltara.k.common.app.ui.BaseFragment

class FragmentOpenClickListener(
    private val fragment: BaseFragment
) : ClickListenerBase() {
    override fun onClick(v: View?) {
        val activity = v?.context as? BaseActivity
            ?: return

        activity.showFragmentWithAnimations(fragment, true)
    }
}
