/*
 * Its one nested type, AbstractBase, is static, so it can be extended without a BaseTypes
 * instance.
 */
package com.instabug.library;

/** Holds the abstract base that {@link ContactsFactory} extends. */
public final class BaseTypes {
    public abstract static class AbstractBase {
    }
}
