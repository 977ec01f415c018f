/*
 * Abstract subtype of AbstractDecoder that adds no members of its own.
 */
package com.instabug.library;

public abstract class BaseDecoder extends AbstractDecoder {
}
