package com.instabug.library;

/** The initial value's encoding that {@link ObservableFactory#create} takes; it declares no members. */
public class PayloadEncoding {
}
