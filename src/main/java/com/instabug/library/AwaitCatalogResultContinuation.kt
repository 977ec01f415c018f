package com.instabug.library

class AwaitCatalogResultContinuation(
    val model: MixFilterModel,
){

    // Publishes a loading state and keeps waiting until a non-loading result arrives
    suspend inline operator fun invoke(result: DataResource<MixCatalogPreSearch>?): Boolean {
        // Loading goes straight into catalogState so observers see progress before the final
        // result.
        if (result is LoadingResult) {
            this@AwaitCatalogResultContinuation.model.catalogStateData.value = LoadingResult()
        }
        // True stops the wait; null also counts as non-loading.
        return result !is LoadingResult
    }
}
