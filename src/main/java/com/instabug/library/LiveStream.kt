package com.instabug.library

/** A live value whose every posted item counts (a stream of events rather than a state). */
open class LiveStream<T> : MutableLiveValue<T>()
