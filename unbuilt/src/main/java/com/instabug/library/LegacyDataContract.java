/*
 * Deprecated union of BaseContract and DataSource that adds no members of its own.
 */
package com.instabug.library;

@Deprecated
public interface LegacyDataContract extends BaseContract, DataSource {
}
