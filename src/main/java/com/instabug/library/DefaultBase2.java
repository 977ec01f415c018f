/*
 * Concrete subclass of AbstractBase that adds no members of its own.
 */
package com.instabug.library;

public class DefaultBase2 extends AbstractBase {
}
