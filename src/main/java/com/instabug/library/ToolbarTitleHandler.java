/*
 * Single-method callback that receives a name string.
 */
package com.instabug.library;

public interface ToolbarTitleHandler {
    void accept(String name);
}
