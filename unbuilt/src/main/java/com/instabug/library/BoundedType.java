/*
 * Empty marker interface whose type parameter must extend xs1.
 */
package com.instabug.library;

public interface BoundedType<T extends xs1> {

}
