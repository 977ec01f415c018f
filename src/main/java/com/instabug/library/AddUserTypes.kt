/*
 * Holds the manual-entry form's state in observable holders backed by StateFlow. Each holder
 * returns its current value at once and lets collectors follow later values. ContactEntryModel
 * keeps one holder for the typed fields and one for the per-field messages.
 */
package com.instabug.library

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow

/** The typed user's fields, as the manual entry names them (the validator's input fields). */
typealias ContactField = ContactInputField

/** The manual entry's empty form: what it shows again once a user has been invited. */
val EmptyConfig = UserConfigState("", "", "", 0, "")

/** The add-users flow's events: [Reset] once a user has been invited, so that the manual entry starts empty again. */
enum class HereMapsPolicySubcomponent { Reset }

/** A [ValueHolder] whose value is set: the latest value, observed as a flow. */
class MutableValueHolder<T>(initial: T) : ValueHolder<T> {
    /**
     * StateFlow keeps only the latest value and skips a value equal to the current one, so setting
     * the same config twice notifies collectors once.
     */
    private val state = MutableStateFlow(initial)

    override fun getValue(): T = state.value

    fun setValue(value: T) {
        state.value = value
    }

    /**
     * Collecting never completes on its own; it ends only when the collecting coroutine is
     * cancelled.
     */
    override suspend fun collect(collector: FlowCollector<Any?>) = state.collect(collector)
}

/** The manual entry's form (the fields typed so far and the validator's message for each field that is refused). */
class ContactEntryModel : ConfigStore {
    private val config = MutableValueHolder(EmptyConfig)
    private val attributes = MutableValueHolder<Map<ContactInputField, String>>(emptyMap())

    override fun setConfig(userConfigState: UserConfigState) = config.setValue(userConfigState)

    override fun getConfigFlow(): ValueHolder<UserConfigState> = config

    override fun setAttributes(config: Map<ContactInputField, String>) = attributes.setValue(config)

    override fun getAttributesFlow(): ValueHolder<Map<ContactInputField, String>> = attributes
}
