/*
 * Checked exception that carries only a message for SDK-level errors.
 */
package sdk.whatfix.player.utils;

public class WhatfixSDKException extends Exception {

    public WhatfixSDKException(String errorMessage) {
        super(errorMessage);
    }
}
