package com.instabug.library;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.viewmodel.CreationExtras;

/**
 * Builds a ViewModel from creation extras.
 */
public interface ViewModelFactory<VM extends ViewModel> {

    /**
     * Factory function to create a new instance of the ViewModel.
     *
     * @param creationExtra The extra data that was passed to the factory.
     */
    VM create(CreationExtras creationExtra);
}
