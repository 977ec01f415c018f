/*
 * Keeps a tag set that mergeTags swaps for a new set holding the old tags and the added ones.
 */
package com.instabug.library;

import java.util.Set;
import kotlin.collections.SetsKt;

public final class TagSet {
   public Set<String> tags = SetsKt.emptySet();

   public final void mergeTags(Set<String> added) {
      this.tags = SetsKt.plus(this.tags, added);
   }
}
