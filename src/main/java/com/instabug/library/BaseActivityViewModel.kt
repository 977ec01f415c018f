/*
 * Each activity observes two LiveData streams: loading dialog changes and authentication errors.
 * An AuthError carries its dialog's title and button resources, its message, and the Throwable
 * that asErrors hands back. The injectable Factory ignores the requested class and always builds a
 * BaseActivityViewModel.
 */
package com.instabug.library

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import javax.inject.Inject

enum class LoadingChanged { NEW, SHOW, HIDE }

/** An error that asks the user to sign in again: dialog title, message and button. */
class AuthError(@JvmField val title: Int, @JvmField val msg: String?, @JvmField val btn: Int, private val error: Throwable) {
    fun asErrors(): Throwable = error
}

/** What every activity observes: the loading dialog state and authentication errors. */
class BaseActivityViewModel : ViewModel() {
    @JvmField val loadingState = MutableLiveData<LoadingChanged>()
    @JvmField val authErrorState = MutableLiveData<AuthError>()

    class Factory @Inject constructor() : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = BaseActivityViewModel() as T
    }
}
