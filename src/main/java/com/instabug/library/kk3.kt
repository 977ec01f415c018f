package com.instabug.library

/** The sign-in screen's presenter. */
interface kk3
