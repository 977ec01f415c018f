/*
 * Two distinct SendResult markers, each labelled with its own name.
 */
package com.instabug.library;

public final class SentinelValues {
   public static final Object conditionFalse = new SendResult("CONDITION_FALSE");
   public static final Object listEmpty = new SendResult("LIST_EMPTY");
}
