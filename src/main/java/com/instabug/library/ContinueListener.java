/*
 * Implementations tell the two outcomes apart only by which method is called; neither method gets
 * an argument.
 */
package com.instabug.library;

/**
 * The dialogs' cancel / continue listener ("OnContinueListener", zg2 under its short name): the dialog frame's
 * cancel button and a back or outside cancel call a, its continue button calls b.
 */
public interface ContinueListener {
    void a();

    void b();
}
