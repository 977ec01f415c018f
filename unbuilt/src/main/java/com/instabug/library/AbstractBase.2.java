/*
 * Empty abstract class that declares no fields or methods.
 */
package com.instabug.library;

public abstract class AbstractBase {

}
