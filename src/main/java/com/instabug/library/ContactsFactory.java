/*
 * Abstract base type with no members of its own.
 */
package com.instabug.library;

public abstract class ContactsFactory extends BaseTypes.AbstractBase {
}
