/*
 * Deprecated subclass of BaseComponent that adds no members of its own.
 */
package com.instabug.library;

@Deprecated
public class DeprecatedBase extends BaseComponent {
}
