/*
 * When the reconnect delay elapses, clears the subchannel's pending reconnect task, logs the
 * event, sets the state to CONNECTING and starts a new transport, in that order.
 */
package com.instabug.library;

/**
 * Moves the subchannel to CONNECTING once the reconnect backoff has elapsed.
 */
public class ConnectBackoffTask implements Runnable {
    public final SubchannelConnector subchannel;

    public ConnectBackoffTask(SubchannelConnector subchannel) {
        this.subchannel = subchannel;
    }

    @Override public void run() {
        SubchannelConnector subchannel = this.subchannel;
        // Cleared first so the subchannel no longer refers to a task that has already run.
        subchannel.reconnectTask = null;
        subchannel.channelLogger.log(io.grpc.ChannelLogger.ChannelLogLevel.INFO, "CONNECTING after backoff");
        SubchannelConnector.gotoState(this.subchannel, io.grpc.ConnectivityState.CONNECTING);
        SubchannelConnector.startNewTransport(this.subchannel);
    }
}
