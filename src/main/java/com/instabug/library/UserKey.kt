package com.instabug.library

/** The signed-in user, stored in its API form (UserRepository reads it back). */
object UserKey : PreferenceKey<UserDto?>("user", null, UserDto::class.java)
