/*
 * Fetches one plant on the repository's IO context and stores the result under plantId in
 * plantsLiveData, putting any company into the companies store as well. It then emits the value
 * returned by that store call.
 */
package com.instabug.library

suspend fun fetchPlantResult(collector: FlowCollector2<DataResource<Jobsite>>, plantRepository: PlantRepository, plantId: String) {
    val response = plantRepository.plantService.fetchPlant(plantId).executeForResult(plantRepository.coroutineHelper.io())

    val plantsStore = plantRepository.plantsLiveData
    val mapped = if (response is ResourceSuccess) {
        val plantApi = response.data
        plantApi.company?.let { Company(it) }?.let { company ->
            plantRepository.companyRepository.companiesLiveData.setValue(company.companyId, company)
        }
        plantsStore.setValue(plantId, Jobsite.from(plantApi))
    } else {
        plantsStore.putFailure(plantId, response.failure())
    }

    collector.emitResult(mapped)
}
