package com.instabug.library

/** Type of CustomerSocketService.state; nothing in the app sets or reads that field, so it has no members. */
class ol2
