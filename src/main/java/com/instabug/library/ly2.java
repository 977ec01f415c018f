/*
 * Declares an empty class with no fields or methods.
 */
package com.instabug.library;

public class ly2 {


}
