package com.instabug.library

import javax.inject.Inject
import javax.inject.Singleton

/** State shared between screens, injected into BaseActivity (no members are called). */
@Singleton
class SharedStateHolder @Inject constructor()
