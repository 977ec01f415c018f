/*
 * Stores the screen's input in the shared SignInModel and drives the code request. While the
 * repository reports loading it shows a loading dialog. Afterwards it either saves the recipient
 * and moves to the token screen, or shows the error. The setters only write the model, except
 * setPhoneNumber, which also pushes the number to the view.
 */
package com.instabug.library

import com.eltara.k.customer.standalone.R
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.firstOrNull

/**
 * Presenter of the phone number screen (cl3 of the fragment): keeps the country and number in the
 * sign-in model and requests the texted activation code.
 */
class SignInPhoneNumberPresenter(
    val view: sk3,
    val phoneFormatter: PhoneNumberFormatter,
    val networkStateHelper: NetworkStateHelper,
    val strings: StringResolver,
    val repository: AuthenticationRepository,
    val model: SignInModel,
    val tokenStore: SignInTokenStore,
) : rk3 {

    /**
     * Exposes the model's mutable flow as read-only, so observers see later country changes.
     */
    fun getPhoneState(): StateFlow<CountryItem> = model.country

    fun getPhoneNumberText(): String = model.fullPhoneNumber()

    fun setPhoneNumber(phoneNumber: String) {
        view.setPhoneNumber(phoneNumber)
        model.phoneNumber.value = phoneNumber
    }

    fun setCountry(country: CountryItem) {
        model.country.value = country
    }

    fun setCountryCode(countryCode: String?) {
        model.countryCode.value = countryCode
    }

    /** Texts the code to the number (country code without "+"), then moves to the token screen. */
    suspend fun requestActivationCode(countryCode: String, phoneNumber: String) {
        // The repository emits loading (an empty LoadingResult) first.
        val result = repository.verifyDevice(DeviceValidation("+$countryCode", phoneNumber)).firstOrNull {
            // A LoadingResult that carries an error does not count as loading. It ends the wait
            // and leads to the error branch.
            val isLoading = it is LoadingResult && it.error == null
            // The dialog is shown again for every loading item until the first other item arrives.
            if (isLoading) {
                view.showLoadingDialog()
            }
            // Returning true ends collection, so later emissions are not read. If the flow ends
            // with only loading items, the call returns there.
            !isLoading
        } ?: return
        view.hideLoadingDialog()
        if (result is ResourceSuccess) {
            // The recipient is stored with "+" before the code, so "49" becomes "+49".
            tokenStore.setRecipient("+$countryCode", phoneNumber)
            view.findNavController().navigate(R.id.action_signInPhoneNumberFragment_to_signInTokenFragment, null)
        } else {
            view.showInputNetworkErrorDialog(result.error)
        }
    }

    companion object {
        /** A number typed for a known country: the error of an earlier try no longer applies. */
        @JvmStatic
        fun submitPhoneNumber(presenter: SignInPhoneNumberPresenter, phoneNumber: String) {
            // Clears any error on screen; the number itself is not used or stored here.
            presenter.view.showError(null)
        }
    }
}
