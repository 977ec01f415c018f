/*
 * Builds and drives the contact-editing form. It fills the model's attributes from a config,
 * builds a three-row list bound to that model, and decides where the continue button leads.
 * onViewCreated wires the button to refreshDetails, which reads model.configFlow and writes the
 * attributes back. The model and mainModel are resolved only on first use, and every view access
 * casts view to EditContactFragment.
 */
package com.instabug.library

import androidx.lifecycle.Lifecycle
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.eltara.k.common.app.launchAndRepeatOnLifecycle
import com.eltara.k.common.app.setOnClick
import com.eltara.k.common.app.ui.lists.CommonBindingListAdapter
import com.eltara.k.customer.add.users.edit.EditContactFragment
import com.eltara.k.customer.standalone.R
import kotlinx.coroutines.flow.collect

class EditContactPresenter(
    private val lazyModel: dagger.Lazy<ConfigStore>,
    private val lazyMainModel: dagger.Lazy<MainModel>,
    private val view: EditContactView,
    private val formatter: ContactInputValidator,
    private val strings: StringResolver,
) : EditContactContract {

    val model by lazy { lazyModel.get() }
    val mainModel by lazy { lazyMainModel.get() }

    override fun refreshDetails() {
        val config = model.configFlow.value
        // Keeps only fields whose validate result is non-null, so a field that gives null is left
        // out of the map rather than mapped to null.
        val attributes = ContactField.values()
            .mapNotNull {
                val raw = formatter.getDisplayValue(it, config)
                val formatted = formatter.validate(it, raw)

                formatted?.let { value -> it to value }
            }.toMap()
        model.setAttributes(attributes)

        // Navigation happens only when no field yields a value; otherwise the map is stored and
        // the screen stays. The action id depends on which destination currently hosts the
        // fragment.
        if (attributes.isEmpty()) {
            mainModel.setCallback(config)

            val nav = (view as EditContactFragment).findNavController()
            val destination = if (isAddUsersScreen()) {
                R.id.action_addUsersFragment_to_pickUserJobSite
            } else {
                R.id.action_editContactFragment_to_pickUserJobSite
            }
            nav.navigate(destination, null)
        }
    }

    @OptIn(ExperimentalStdlibApi::class)
    override fun onViewCreated() {
        if (!isAddUsersScreen()) {
            // On the edit screen, a null messagesFlow value skips this block, leaving the title,
            // config and attributes unchanged.
            mainModel.messagesFlow.value?.also { config ->
                val title = strings.formatString(R.string.kMCapp_userInformation_appBar_title)
                (view as EditContactFragment).setToolbarTitles(title)
                model.setConfig(config)
                model.setAttributes(ContactField.values()
                    .mapNotNull {
                        val raw = formatter.getDisplayValue(it, config)
                        val formatted = formatter.validate(it, raw)

                        formatted?.let { value -> it to value }
                    }
                    .toMap())
            }
        } else {
            (view as EditContactFragment).viewLifecycleOwner.apply {
                // On the add-users screen it instead collects events while the view is at least
                // STARTED, and resets the config to EmptyConfig on each Reset.
                launchAndRepeatOnLifecycle(Lifecycle.State.STARTED) {
                    mainModel.eventsFlow.collect {
                        if (it == HereMapsPolicySubcomponent.Reset) {
                            model.setConfig(EmptyConfig)
                        }
                    }
                }
            }
        }

        (view as EditContactFragment).binding.continueButton.setOnClick { refreshDetails() }

        // Reads the lazy model once, so all three items share the same instance.
        val model = this.model
        val items = buildList {
            add(ContactItem(ContactField.GIVEN_NAME, model, formatter))
            add(ContactItem(ContactField.LAST_NAME, model, formatter))
            add(ContactItem(ContactField.PHONE, model, formatter))
        }
        val fragment = view as EditContactFragment
        val recyclerView = fragment.binding.recyclerView
        // Reuse the existing adapter when present, otherwise set up the list once
        val updated = (recyclerView.adapter as? CommonBindingListAdapter<ContactItem>)?.updateItems(items)

        // Null covers both a missing adapter of that type and updateItems returning null; either
        // way a new adapter and layout manager are installed.
        if (updated == null) {
            recyclerView.apply {
                this.adapter = CommonBindingListAdapter(
                    items,
                    fragment.presenter,
                    fragment.viewLifecycleOwner,
                    ContactItem.VIEW_TYPE
                )
                this.layoutManager = LinearLayoutManager(context)
            }
        }
    }

    fun isAddUsersScreen(): Boolean {
        val destination = (view as EditContactFragment).findNavController().currentDestination
        // A null current destination counts as not being on the add-users screen.
        return destination != null && destination.id == R.id.addUsersFragment
    }
}
