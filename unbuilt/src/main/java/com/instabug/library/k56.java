package com.instabug.library;

/**
 * Builder for {@link m56} messages.
 */
public final class k56 extends e07<m56, k56> {
    public k56() {
        super(m56.t());
    }

    /**
     * The marker is ignored; both constructors build the same default message.
     */
    public k56(qt4 marker) {
        super(m56.t());
    }
}
