/*
 * Contract for a component that can be started and later stopped.
 */
package com.instabug.library;

public interface Actions {

    void start();

    void stop();
}
