/*
 * Fixed set of three permission levels, with no fields or behaviour.
 */
package com.instabug.library;

public enum UserPermission {
    CUST_ADMIN,
    CUST_READ_WRITE,
    CUST_READ
}
