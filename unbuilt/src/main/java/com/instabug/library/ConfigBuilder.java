/*
 * Builder for EventCountProto messages; both constructors start from its default instance.
 */
package com.instabug.library;

public final class ConfigBuilder extends MessageBuilder3<EventCountProto, ConfigBuilder> {
    public ConfigBuilder() {
        super(EventCountProto.getDefaultInstance());
    }

    public ConfigBuilder(ProtoAccessMarker marker) {
        super(EventCountProto.getDefaultInstance());
    }
}
