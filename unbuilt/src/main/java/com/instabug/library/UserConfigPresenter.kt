/*
 * Drives the add-or-update user screen: it sets the title and button text, builds the list from
 * three model flows, and turns button, chip, row and permission events into model updates and a
 * submit request. mainModel's state holds the user being configured, while model holds the jobsite
 * load result, the selected jobsites keyed by id, and the chosen permission. renderScreen needs
 * the fragment's view to exist, since it reads binding and the view lifecycle owner, and each
 * later emission of the combined flows rebuilds the whole item list. onAddAndInvitePressed
 * validates the selection, posts the request, and on success clears both models and pops back to
 * the add-users destination.
 */
package com.instabug.library

import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.eltara.k.common.app.collectWhenStarted
import com.eltara.k.common.app.setOnClick
import com.eltara.k.common.app.ui.lists.CommonBindingListAdapter
import com.eltara.customer.add.config.UserConfigFragment
import com.eltara.customer.add.config.UserConfigOption
import com.eltara.k.customer.standalone.R
import kotlinx.coroutines.flow.combine
import dagger.Lazy
import com.instabug.library.NetworkFailureResult
import com.instabug.library.ResourceSuccess

class UserConfigPresenter(
    private val lazyModel: Lazy<UserConfigModel>,
    private val lazyMainModel: Lazy<MainModel>,
    private val view: UserConfigView,
    private val sections: UserConfigSections,
    private val strings: StringResolver,
    private val networkStateHelper: NetworkStateHelper,
) : UserConfigContract {

    /**
     * Resolved only on first access, so creating the presenter does not construct either model.
     */
    private val model by lazy { lazyModel.get() }
    private val mainModel by lazy { lazyMainModel.get() }

    override fun renderScreen() {
        // Requires view to be a UserConfigFragment, otherwise the cast throws ClassCastException;
        // the other methods that touch the fragment make the same cast.
        val fragment = view as UserConfigFragment

        val title = strings.resolve(
            if (isUpdatingUser()) {
                R.string.kMCapp_userConfig_appBar_update
            } else {
                R.string.kMCapp_userConfig_appBar_title
            },
            mainModel.state.value.let { userConfig ->
                if (userConfig == null) {
                    ""
                } else {
                    // A blank name falls back to fallbackName, so a name of "  " shows
                    // fallbackName in the title.
                    userConfig.name.takeIf { it.isNotBlank() } ?: userConfig.fallbackName
                }
            }
        )
        (fragment.activity as? BaseActivity)?.setToolbarTitles(title, null)

        fragment.binding.continueButton.text = strings.resolve(
            if (isUpdatingUser()) {
                R.string.kMCapp_floatingButton_update
            } else {
                R.string.kMCapp_floatingButton_addAndInvite
            }
        )

        // The click goes through fragment.presenter rather than this, so it reaches whichever
        // presenter the fragment holds.
        fragment.binding.continueButton.setOnClick { fragment.presenter.onAddAndInvitePressed() }

        // combine waits until each of the three flows has emitted once, then re-emits the latest
        // value of all three whenever any one changes, so toggling a chip or a permission
        // re-renders the whole list.
        combine(
            model.jobsitesResult,
            model.selectedJobsites,
            model.userConfigPermission,
        ) { result, jobsites, permission ->
            Triple(result, jobsites, permission)
        }
            .collectWhenStarted(fragment.viewLifecycleOwner) { (result, jobsites, permission) ->
                if (result != null) {
                    // LoadingResult is treated as the loading state here, so the spinner shows
                    // rather than an error view; only NetworkFailureResult shows the retry layout.
                    when (result) {
                        is LoadingResult -> fragment.binding.loadingLayout.showLoading()
                        is ResourceSuccess -> {
                            fragment.binding.loadingLayout.hideLoading()

                            // Empty when mainModel has no state, so the headers are then resolved
                            // with an empty name.
                            val userName = mainModel.state.value?.name.orEmpty()

                            val userIsBeingUpdated = isUpdatingUser()

                            // The count of selected chips also feeds the jobsite header string.
                            val jobsiteChipData = jobsites.values.toList()

                            // Pairs each jobsite's chipDataId with its looked-up chip data and
                            // drops jobsites with no id or no lookup result; if two jobsites share
                            // a key, toMap keeps the last pair.
                            val chipDataByKey = result.response.mapNotNull { jobsite ->
                                jobsite.chipDataId?.let { key ->
                                    model.lookupJobSites(key)?.let { key to it }
                                }
                            }
                                .toMap()

                            // Disclaimer, then permission options for new users, then the jobsite section
                            val items = buildList<Any> {
                                add(UserDisclaimerSection("USER_DISCLAIMER_ID"))

                                if (!userIsBeingUpdated) {
                                    addAll(
                                        buildList<Any> {
                                            add(
                                                ContactPermissionSection(
                                                    title = sections.strings.resolve(
                                                        R.string.kMCapp_userConfig_header_contactPermission,
                                                        userName,
                                                    )
                                                )
                                            )

                                            // One row per enum constant in declaration order;
                                            // isSelected compares against the current permission,
                                            // so a null permission leaves every row unselected,
                                            // and with the two options READ_ONLY and
                                            // CAN_PLACE_ORDERS only index 1 is marked last.
                                            UserConfigOption.values().forEachIndexed { index, userConfigOption ->
                                                add(
                                                    PermissionOptionItem(
                                                        option = userConfigOption,
                                                        label = sections.strings.resolve(userConfigOption.label),
                                                        isSelected = permission == userConfigOption,
                                                        isLastItem = index == UserConfigOption.values().size - 1
                                                    )
                                                )
                                            }
                                        }
                                    )
                                }

                                // Both child maps are passed empty, so the rows are described only
                                // by the full jobsite list, the selected chips and the chipDataId
                                // lookup map.
                                addAll(
                                    sections.jobsitesSectionFactory.jobsitesSection(
                                        headerTitle = sections.strings.resolve(
                                            R.string.kMCapp_userConfig_header_contactJobsites,
                                            userName,
                                            jobsiteChipData.size,
                                        ),
                                        headerIcon = R.drawable.ic_checkmark_line,
                                        selectedChipItems = jobsiteChipData,
                                        allJobsites = result.response,
                                        mapOfChildJobSites = chipDataByKey,
                                        mapOfChildren = emptyMap(),
                                        mapOfSelectedItems = emptyMap(),
                                    )
                                )
                            }

                            val recyclerView = fragment.binding.recyclerView
                            // The cast yields null when no adapter is attached or it is of another
                            // type.
                            val adapter = recyclerView.adapter as? CommonBindingListAdapter<Any>
                            // No adapter yet: set up the list on first render
                            if (adapter?.submitItems(items) == null) {
                                // The binders cover the disclaimer, the permission header, the
                                // permission rows and the jobsite header, chip and row types, so
                                // the layout setup below happens only when no usable adapter was
                                // found.
                                val newAdapter = CommonBindingListAdapter(
                                    items,
                                    fragment.presenter,
                                    fragment.viewLifecycleOwner,
                                    UserDisclaimerSection,
                                    PermissionOptionItem,
                                    ContactPermissionSection,
                                    JobsiteHeaderBinder(),
                                    JobsiteChipsBinder(),
                                    JobsiteRowBinder(),
                                )
                                recyclerView.h(AdapterItemDecoration(newAdapter))
                                recyclerView.adapter = newAdapter
                                // LinearLayoutManager defaults to a vertical list.
                                recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
                            }
                        }
                        is NetworkFailureResult -> {
                            // Both branches retry with model.loadJobsites and differ only in the
                            // offline flag, which is read when the failure arrives.
                            if (networkStateHelper.isOffline()) {
                                fragment.binding.loadingLayout.showError(
                                    retryLoad = {
                                        model.loadJobsites()
                                    },
                                    offline = true,
                                )
                            } else {
                                fragment.binding.loadingLayout.showError(
                                    retryLoad = {
                                        model.loadJobsites()
                                    },
                                    offline = false,
                                )
                            }
                        }
                    }
                }
            }
    }

    /**
     * Scrolls vertically only, by dy pixels; a positive dy moves toward the end of the list.
     */
    override fun scrollContentBy(dy: Int) {
        (view as UserConfigFragment).binding.recyclerView.scrollBy(0, dy)
    }

    override fun onAddAndInvitePressed() {
        // Without user state there is nothing to submit, so the press is ignored.
        val userConfig = mainModel.state.value ?: return

        // Maps the screen option to the request permission, READ_ONLY to CUST_READ and
        // CAN_PLACE_ORDERS to CUST_READ_WRITE, and gives null when no option was chosen.
        val permission = model.userConfigPermission
            .value?.let {
                when (it) {
                    UserConfigOption.READ_ONLY ->
                        UserPermission.CUST_READ
                    UserConfigOption.CAN_PLACE_ORDERS ->
                        UserPermission.CUST_READ_WRITE
                }
            }

        // Resolves each selected id to its Jobsite in the loaded result and drops ids with no
        // match there.
        val selectedJobsiteIds = model.selectedJobsites.value.keys.mapNotNull { jobsiteId ->
            model.jobsitesResult.valueOrNull?.firstOrNull { it.jobsiteNumber == jobsiteId }
        }

        // The permission is checked first, and only for new users, because updates hide the
        // permission rows. A new user with no option and two jobsites gets the permission error,
        // while an update with no jobsites gets the jobsite error.
        val validationError = when {
            permission == null && !isUpdatingUser() ->
                strings.resolve(
                    R.string.kMCapp_snackbar_error_permission,
                    userConfig.name,
                )
            selectedJobsiteIds.isEmpty() ->
                strings.resolve(
                    R.string.kMCapp_snackbar_jobsiteRequired,
                    userConfig.name,
                )
            else -> null
        }

        if (validationError != null) {
            (view as UserConfigFragment).showSnackbar(validationError)
            return
        }

        // distinct removes repeated chip data when several selected jobsites share a chipDataId.
        val jobsiteChipData: List<JobsiteChipData> = selectedJobsiteIds.mapNotNull { jobsite ->
            jobsite.chipDataId?.let { model.lookupJobSites(it) }
        }
            .distinct()

        // Captured before submitting, because the success branch clears state before it shows the
        // message, and the message must reflect the mode at submission time.
        val isUpdate = isUpdatingUser()
        // After validation, permission can be null only for an update, and then DEFAULT_PERMISSION
        // is sent.
        val postNewUserRequest = model.postNewUserRequest(
            userConfigState = userConfig,
            selectedJobsites = selectedJobsiteIds,
            jobsitesChipData = jobsiteChipData,
            userPermission = permission ?: UserConfigPresenter.DEFAULT_PERMISSION,
        )

        postNewUserRequest
            .collectWhenStarted((view as UserConfigFragment).viewLifecycleOwner) {
                // Each emission of the request flow drives the loading dialog, and the collection
                // is tied to the view lifecycle.
                when (it) {
                    is LoadingResult ->
                        view.showLoadingDialog()
                    is NetworkFailureResult -> {
                        val failure = it.reason

                        view.hideLoadingDialog()

                        // When offline, the offline dialog is shown instead of the error dialog
                        // that carries the failure reason.
                        if (networkStateHelper.isOffline()) {
                            view.showOfflineDialog()
                        } else {
                            view.showInputNetworkErrorDialog(
                                failure = failure,
                            )
                        }
                    }
                    is ResourceSuccess -> {
                        // On success the order is: clear screen state, show the message, hide the
                        // dialog, clear the user config in mainModel, then pop back to
                        // addUsersFragment. Passing false keeps that destination on the stack.
                        model.clearState()

                        (view as UserConfigFragment).showSnackbar(
                            strings.resolve(
                                if (isUpdate) {
                                    R.string.kMCapp_snackbar_userUpdated
                                } else {
                                    R.string.kMCapp_snackbar_userAddedAndInvited
                                }
                            )
                        )
                        view.hideLoadingDialog()
                        mainModel.clearUserConfig(MainAction.ClearUserConfig)
                        NavHostFragment
                            .findNavController(view as UserConfigFragment)
                            .popBackStack(
                                R.id.addUsersFragment,
                                false,
                            )
                    }
                    else -> Unit
                }
            }
    }

    /**
     * A jobsite already in the selection is passed to model.selectJobsite; otherwise it is looked
     * up in the loaded data and added as chip data, and an id missing from the loaded data is
     * ignored.
     */
    override fun selectJobsite(id: String) {
        val jobsite = model.selectedJobsites.value[id]

        if (jobsite != null) {
            model.selectJobsite(id)
        } else {
            val selectedJobsite: Jobsite? = model.jobsitesResult.value?.dataOrNull?.firstOrNull {
                it.jobsiteNumber == id
            }

            if (selectedJobsite != null) {
                val jobsiteChipData = JobsiteChipMapper.toChipItem(selectedJobsite)
                model.updateSelectedJobsite(jobsiteChipData)
            }
        }
    }

    override fun onChipSelected(chipItem: JobsiteChip) {
        // The all-jobsites chip clears the whole selection map instead of toggling a single id.
        if (chipItem.id == "ALL_JOB_SITES_SELECTED_ID") {
            model.updateSelectedJobSites(emptyMap())
        } else {
            model.selectJobsite(chipItem.id)
        }
    }

    override fun applyJobsiteSelection() {
        // When the model reports all jobsites selected, the map is cleared. Otherwise every loaded
        // jobsite is selected, keyed by jobsiteNumber, so a later duplicate number replaces an
        // earlier one; with no loaded data the map becomes empty.
        if (model.isSelectingAllJobSites) {
            model.updateSelectedJobSites(emptyMap())
        } else {
            model.updateSelectedJobSites(
                jobsites = model.jobsitesResult.value?.dataOrNull
                    ?.associateBy(
                        keySelector = { jobsite -> jobsite.jobsiteNumber },
                        valueTransform = { jobsite ->
                            JobsiteChipMapper.toChipItem(jobsite)
                        },
                    )
                    ?: emptyMap(),
            )
        }
    }

    override fun onPermissionChanged(userConfigPermission: UserConfigOption) {
        model.selectPermission(userConfigPermission)
    }

    /**
     * Asks the model whether the current userId marks an existing user; when there is no state, an
     * empty id is passed.
     */
    private fun isUpdatingUser(): Boolean =
        model.isUpdate(mainModel.state.value?.userId.orEmpty())

    private companion object {
        // Sent when no permission option is chosen, which validation allows only for updates.
        val DEFAULT_PERMISSION = UserPermission.CUST_READ_WRITE
    }
}
