package com.instabug.library

/** The sign-in screen (the activity hosting the sign-in steps), as its presenter sees it. */
interface lk3
