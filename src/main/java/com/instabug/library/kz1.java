package com.instabug.library;

/** Presenter of the map header of the tickets screen. */
public interface kz1 {
}
