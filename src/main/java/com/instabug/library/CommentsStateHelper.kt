package com.instabug.library

import androidx.lifecycle.MutableLiveData
import javax.inject.Inject
import javax.inject.Singleton

/** Tells screens and the socket service that comments changed (true: reload them). */
@Singleton
class CommentsStateHelper @Inject constructor() {
    @JvmField
    val commentsState = MutableLiveData<Boolean>()
}
