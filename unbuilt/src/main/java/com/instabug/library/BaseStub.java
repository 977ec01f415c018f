/*
 * Declares a subclass of StubBase that adds no members of its own.
 */
package com.instabug.library;

public class BaseStub extends StubBase {}
