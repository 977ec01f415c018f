/*
 * Reads the api.base.url system property on every get call, so a value set at runtime takes effect
 * at once; while it is unset, DEFAULT is returned.
 */
package com.instabug.library;

/**
 * The REST API's base URL setting: the system property "api.base.url" when it is set (the
 * Robolectric host points it at the API stand-in on 127.0.0.1), otherwise the service's address.
 */
public final class ApiBaseUrl {
    public static final String DEFAULT = "https://terminal.service.example/api/";

    private ApiBaseUrl() {
    }

    public static String get() {
        return System.getProperty("api.base.url", DEFAULT);
    }
}
