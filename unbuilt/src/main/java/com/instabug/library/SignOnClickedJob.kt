package com.instabug.library

import android.content.Intent
import com.eltara.k.common.signin.token.SignInTokenFragment
import com.eltara.k.customer.orders.ui.current.CurrentOrdersActivity
import com.eltara.k.customer.standalone.R
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.flow.firstOrNull
import com.instabug.library.ResourceSuccess

suspend fun SignInTokenPresenter.signOnClicked(
    countryCode: String,
    phoneNumber: String
) {
    val settings = this.settings
    val result = api().validateDevice(DeviceValidation(countryCode, phoneNumber, model.token.value))
        .firstOrNull(LoadingResultFilter(this)::filter)
    // If the flow ends with only loading results, this suspends until cancelled instead of going
    // on without a result.
    result ?: awaitCancellation()
    if (result is ResourceSuccess<*>) {
        view.hideLoadingDialog()
        model.saveCredentials(countryCode, phoneNumber)
        if (model.needsLegalAgreements()) {
            val navController = (view as SignInTokenFragment).navController
            navController.navigate(R.id.action_signInTokenFragment_to_legalAgreementsFragment, null)
        } else {
            // the nav controller is looked up but not needed for this route
            (view as SignInTokenFragment).navController
            // This cast throws when the context is not a BaseActivity, so the safe cast below
            // never sees null.
            val activity = settings.context as BaseActivity
            val intent = Intent(activity, CurrentOrdersActivity::class.java)
            (settings.context as? BaseActivity)?.openActivity(intent)
        }
    }
    if (result is ErrorResult<*, *, *>) {
        val error = result.error
        view.hideLoadingDialog()

        val errorMessage = errorHandler.formatMessage(mainModel.getSupportInfo())
        val detailedError = errorMapper.mapError(error)

        // A null code means the error could not be mapped, so the network error dialog is shown
        // instead; codes not listed are ignored.
        when (detailedError?.code) {
            null -> view.showInputNetworkErrorDialog(error)
            SignInErrorType.VALIDATION_ERROR -> handleValidationError(errorMessage, detailedError)
            SignInErrorType.UNKNOWN_PHONE_NUMBER -> {
                AppLog.log("UI", "Opening SignUp activity")
                view.navigateToSignUp(countryCode, phoneNumber)
            }
            SignInErrorType.SMS_SENDING_FAILED -> handleSmsSendingFailed(errorMessage)
            else -> Unit
        }
    }
}
