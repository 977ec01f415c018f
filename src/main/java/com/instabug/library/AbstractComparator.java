/*
 * Abstract base that adds nothing to Comparator, so subclasses must supply compare.
 */
package com.instabug.library;

import java.util.Comparator;

public abstract class AbstractComparator<T> implements Comparator<T> {
}
