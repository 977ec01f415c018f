package com.instabug.library

/** The order form's logistics step's presenter, as its screen holds it ([h80]). */
interface l70
