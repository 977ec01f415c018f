/*
 * Contract that adds to ContractBase a getType method returning a Class.
 */
package com.instabug.library;

public interface ClassProvider extends ContractBase {

    Class<?> getType();
}
