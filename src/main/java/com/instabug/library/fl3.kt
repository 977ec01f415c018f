package com.instabug.library

/** The sign-in screen's presenter: keeps the screen it serves. */
class fl3(@JvmField val a: lk3) : kk3
