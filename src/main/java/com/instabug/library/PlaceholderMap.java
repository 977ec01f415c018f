package com.instabug.library;

import java.util.HashMap;
import java.util.Map;

/**
 * Data structure to hold placeholder text value against placeholder keys
 */
public class PlaceholderMap {
    public final Map<InstabugCustomTextPlaceHolder.Key, String> placeholderText = new HashMap<>();
}
