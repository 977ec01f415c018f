/*
 * Passes to registry.i an OkHttpUrlLoader factory, built on app.q.get(), for loading jc1 as
 * InputStream. The application context must be a bb3, or the cast throws.
 */
package com.eltara.k.common.app.api.retrofit

import android.content.Context
import com.bumptech.glide.Glide
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader
import com.instabug.library.bb3
import com.instabug.library.fa
import com.instabug.library.jc1
import com.instabug.library.o53
import java.io.InputStream

class OkHttpLibraryGlideModule : fa() {
    override fun a(context: Context, glide: Glide, registry: o53) {
        val app = context.applicationContext as bb3
        registry.i(jc1::class.java, InputStream::class.java,
                OkHttpUrlLoader.Factory(app.q.get()))
    }
}
