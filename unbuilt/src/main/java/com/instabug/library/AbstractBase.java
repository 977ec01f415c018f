package com.instabug.library;

/**
 * Empty abstract base for BaseContract implementations.
 */
public abstract class AbstractBase implements BaseContract {
}
