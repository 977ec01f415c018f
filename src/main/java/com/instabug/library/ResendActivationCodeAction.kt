/*
 * Requests a new activation code for the stored country code and phone number, takes the first
 * result that LoadingResultFilter accepts, and updates the sign-in screen from it. On success it
 * shows a snackbar and refocuses the token input. On a NetworkFailureResult it picks an error
 * display from the parsed error code.
 */
package com.instabug.library

import com.eltara.k.common.signin.token.SignInTokenFragment
import com.eltara.k.customer.standalone.R
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.flow.firstOrNull

/** On-demand action to resend the activation code to user. */
internal class ResendActivationCodeAction(
    private val presenter: SignInTokenPresenter,
    private val countryCode: String,
    private val phoneNumber: String
) {

    suspend operator fun invoke() {
        // If the flow completes with no accepted result, awaitCancellation suspends until the
        // caller's coroutine is cancelled, so no UI update happens.
        val result = presenter.api().verifyDevice(DeviceValidation(countryCode, phoneNumber)).firstOrNull(LoadingResultFilter(presenter)::filter)
            ?: awaitCancellation()
        when (result) {
            is ResourceSuccess -> {
                presenter.view.hideLoadingDialog()
                // Assumes the view is a SignInTokenFragment inside a BaseActivity; otherwise the
                // casts below throw ClassCastException.
                val message = presenter.strings.formatString(R.string.kMapp_activationCode_snackbarText_newActivationCodeRequested)
                (presenter.view as SignInTokenFragment).apply {
                    (requireActivity() as BaseActivity).showSnackbarMessage(message)
                    focusTokenInput()
                }
            }
            is NetworkFailureResult -> result.apply {
                val error = this.error
                presenter.view.hideLoadingDialog()
                val parsedError = presenter.errorParser.parse(error)
                val formattedNumber = presenter.formattedRecipient()
                // With no code (parse returned null or the code is null) the generic network
                // dialog is shown; codes other than the two listed do nothing beyond hiding the
                // dialog.
                when (parsedError?.code) {
                    null -> presenter.view.showInputNetworkErrorDialog(error)
                    SignInErrorType.VALIDATION_ERROR -> presenter.showValidationError(
                        formattedNumber,
                        parsedError
                    )
                    SignInErrorType.SMS_SENDING_FAILED -> presenter.showSmsError(formattedNumber)
                    else -> Unit
                }
            }
            else -> Unit
        }
    }
}
