package com.eltara.k.customer.standalone;

/**
 * Stands in for the build-generated BuildConfig of the app (the Maven build generates none). The
 * version code is that of version 1.83, the newest one the app migrations know.
 */
public final class BuildConfig {
    public static final int VERSION_CODE = 917;
    public static final String VERSION_NAME = "1.83";
}
