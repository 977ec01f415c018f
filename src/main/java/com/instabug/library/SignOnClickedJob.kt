/*
 * Handles the sign-on button by validating the device with the entered country code, phone number
 * and current token, then routing on the outcome. The loading filter shows the loading dialog for
 * each loading result and yields the first result that is not loading. On success, the credentials
 * are saved and the user goes either to the legal agreements screen or to current orders, which
 * finishes the activity. On a network failure, the parsed error code selects a dialog, a
 * validation or SMS message, or navigation to sign-up.
 */
package com.instabug.library

import com.eltara.k.customer.orders.ui.current.CurrentOrdersActivity
import android.content.Intent
import com.eltara.k.common.signin.token.SignInTokenFragment
import com.eltara.k.customer.standalone.R
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.flow.firstOrNull

suspend fun SignInTokenPresenter.signOnClicked(
    countryCode: String,
    phoneNumber: String
) {
    val result = session.fetchItems(DeviceValidation(countryCode, phoneNumber, model.token.value))
        .firstOrNull(LoadingResultFilter(this)::filter)
    // If the flow completes having emitted only loading results, this suspends until the coroutine
    // is cancelled instead of returning.
    result ?: awaitCancellation()
    if (result is ResourceSuccess<*>) {
        view.hideLoadingDialog()
        model.saveCredentials(countryCode, phoneNumber)
        if (model.needsLegalAgreements()) {
            val navController = (view as SignInTokenFragment).navController
            navController.navigate(R.id.action_signInTokenFragment_to_legalAgreementsFragment, null)
        } else {
            // This cast throws when the host is not a BaseActivity.
            val activity = (view as SignInTokenFragment).requireActivity() as BaseActivity
            activity.startActivity(Intent(activity, CurrentOrdersActivity::class.java))
            activity.finish()
        }
    }
    if (result is NetworkFailureResult<*>) {
        val error = result.error
        view.hideLoadingDialog()

        val errorMessage = formattedRecipient()
        val detailedError = errorParser.parse(error)

        when (detailedError?.code) {
            null -> view.showInputNetworkErrorDialog(error)
            SignInErrorType.VALIDATION_ERROR -> showValidationError(errorMessage, detailedError)
            SignInErrorType.UNKNOWN_PHONE_NUMBER -> {
                Logger.info("UI", "Opening SignUp activity")
                view.navigateToSignUp(countryCode, phoneNumber)
            }
            SignInErrorType.SMS_SENDING_FAILED -> showSmsError(errorMessage)
            else -> Unit
        }
    }
}
