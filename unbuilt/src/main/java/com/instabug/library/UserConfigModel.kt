/*
 * Holds the state for setting up a customer invite: the chosen option, job sites loaded through
 * the site and company repositories, and a map of customer filters keyed by filter id. Job site
 * loading starts at construction. inviteCustomer turns the collected input into a user record for
 * the invite use case.
 */
package com.instabug.library

import com.eltara.customer.add.config.UserConfigOptionModel
import kotlinx.coroutines.launch
import java.util.ArrayList

class UserConfigModel(
    userRepository: za4,
    private val siteRepository: rn3,
    private val companyRepository: ww,
    private val customerInviteRepository: eb0,
    private val inviteCustomerUseCase: hm1,
    private val phoneNumberUtils: tv2,
) : sf4(), z94 {
    private val selectedUserConfigOption: f82<UserConfigOptionModel?> = xr3.a(null)

    private val currentUserLiveData = userRepository.getCurrentUserLiveData()
    private val jobSitesLiveData: f82<nu1<List<in3>>> = xr3.a(lr1())
    private val customerFiltersLiveData: f82<Map<String, tr>> = xr3.a(emptyMap())

    init {
        // This block sits after the property declarations because Kotlin initialises in textual
        // order, and loadJobSites reads currentUserLiveData and jobSitesLiveData.
        loadJobSites()
    }

    override fun loadJobSites() {
        backgroundScope.launch {
            // Without a current user nothing is fetched, and job sites keep their initial value.
            currentUserLiveData.d() ?: return@launch

            // Both fetches run one after the other in this coroutine, and each loading hook marks
            // job sites as loading.
            val jobSitesApiResponse = siteRepository.fetchOptimizedJobSites {
                jobSitesLiveData.setLoading()
            }
            val companiesApiResponse = companyRepository.fetchCompanies {
                jobSitesLiveData.setLoading()
            }

            // Both responses must be fd3, but only the job site data is published.
            if (jobSitesApiResponse is fd3 && companiesApiResponse is fd3) {
                jobSitesLiveData.setSuccess(jobSitesApiResponse.data)
            } else {
                // The job site error takes precedence, and a bare IllegalStateException is
                // reported when neither response carries one.
                val error = jobSitesApiResponse.exceptionOrNull() ?: companiesApiResponse.exceptionOrNull()
                ?: IllegalStateException()
                jobSitesLiveData.setError(error)
            }
        }
    }

    override fun selectedOption() = selectedUserConfigOption

    override fun selectOption(option: UserConfigOptionModel) {
        selectedUserConfigOption.setValue(option)
    }

    override fun jobSites() = jobSitesLiveData

    override fun customerFilters() = customerFiltersLiveData

    override fun areAllJobSitesConfigured(): Boolean {
        // Only sizes are compared, not keys. If currentData() is null, the comparison of an Int
        // with null is false.
        return customerFiltersLiveData.value.size == jobSitesLiveData.currentData()?.size
    }

    override fun addCustomerFilter(filter: tr) {
        // Adding a filter whose id already exists replaces the earlier filter.
        customerFiltersLiveData.setValue(
            customerFiltersLiveData.value + (filter.id to filter)
        )
    }

    override fun removeCustomerFilter(id: String) {
        customerFiltersLiveData.setValue(
            customerFiltersLiveData.value - id
        )
    }

    override fun setCustomerFilters(
        customerFiltersMap: Map<String, tr>
    ) {
        customerFiltersLiveData.setValue(customerFiltersMap)
    }

    override fun resetConfig() {
        selectedUserConfigOption.setValue(null)
        customerFiltersLiveData.setValue(emptyMap())
    }

    override fun findCompany(companyId: String): JobsiteChipData? {
        return companyRepository.companiesLiveData.findById(companyId)
    }

    override fun isAlreadyInvited(email: String): Boolean {
        // A null contact list counts as not invited, and the match is exact and case-sensitive.
        return customerInviteRepository.invitedContacts.value?.any {
            bm1.m(it) == email
        } ?: false
    }

    override fun inviteCustomer(
        userConfig: a10,
        jobSites: List<in3>,
        companies: List<JobsiteChipData>,
        role: ga3
    ): b41<nu1<Unit>> {
        val intlCode = phoneNumberUtils.getCountryCode(userConfig.phoneNumber)
        // Every "+code" occurrence is removed. With code 44, "+441234567" becomes "1234567".
        val localNumber = userConfig.phoneNumber.replace("+$intlCode", "")
        // Empty first or last names are sent as "-".
        val user = d50(
            userConfig.firstName.ifEmpty { "-" },
            userConfig.lastName.ifEmpty { "-" },
            ArrayList(companies.map {
                sw(it.id, false)
            }),
            jobSites.map {
                jn3(
                    it.id
                )
            },

            listOf(role),
            ma0(
                intlCode,
                localNumber
            )
        )

        return kd3(
            db0(
                inviteCustomerUseCase.repository,
                user,
                null
            )
        )
    }
}
