/*
 * Enumerates three contact input fields: given name, last name and phone.
 */
package com.instabug.library;

public enum ContactInputField {
    GIVEN_NAME,
    LAST_NAME,
    PHONE
}
