/*
 * Builds the editable row for one field of manual user entry and binds it to a shared config
 * store. Binding sets the hint and filters for the field and shows the current value. It then
 * installs a watcher that copies each edit into the store's config and keeps that watcher in the
 * view's tag, so the next bind of a recycled row can remove it first. A coroutine tied to the
 * owner's lifecycle shows the store's validation message for this field.
 */
package com.instabug.library

import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.EditText
import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.eltara.k.customer.standalone.R
import kotlinx.coroutines.launch

/** The row of one typed field of the manual entry: what is typed goes into [model]'s config, the validator's message shows. */
data class ContactItem(val field: ContactField, val model: ConfigStore, val formatter: ContactInputValidator) : ListItem {
    /**
     * Rows count as the same item when they edit the same field, so a list diff updates a row in
     * place instead of replacing it.
     */
    override fun matches(other: ListItem): Boolean = other is ContactItem && other.field == field

    /** The binding of a field row (layout view_holder_edit_contact). */
    class EditContactBinding(val textInputLayout: TextInputLayout, val textInput: TextInputEditText) : ViewBinding {
        override fun getRoot() = textInputLayout
    }

    companion object {
        val VIEW_TYPE = object : ViewBinder<ListItem, Any?, ViewBinding> {
            // The layout's root must be a TextInputLayout that holds a TextInputEditText with id
            // textInput; otherwise the cast or the !! throws.
            override fun getInflater(): Function3<LayoutInflater, ViewGroup, Boolean, ViewBinding> = { inflater, parent, attach ->
                val root = inflater.inflate(R.layout.view_holder_edit_contact, parent, attach) as TextInputLayout
                EditContactBinding(root, root.findViewById<TextInputEditText>(R.id.textInput)!!)
            }

            override fun getModelClass() = ContactItem::class.java

            override fun bind(binding: ViewBinding, item: ListItem, listener: Any?, lifecycleOwner: LifecycleOwner, bindAll: Boolean) {
                binding as EditContactBinding
                item as ContactItem
                binding.textInputLayout.hint = binding.root.context.getString(
                    when (item.field) {
                        ContactField.GIVEN_NAME -> R.string.kMCapp_addUsers_hint_firstName
                        ContactField.LAST_NAME -> R.string.kMCapp_addUsers_hint_lastName
                        ContactField.PHONE -> R.string.kMCapp_addUsers_hint_phone
                    }
                )
                if (item.field == ContactField.PHONE) {
                    binding.textInput.inputType = InputType.TYPE_CLASS_PHONE
                }
                // Filters go on before setText, so the shown value passes through them too. The
                // watcher an earlier bind saved in the tag is removed before setText, or that text
                // would be written into the field and store this recycled view showed before.
                binding.textInput.filters = item.formatter.getInputFilters(item.field, item.model.configFlow.value).toTypedArray<InputFilter>()
                (binding.textInput.getTag(R.id.textInput) as? TextWatcher)?.let { binding.textInput.removeTextChangedListener(it) }
                binding.textInput.setText(item.formatter.getDisplayValue(item.field, item.model.configFlow.value))
                val watcher = binding.textInput.doAfterTextChanged { text ->
                    val value = text?.toString().orEmpty()
                    val config = item.model.configFlow.value
                    item.model.setConfig(
                        when (item.field) {
                            ContactField.GIVEN_NAME -> config.copy(givenName = value)
                            ContactField.LAST_NAME -> config.copy(lastName = value)
                            ContactField.PHONE -> config.copy(phone = value)
                        }
                    )
                }
                binding.textInput.setTag(R.id.textInput, watcher)
                lifecycleOwner.lifecycleScope.launch {
                    // A missing or null entry for this field clears the error text.
                    item.model.attributesFlow.collect { binding.textInputLayout.error = (it as Map<*, *>)[item.field] as String? }
                }
            }
        }
    }
}
