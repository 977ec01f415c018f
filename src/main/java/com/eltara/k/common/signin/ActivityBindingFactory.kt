/*
 * Inflates the sign-in layout and builds its view binding by looking up the host container and the
 * toolbar by ID. If either view is absent, it throws a NullPointerException naming the missing
 * resource. As a no-argument function, it can serve as a lazy initializer.
 */
package com.eltara.k.common.signin

import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentContainerView
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBindings
import com.eltara.k.common.databinding.ActivitySignInBinding
import com.eltara.k.customer.standalone.R

class ActivityBindingFactory(private val activity: AppCompatActivity) : () -> ActivitySignInBinding {
    override fun invoke(): ActivitySignInBinding {
        // The layout is inflated with no parent and is not attached, so the caller has to add the
        // root view itself.
        val view = activity.layoutInflater.inflate(R.layout.activity_sign_in, null, false)
        val signInHost = ViewBindings.findChildViewById<android.view.View>(view, R.id.signInHost) as FragmentContainerView?
        if (signInHost != null) {
            val toolbar = ViewBindings.findChildViewById<android.view.View>(view, R.id.toolbar) as Toolbar?
            if (toolbar != null) {
                // The root view is cast to ConstraintLayout, so a layout with a different root
                // type fails here with a ClassCastException.
                return ActivitySignInBinding(view as ConstraintLayout, signInHost, toolbar)
            }
            throw NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.toolbar))
        }
        // The host is checked before the toolbar, so when both are missing the error names
        // signInHost.
        throw NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.signInHost))
    }
}
