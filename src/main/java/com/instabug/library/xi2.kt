package com.instabug.library

/**
 * The app's order collection helper (one instance, shared by the drawer screens and the socket
 * service). The drawer only holds it; its members come with their callers (CustomerSocketService).
 */
class xi2
