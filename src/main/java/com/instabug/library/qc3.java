package com.instabug.library;

/** Presenter contract of the SSD table screen (SSDFragment); its presenter is dd3. */
public interface qc3 {
}
