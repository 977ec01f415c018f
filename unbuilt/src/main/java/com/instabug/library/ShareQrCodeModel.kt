/*
 * Generates a QR code bitmap for a text on the helper's coroutine scope and publishes the outcome
 * through a LiveData, which QrCodeShareContract exposes read-only. Loading is set synchronously
 * before the coroutine is launched, and the result is set later from inside it.
 */
package com.instabug.library

import androidx.lifecycle.ViewModel

import android.graphics.Bitmap
import androidx.lifecycle.LiveData
import kotlinx.coroutines.launch
import com.instabug.library.DataResource

class ShareQrCodeModel(
    val coroutineHelper: CoroutineHelper,
    val qrCodeGenerator: QrCodeGenerator,
    liveDataFactory: LiveDataFactory
) : ViewModel(), QrCodeShareContract {

    var qrCodeLiveData = liveDataFactory.createLiveData<Bitmap>()

    override val qrCodeLiveDataValue: LiveData<DataResource<Bitmap>>
        get() = qrCodeLiveData

    override fun generateCustomizedQrCode(text: String, size: Int) {
        qrCodeLiveData.setLoading()
        coroutineHelper.scope.launch {
            Logger.debug("BUSINESS", "Generate QR code for: $text")
            val bitmap = qrCodeGenerator.generate(text, size)
            val generate = bitmap?.let {
                qrCodeGenerator.generateCustomizedBitmap(it).also { customized ->
                    qrCodeLiveData.setSuccess(customized)
                }
            }

            // generate is null when either generator step returns null; in that case an error with
            // no cause replaces the loading state.
            if (generate == null) {
                qrCodeLiveData.setError(null)
            }
        }
    }

}
