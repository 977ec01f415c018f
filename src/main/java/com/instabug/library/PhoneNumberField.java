/*
 * Singleton String StoreSpec named "phone_number", with null for both remaining constructor
 * arguments.
 */
package com.instabug.library;

public final class PhoneNumberField extends StoreSpec<String> {
    public static final PhoneNumberField INSTANCE = new PhoneNumberField();

    public PhoneNumberField() {
        super("phone_number", null, null);
    }
}
