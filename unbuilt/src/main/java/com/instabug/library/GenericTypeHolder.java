/*
 * Abstract generic base type; Holder fixes its second type parameter to Object.
 */
package com.instabug.library;

import java.lang.reflect.GenericDeclaration;

public abstract class GenericTypeHolder<T, R> extends TypeBase implements GenericDeclaration {

    public static class Holder<T> extends GenericTypeHolder<T, Object> { }

}
