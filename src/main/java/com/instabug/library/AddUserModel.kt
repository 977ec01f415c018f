/*
 * Carries two streams for a screen: one-off HereMapsPolicySubcomponent events pass through a
 * buffered channel exposed as a flow, while the latest UserConfigState sits in a holder that
 * starts at null. setListener queues an event from a coroutine, and setCallback replaces the held
 * state at once.
 */
package com.instabug.library

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow

public class AddUserModel : ViewModel(), MainModel {
    private val eventChannel: Channel<HereMapsPolicySubcomponent> = Channel(Channel.BUFFERED)
    /**
     * receiveAsFlow hands each event to only one collector, so no event is delivered twice.
     */
    private val eventFlow: Flow<HereMapsPolicySubcomponent> = eventChannel.receiveAsFlow()
    private val stateFlow = MutableValueHolder<UserConfigState?>(null)
    override fun getEventsFlow(): Flow<HereMapsPolicySubcomponent> =
        eventFlow
    override fun getMessagesFlow(): ValueHolder<UserConfigState?> =
        stateFlow

    override fun setCallback(callback: UserConfigState?) {
        stateFlow.value = callback
    }

    override fun setListener(listener: HereMapsPolicySubcomponent) {
        viewModelScope.launch { eventChannel.send(listener) }
    }
}
