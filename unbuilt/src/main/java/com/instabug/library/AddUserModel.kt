package com.instabug.library

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow

/**
 * Events go through a buffered channel so each is delivered once; state is held separately as the
 * latest value.
 */
public class AddUserModel : ViewModel(), MainModel {
    private val eventChannel: Channel<HereMapsPolicySubcomponent> = Channel(Channel.BUFFERED)
    private val eventFlow: Flow<HereMapsPolicySubcomponent> = eventChannel.receiveAsFlow()
    private val stateFlow = MutableValueHolder<UserConfigState?>(null)
    override val eventsFlow: Flow<HereMapsPolicySubcomponent>
        get() = eventFlow
    override val messagesFlow: ValueHolder<UserConfigState?>
        get() = stateFlow

    override fun setCallback(callback: UserConfigState?) {
        stateFlow.value = callback
    }

    override fun setListener(listener: HereMapsPolicySubcomponent) {
        // Sending from viewModelScope keeps setListener non-suspending; events sent after the
        // scope is cancelled are dropped.
        viewModelScope.launch { eventChannel.send(listener) }
    }
}
