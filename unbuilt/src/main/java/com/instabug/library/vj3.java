/*
 * Runnable that locks on the uj3 object and calls the callback with the stored argument, but only
 * when the state's b field is 0. It then removes the callback from uj3.a, and once that collection
 * is empty it shuts down uj3.c and sets it to null.
 */
package com.instabug.library;

public class vj3 implements Runnable
{
    public final Object s;
    public final uj3.c r;
    public final uj3 t;
    public final uj3.b q;

    public vj3(uj3 manager, uj3.b state, uj3.c callback, Object argument) {
        this.t = manager;
        this.q = state;
        this.r = callback;
        this.s = argument;
    }

    @Override
    public void run() {
        synchronized(this.t) {
            if(this.q.b == 0) {
                try {
                    this.r.b(this.s);
                }
                finally {
                    // Runs even if the callback throws, so a failing callback is still removed.
                    this.t.a.remove(this.r);
                    if(this.t.a.isEmpty()) {
                        this.t.c.shutdown();
                        this.t.c = null;
                    }
                }
            }
        }
    }
}
