/*
 * Gives static access to Glide: callers get a RequestManager tied to a context's or view's
 * lifecycle and build their own load requests on it.
 */
package com.instabug.library

import android.content.Context
import android.view.View
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager

/**
 * Loads the app's images (spotlight icons, ticket signatures) through Glide.
 */
class ImageLoader {
    companion object {
        @JvmStatic
        fun with(context: Context): RequestManager = Glide.with(context)

        @JvmStatic
        fun with(view: View): RequestManager = Glide.with(view)
    }
}
