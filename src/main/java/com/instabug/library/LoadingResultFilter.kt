/*
 * Predicate for firstOrNull that shows the loading dialog for each loading result and lets only
 * non-loading results through.
 */
package com.instabug.library

import com.instabug.library.DataResource

class LoadingResultFilter(private val view: SignInTokenPresenter) {
    fun filter(result: DataResource<*>): Boolean {
        val isLoading = result is LoadingResult<*>
        if (isLoading) {
            result.dataOrNull()
            result.errorOrNull()
            view.view.showLoadingDialog()
        }
        return isLoading.not()
    }
}
