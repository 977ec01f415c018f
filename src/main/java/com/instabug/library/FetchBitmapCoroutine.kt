/*
 * Loads an image URI through Glide as a bitmap and pushes the result into the producer's channel,
 * so a callbackFlow or channelFlow can expose the load as a stream. A ready resource is sent as
 * is. A cleared load sends its placeholder converted to a bitmap, or null when there is none. The
 * function then suspends until the channel closes and clears the Glide target.
 */
package com.instabug.library

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import androidx.core.graphics.drawable.toBitmap
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.target.CustomTarget
import com.eltara.k.common.app.dpToPx
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

internal suspend fun ProducerScope<Bitmap?>.fetchBitmap(context: Context, uri: String) {
    val target = Glide.with(context)
        .asBitmap()
        .load(uri)
        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
        .into(object : CustomTarget<Bitmap>() {
            override fun onResourceReady(resource: Bitmap, transition: com.bumptech.glide.request.transition.Transition<in Bitmap>?) {
                trySend(resource)
            }

            override fun onLoadCleared(placeholder: Drawable?) {
                val bitmap = placeholder?.let {
                    // Drawables with no intrinsic size report -1, so each side falls back to
                    // context.dpToPx(100).
                    val w = it.intrinsicWidth.takeIf { w -> w > 0 } ?: context.dpToPx(100).toInt()
                    val h = it.intrinsicHeight.takeIf { h -> h > 0 } ?: context.dpToPx(100).toInt()

                    it.toBitmap(w, h)
                }

                trySend(bitmap)
            }
        })

    awaitClose {
        Glide.with(context).clear(target)
    }
}
