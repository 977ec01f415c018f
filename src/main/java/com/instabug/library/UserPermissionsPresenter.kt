/*
 * Runs the permission step of adding a user. d() titles the screen with the chosen person's name,
 * wires the continue button and draws the options. onPermissionChanged records a tapped option and
 * redraws, and onAddAndInvitePressed maps that option to a role and sends the invite. The chosen
 * option is the only state kept here; the person is read from mainModel.messagesFlow each time it
 * is needed, and every method casts view to UserConfigFragment.
 */
package com.instabug.library

import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.eltara.customer.add.config.UserConfigFragment
import com.eltara.customer.add.config.UserConfigOption
import com.eltara.k.common.app.setOnClick
import com.eltara.k.common.app.ui.lists.CommonBindingListAdapter
import com.eltara.k.customer.standalone.R
import kotlinx.coroutines.launch

/**
 * The user permissions screen's presenter: the person chosen on the add-users screen (the add-users model's
 * [MainModel]) gets one of the permission options and is invited with it through [CustomerInviteRepository];
 * once invited, the add-users screen shows again with an empty manual entry.
 */
class UserPermissionsPresenter(
    private val view: ba4,
    private val mainModel: MainModel,
    private val repository: CustomerInviteRepository,
    private val strings: StringResolver,
) : aa4, UserConfigContract {
    /**
     * Null until an option is tapped; it decides which item is drawn as selected and which role is
     * sent.
     */
    private var permission: UserConfigOption? = null

    override fun d() {
        val fragment = view as UserConfigFragment
        val name = mainModel.messagesFlow.value?.displayName().orEmpty()
        (fragment.activity as? BaseActivity)?.setToolbarTitles(strings.formatString(R.string.kMCapp_userConfig_appBar_title, name), null)
        fragment.binding.continueButton.text = strings.formatString(R.string.kMCapp_floatingButton_addAndInvite)
        fragment.binding.continueButton.setOnClick { onAddAndInvitePressed() }
        showOptions()
    }

    private fun showOptions() {
        val fragment = view as UserConfigFragment
        val options = UserConfigOption.values()
        // Each item gets two flags: whether it is the chosen option and whether it is last. For
        // example, with two options only index 1 is last.
        val items = options.mapIndexed { index, option ->
            PermissionOptionItem(option, strings.formatString(option.descriptionResId), permission == option, index == options.size - 1)
        }
        val list = fragment.binding.configs
        // If the list has no CommonBindingListAdapter yet, or updateItems gives null, a new
        // adapter with this presenter as handler and a layout manager are set. Otherwise the
        // existing adapter just takes the new items.
        if ((list.adapter as? CommonBindingListAdapter<*>)?.updateItems(items) == null) {
            list.adapter = CommonBindingListAdapter(items, this, fragment.viewLifecycleOwner, PermissionOptionItem.factory)
            list.layoutManager = LinearLayoutManager(list.context)
        }
    }

    override fun onPermissionChanged(userConfigPermission: UserConfigOption) {
        permission = userConfigPermission
        showOptions()
    }

    override fun onAddAndInvitePressed() {
        val fragment = view as UserConfigFragment
        val user = mainModel.messagesFlow.value ?: return
        val role = when (permission) {
            UserConfigOption.READ_ONLY -> UserPermission.CUST_READ
            UserConfigOption.CAN_PLACE_ORDERS -> UserPermission.CUST_READ_WRITE
            // With no option chosen, a message naming the person is shown and the handler returns
            // before any request is built.
            null -> return fragment.showMessage(strings.formatString(R.string.kMCapp_snackbar_error_permission, user.displayName()))
        }
        // Sends one role, as its enum name, and the number in formattedPhone's form, so "12-34" is
        // sent as "+1234".
        val request = CustomerInviteRequest(user.displayName(), user.formattedPhone, roles = listOf(CustomerInviteRequest.InviteRole(role.name)))
        // Launched in the view's lifecycle scope, so collecting stops when the fragment's view is
        // destroyed.
        fragment.viewLifecycleOwner.lifecycleScope.launch {
            repository.inviteCustomer(request).collect { result ->
                when (result) {
                    is ResourceSuccess -> {
                        fragment.showMessage(strings.formatString(R.string.kMCapp_snackbar_userAddedAndInvited))
                        // The model is reset before popping back. popBackStack with false keeps
                        // the add-users screen and removes every screen above it.
                        mainModel.setListener(HereMapsPolicySubcomponent.Reset)
                        NavHostFragment.findNavController(fragment).popBackStack(R.id.addUsersFragment, false)
                    }
                    is NetworkFailureResult -> fragment.showMessage(strings.formatString(R.string.kMCapp_addUsers_error_invite))
                    else -> Unit
                }
            }
        }
    }
}
