package com.instabug.library;

/** An element that {@link ToJsonConverter} turns into JSON; it declares no members. */
public interface ConvertibleItem {
}
