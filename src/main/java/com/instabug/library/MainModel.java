/*
 * Exposes a ValueHolder and a Flow, plus setters that accept the same element types those two
 * carry.
 */
package com.instabug.library;

import kotlinx.coroutines.flow.Flow;

public interface MainModel {
    ValueHolder<UserConfigState> getMessagesFlow();

    Flow<HereMapsPolicySubcomponent> getEventsFlow();

    void setCallback(UserConfigState userConfigState);

    void setListener(HereMapsPolicySubcomponent hereMapsPolicySubcomponent);
}
