package com.instabug.library

/** A listener kept by BaseSocketEventListeningActivity per request code (no member is called yet). */
interface ActivityResultListener
