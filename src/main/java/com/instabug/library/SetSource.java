/*
 * Supplies a set of SourceItem values through a single getter.
 */
package com.instabug.library;

import java.util.Set;

public interface SetSource {
   Set<SourceItem> getSources();
}
