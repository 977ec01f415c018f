/*
 * Runnable that, in mode 0, copies target's pendingValue into currentValue and in any other mode
 * clears pendingValue to null.
 */
package com.instabug.library;

public final class TicketFieldRunnable implements Runnable {

    public final int mode;

    public final TicketField target;

    /**
     * The second argument is stored as mode, and any value other than 0 makes run() clear
     * pendingValue.
     */
    public TicketFieldRunnable(TicketField field, int callToleranceTime) {
        this.mode = callToleranceTime;
        if(mode!=1) {
            this.target = field;
        } else {
            this.target = field;
        }
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                this.target.currentValue = target.pendingValue;
                break;
            default:
                this.target.pendingValue = null;
                break;
        }
    }
}
