/*
 * Holds one shared ClientConfig, created once when the class is loaded.
 */
package com.instabug.library;

public final class ChatDefaults {

  public static final ClientConfig defaultClient = new ClientConfig(6);
}
