/*
 * Runnable whose kind selects one channel step for the provider. Kind 0 and the default report a
 * state change, 1 handles an elapsed connectivity timer, 2 queues a state-change report, and 3
 * shuts the channel down and starts a new channel task.
 */
package com.instabug.library;

public final class ChannelRunnable implements Runnable {
    public final int kind;
    public final GrpcCallProvider provider;
    public final ManagedChannelHandle channel;

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                this.provider.onStateChange(this.channel);
                return;
            case 1:
                {
                    GrpcCallProvider provider = this.provider;
                    ManagedChannelHandle channel = this.channel;
                    DebugLog.log(1, "GrpcCallProvider", "connectivityAttemptTimer elapsed. Resetting the channel.");
                    // Clears the timer, then schedules the reset as kind 3 on the provider's async
                    // queue instead of doing it on this thread.
                    provider.clearTimer();
                    AsyncQueue queue = provider.asyncQueue;
                    ChannelRunnable reset = new ChannelRunnable(provider, channel, 3);
                    queue.enqueue(new GrpcTaskAdapter(reset));
                    return;
                }
            case 2:
                {
                    GrpcCallProvider provider = this.provider;
                    ManagedChannelHandle channel = this.channel;
                    AsyncQueue queue = provider.asyncQueue;
                    // Kind 4 has no case of its own, so the queued runnable falls to the default
                    // and reports the state change.
                    ChannelRunnable stateChange = new ChannelRunnable(provider, channel, 4);
                    queue.enqueue(new GrpcTaskAdapter(stateChange));
                    return;
                }
            case 3:
                {
                    GrpcCallProvider provider = this.provider;
                    ManagedChannelHandle channel = this.channel;
                    channel.shutdown();
                    // The old channel is shut down first, and the new channel task then runs on
                    // the background executor.
                    provider.channelTask = TaskCalls.call(ExecutorHolder.BACKGROUND, new GrpcTaskAdapter(provider));
                    return;
                }
            default:
                this.provider.onStateChange(this.channel);
                return;
        }
    }

    public ChannelRunnable(GrpcCallProvider provider, ManagedChannelHandle channel, int kind) {
        this.kind = kind;
        this.provider = provider;
        this.channel = channel;
    }
}
