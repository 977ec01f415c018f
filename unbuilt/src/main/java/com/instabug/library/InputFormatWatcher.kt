/*
 * Handles each edit of a contact field. Phone input is reformatted in place, the field's attribute
 * entry is reset to null, and the chat config is rebuilt from the text. The input filters are then
 * recomputed from that config. Only afterTextChanged does any work.
 */
package com.instabug.library

import android.text.Editable
import android.text.TextWatcher
import com.google.android.material.textfield.TextInputEditText

internal class InputFormatWatcher(
    private val contactInputField: ContactInputField,
    private val currentContactInputField: TextInputEditText,
    private val cs: ConfigStore,
    private val chatItem: ChatItem,
    private val contactInputValidator: ContactInputValidator
) : TextWatcher {
    override fun afterTextChanged(editable: Editable?) {
        val s = editable?.toString().orEmpty()
        currentContactInputField.apply {
            if (contactInputField == ContactInputField.PHONE) {
                replaceText(PhoneFormatter.formatter.format(s.trim(), ""))
            }
        }
        // Adds the field's entry with a null value, or overwrites an existing one.
        cs.setAttributes(cs.getAttributesFlow().value + (contactInputField to null))
        cs.setConfig(ChatItem.from(chatItem, s))
        with(currentContactInputField) {
            // setConfig runs first, so this read can see the config built from the current text.
            val v = contactInputValidator.filtersFor(contactInputField, cs.getConfigFlow().value)
            filters = v.toTypedArray()
        }
    }

    override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
    }
}
