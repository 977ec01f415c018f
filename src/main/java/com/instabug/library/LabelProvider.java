/*
 * Supplies a name, a description, a label key and its default label.
 */
package com.instabug.library;

public interface LabelProvider {

    String getName();

    String getDescription();

    String getLabelKey();

    String getDefaultLabel();

}
