/*
 * On run, logs Terminated at INFO for the rl1. It then reaches the owner through rl1.e cast to
 * ly1, removes the subchannel from that owner's A and N.b, and calls ey1.p on the owner.
 */
package com.instabug.library;

public class vl1 implements Runnable {
    public final rl1 q;

    public vl1(rl1 subchannel) {
        this.q = subchannel;
    }

    @Override
    public void run() {
        this.q.j.log(io.grpc.ChannelLogger.ChannelLogLevel.INFO, "Terminated");
        rl1 subchannel = this.q;
        ly1 callback = (ly1)subchannel.e;
        callback.b.this$0.A.remove(subchannel);
        io.grpc.m.b(callback.b.this$0.N.b, subchannel);
        ey1.p(callback.b.this$0);
    }
}
