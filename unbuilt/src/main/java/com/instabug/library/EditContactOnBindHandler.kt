package com.instabug.library

import kotlinx.coroutines.flow.FlowCollector

/**
 * Writes the validator's text for every emitted config into the text input.
 */
suspend fun bindEditContactText(source: ConfigStore, holder: EditContactInputListItemHolder, binding: EditContactBinding) {
    source.configFlow.collect(object : FlowCollector<UserConfigState> {
        override suspend fun emit(value: UserConfigState) {
            // Runs again on every config emission, so the text follows config changes without the
            // holder value changing.
            val validatorError = holder.validator.format(holder.value, value)
            TextChecks.updateText(binding.textInput, validatorError)

            // The only way for the icon to be visible is to have text
            binding.textInputLayout.isEndIconVisible = validatorError.isNotEmpty()
        }
    })
}
