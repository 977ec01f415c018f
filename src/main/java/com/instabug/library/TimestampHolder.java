/*
 * Holds a mutable timestamp; both constructor branches store it unchanged, so kind does not change
 * the value.
 */
package com.instabug.library;

public class TimestampHolder {
   public  long timestamp;

    public TimestampHolder(long timestamp, int kind) {
        if (kind != 1) {
            this.timestamp = timestamp;
            return;
        }
        this.timestamp = timestamp;
    }

}
