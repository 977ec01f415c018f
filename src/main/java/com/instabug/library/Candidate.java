package com.instabug.library;

/** A candidate that a {@link Scorer} scores; it declares no members. */
public interface Candidate {
}
