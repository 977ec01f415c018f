/*
 * Emits exactly one bitmap or null. The Glide request blocks until it finishes, so the flow runs
 * on the IO dispatcher, and any exception becomes null instead of an error.
 */
package com.instabug.library

import android.content.Context
import android.graphics.Bitmap
import com.bumptech.glide.Glide
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * The large image of an announcement's notification: the announcement's image downloaded from [imageUrl];
 * null without one, or when it can't be had ([iconType] has no image of its own).
 */
fun AnnouncementImageFlow(iconType: AnnouncementIconType, imageUrl: String?, spotlightImageHelper: Context): Flow<Bitmap?> = flow {
    emit(imageUrl?.let { runCatching { Glide.with(spotlightImageHelper).asBitmap().load(it).submit().get() }.getOrNull() })
}.flowOn(Dispatchers.IO)
