package com.instabug.library;

/** Common parent of {@link ClassProvider} and {@link TypedContract}; it declares no members. */
public interface ContractBase {
}
