package com.instabug.library;

/** The module that provides the API's Retrofit instance (built by ServiceFactory). */
public final class ApiModule {
}
