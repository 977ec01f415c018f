package com.instabug.library

import javax.inject.Inject

/** Injected into BaseActivity (no members are called). */
class TvHolder @Inject constructor()
