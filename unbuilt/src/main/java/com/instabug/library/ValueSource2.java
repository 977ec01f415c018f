/*
 * Source subtype that also exposes a DataSource through getSource.
 */
package com.instabug.library;

public interface ValueSource2 extends Source {
    DataSource getSource();
}
