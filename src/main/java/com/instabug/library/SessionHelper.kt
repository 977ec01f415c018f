package com.instabug.library

import javax.inject.Inject
import javax.inject.Singleton

/** The signed-in session, injected into BaseActivity and the token screen (no members are called). */
@Singleton
class SessionHelper @Inject constructor()
