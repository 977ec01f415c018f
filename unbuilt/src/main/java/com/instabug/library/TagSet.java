package com.instabug.library;

import java.util.Set;

/**
 * Holds a set of tags, which starts out as the shared empty set.
 */
public final class TagSet {
   public Set<String> tags = EmptySetHolder.INSTANCE;

   /**
    * Replaces the set with the union of the current tags and the added ones.
    */
   public final void mergeTags(Set<String> added) {
      this.tags = SetOps.union(this.tags, added);
   }
}
