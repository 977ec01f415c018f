// Stand-in for the Places SDK's TypeFilter (not served).
package com.google.android.libraries.places.api.model;

/**
 * Only ADDRESS exists here; the SDK's enum has more values.
 */
public enum TypeFilter { ADDRESS }
