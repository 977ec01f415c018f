package com.instabug.library;

/** Base of a chain of encoders, each linked to the encoder it was created from. */
public abstract class Encoder2 {

    public static final Encoder2 DEFAULT_ENCODER = new ChainedEncoder(null, 0, 0, 1);

    public abstract void writeTo(BitArray output, byte[] moduleSize);

    public final Encoder2 parent;

    public Encoder2(Encoder2 parent) {
        this.parent = parent;
    }

    public final Encoder2 withPadding(int numModules, int startingAt) {
        return new ChainedEncoder(this, numModules, startingAt, 1);
    }

}
