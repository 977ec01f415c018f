package com.instabug.library;

/**
 * Runs one step and then the optional next step in the chain.
 */
public final class lx6 {

    /* Receives the value held in c. */
    public final ta1 a;

    /* Holder whose flag is cleared before a is called. */
    public final sn5 b;

    /* The value passed to a. */
    public final bw1 c;

    /**
     * The next step in the chain.
     * If null, no next step will be run.
     */
    public final lx6 d;

    public lx6(
            ta1 owner,
            sn5 state,
            bw1 request,
            lx6 next) {
        this.a = owner;
        this.b = state;
        this.c = request;
        this.d = next;
    }

    public final void a() {
        ta1 owner = this.a;
        sn5 state = this.b;
        bw1 request = this.c;
        lx6 next = this.d;
        // The flag is cleared before the call, so code running inside e sees it as false.
        state.q = false;
        owner.e(request);
        // Steps run recursively, so a very long chain grows the stack one frame per step.
        if (next != null) {
            next.a();
        }
    }
}
