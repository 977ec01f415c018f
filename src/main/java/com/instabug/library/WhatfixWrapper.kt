package com.instabug.library

/** The app's hold on the in-app guidance SDK. */
interface WhatfixWrapper {
    /** Initialises the SDK for the app; it then follows the app's activities and fragments. */
    fun start()
}
