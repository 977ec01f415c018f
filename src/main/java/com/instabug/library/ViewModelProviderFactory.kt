package com.instabug.library

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import javax.inject.Provider

/**
 * Builds every requested ViewModel from one injected Provider. modelClass is ignored, so callers
 * must request only the provider's VM type.
 */
class ViewModelProviderFactory<VM : ViewModel>(
        private val viewModelProvider: Provider<VM>
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return viewModelProvider.get() as T
    }
}
