package com.instabug.library;

/**
 * An interface that exposes one method to tell whether an object is enabled.
 */
public interface EnabledCheck extends OrderListItem2 {

    /**
     * @return Whether or not the current object is enabled.
     */
    boolean isEnabled();
}
