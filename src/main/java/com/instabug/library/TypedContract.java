/*
 * Generic marker extending ContractBase, adding only a type parameter and no members.
 */
package com.instabug.library;

public interface TypedContract<T> extends ContractBase {
}
