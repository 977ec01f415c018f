package com.instabug.library;

/**
 * Exposes two observable flows and setters for the values they carry.
 */
public interface MainModel {
    ValueHolder<UserConfigState> getMessagesFlow();

    ItemFlow<HereMapsPolicySubcomponent> getEventsFlow();

    void setCallback(UserConfigState userConfigState);

    void setListener(HereMapsPolicySubcomponent hereMapsPolicySubcomponent);
}
