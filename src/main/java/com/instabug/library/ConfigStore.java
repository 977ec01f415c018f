/*
 * Holds a user config state and a contact-field attribute map, each set directly and read back
 * through a ValueHolder.
 */
package com.instabug.library;

import java.util.Map;

public interface ConfigStore {
    void setConfig(UserConfigState userConfigState);

    ValueHolder<UserConfigState> getConfigFlow();

    void setAttributes(Map<ContactInputField, String> config);

    ValueHolder<Map<ContactInputField, String>> getAttributesFlow();
}
