/*
 * Reacts to every navigation step of the sign-in graph by setting three things on the activity's
 * views: toolbar visibility, toolbar colour and the nav host's top margin. All three come from the
 * destination id alone. The result does not depend on the previous screen or on the arguments.
 */
package com.instabug.library

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import android.content.Context
import com.eltara.k.common.databinding.ActivitySignInBinding
import com.eltara.k.customer.standalone.R

/** The sign-in activity's branch of the merged destination listener ek3: toolbar look and host margin per step. */
class SignInDestinationListener(private val activity: Context, private val binding: ActivitySignInBinding) : NavController.OnDestinationChangedListener {

    override fun onDestinationChanged(controller: NavController, destination: NavDestination, arguments: Bundle?) {
        // Toolbar is hidden on the phone entry and country picker screens.
        binding.toolbar.visibility =
            if (destination.id == R.id.signInPhoneNumberFragment || destination.id == R.id.countryPickerFragment) {
                View.GONE
            } else {
                View.VISIBLE
            }
        binding.toolbar.setBackgroundColor(
            ContextCompat.getColor(
                activity,
                when (destination.id) {
                    // Only the legal agreements screen gets the primary colour; every other id
                    // gets the transparent colour.
                    R.id.legalAgreementsFragment -> R.color.colorPrimary
                    else -> R.color.fullyTransparent
                }
            )
        )
        // Only the legal agreements screen has an opaque toolbar, so the nav host is pushed below
        // it by the action bar height; every other screen resets the top margin to 0 so content
        // sits under the transparent toolbar.
        var top = 0
        if (destination.id == R.id.legalAgreementsFragment) {
            // Reads the action bar height from the activity's theme. The typed array has to be
            // recycled after use, which the lines below do.
            val styledAttributes = activity.obtainStyledAttributes(intArrayOf(android.R.attr.actionBarSize))
            // A size of -1 is returned if the attribute is missing.
            top = styledAttributes.getDimensionPixelSize(0, -1)
            styledAttributes.recycle()
        }
        // The cast assumes the host's parent gives it margin layout parameters. The left, right
        // and bottom margins are passed back unchanged, so only the top margin moves.
        val marginLayoutParams = binding.signInHost.layoutParams as ViewGroup.MarginLayoutParams
        // Changing the margins in place does not request a new layout by itself.
        marginLayoutParams.setMargins(marginLayoutParams.leftMargin, top, marginLayoutParams.rightMargin, marginLayoutParams.bottomMargin)
    }
}
