package com.instabug.library;

import java.util.Map;

public interface ConfigStore {
    void setConfig(UserConfigState userConfigState);

    ValueStream<UserConfigState> getConfigFlow();

    void setAttributes(Map<AttrKeyLanguage, String> config);

    ValueStream<Map<AttrKeyLanguage, String>> getAttributesFlow();
}
