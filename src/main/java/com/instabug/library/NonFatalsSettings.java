package com.instabug.library;

/** The non-fatals' settings (their last sync time is kept by SettingsManager). */
public class NonFatalsSettings {
}
