/*
 * Unchecked exception whose message always reports a failure to bind to the service.
 */
package com.instabug.library;

public final class ServiceBindException extends RuntimeException {
    public ServiceBindException() {
        super("Failed to bind to the service.");
    }
}
