package com.instabug.library;

public interface LabelProvider {

    String getName();

    String getDescription();

}
