/*
 * Contract for any type that exposes a title and a subtitle string.
 */
package com.instabug.library;

public interface LabeledText {
    String getSubtitle();

    String getTitle();
}
