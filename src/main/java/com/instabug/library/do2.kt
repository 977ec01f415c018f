package com.instabug.library

/** The order options sheet's presenter (io2). */
interface do2
