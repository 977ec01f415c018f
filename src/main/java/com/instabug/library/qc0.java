package com.instabug.library;

/** View of the customer tickets screen (CustomerTicketsFragment). */
public interface qc0 extends p14 {
    /** The map's height. */
    int o0();

    /** The detail scroll container's scroll offset. */
    int i0();
}
