package com.eltara.k.common.signin

import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentContainerView
import androidx.fragment.app.FragmentActivity
import com.instabug.library.ey5
import com.instabug.library.y2
import com.eltara.k.customer.standalone.R

class ActivityBindingFactory(private val activity: FragmentActivity) : () -> y2 {
    override fun invoke(): y2 {
        // Inflated with no parent, so the root's own layout params are not applied until
        // setContentView attaches it.
        val view = activity.layoutInflater.inflate(R.layout.activity_sign_in, null, false)
        val signInHost = ey5.e(view, R.id.signInHost) as FragmentContainerView?
        if (signInHost != null) {
            val toolbar = ey5.e(view, R.id.toolbar) as Toolbar?
            if (toolbar != null) {
                return y2(view as ConstraintLayout, signInHost, toolbar)
            }
            throw NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.toolbar))
        }
        throw NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.signInHost))
    }
}
