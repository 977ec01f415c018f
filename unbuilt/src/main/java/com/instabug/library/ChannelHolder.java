/*
 * Shares two static volatile r fields, one typed with channel messages and one with stream
 * messages.
 */
package com.instabug.library;

import io.grpc.r;

public final class ChannelHolder {

    public static volatile r<ChannelRequest, ChannelResponse> firstChannel;
    public static volatile r<StreamRequest, StreamResponse> secondChannel;
}
