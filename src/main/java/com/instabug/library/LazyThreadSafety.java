/*
 * Lists three modes: synchronized, publication and none.
 */
package com.instabug.library;

public enum LazyThreadSafety {

   SYNCHRONIZED,
   PUBLICATION,
   NONE;
}
