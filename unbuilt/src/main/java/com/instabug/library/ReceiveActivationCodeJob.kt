/*
 * Requests an activation code for a phone number and reacts to the outcome on the sign-in screen.
 * Each loading item from the repository's flow shows the loading dialog. On success the dialog is
 * hidden and navigation goes to the token screen. On a network failure the mapped error type picks
 * the dialog.
 */
package com.instabug.library

import com.eltara.k.customer.standalone.R
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.flow.firstOrNull

private suspend fun SignInPhoneNumberPresenter.receiveActivationCode(
    phoneNumber: String,
    deviceToken: String
) {
    // Waits for the first result that is no longer loading; without one, suspends until cancelled.
    val result = repository.requestActivationCode(phoneNumber, deviceToken).firstOrNull {
        val isLoading = it is ResourceLoading
        if (isLoading) {
            view.showLoadingDialog()
        }
        !isLoading
    } ?: awaitCancellation()

    // A result of any other type matches no branch, so nothing is shown and the loading dialog is
    // not hidden.
    when (result) {
        is ResourceSuccess -> {
            view.hideLoadingDialog()
            view.findNavController().navigate(R.id.action_signInPhoneNumberFragment_to_signInTokenFragment, null)
        }
        is NetworkFailureResult -> {
            view.hideLoadingDialog()
            val error = errorMapper.map(result.throwable)
            // The dialog text uses the repository's current number, formatted, not the phoneNumber
            // argument.
            val formattedPhoneNumber = phoneNumberFormatter.format(repository.currentPhoneNumber())
            // If the mapper returns null, the else branch shows the generic input error dialog.
            when (error?.type) {
                ErrorType.VALIDATION_ERROR -> {
                    // A validation error with a blocked reason shows the blocked-number dialog,
                    // whose action is BlockedPhoneNumberAction. Without a blocked reason, the
                    // generic input error dialog is shown instead.
                    error?.blockedReason?.let {
                        val blockedReasonTitle =
                            resources.getString(R.string.common_dialog_title_phoneNumberBlocked)
                        val blockedReasonMessage =
                            resources.getString(
                                R.string.common_dialog_text_phoneNumberBlocked,
                                formattedPhoneNumber,
                                blockedReasonFormatter.format(it)
                            )
                        val close = resources.getString(R.string.common_gotIt)
                        view.showAlertDialog(
                            title = blockedReasonTitle,
                            message = blockedReasonMessage,
                            nagativeButtonText = close,
                            BlockedPhoneNumberAction(this)
                        )
                    } ?: run {
                        view.showInputNetworkErrorDialog(result.throwable)
                    }
                }
                // A failed SMS shows a dialog naming the number, and its button does nothing
                // beyond closing.
                ErrorType.SMS_SENDING_FAILED -> {
                    val title = resources.getString(R.string.common_dialog_title_callNumberError)
                    val message =
                        resources.getString(R.string.common_dialog_text_callNumberError, formattedPhoneNumber)
                    val gotIt = resources.getString(R.string.common_gotIt)
                    view.showAlertDialog(
                        title = title,
                        message = message,
                        nagativeButtonText = gotIt,
                        NoOpAction
                    )
                }
                else -> view.showInputNetworkErrorDialog(result.throwable)
            }
        }
    }
}
