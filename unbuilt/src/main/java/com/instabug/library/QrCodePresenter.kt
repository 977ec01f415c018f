/*
 * Measures the on-screen QR code image and passes its width, together with the share URL, to the
 * share actions. observeQrCodeSize reads the width at once if the image is laid out with no layout
 * pending. Otherwise it registers a layout change listener that supplies the width later. A
 * missing or blank URL skips the update. The view must be a ShareQrCodeFragment whose view already
 * exists.
 */
package com.instabug.library

import com.google.android.material.imageview.ShapeableImageView
import com.eltara.k.common.app.isNotNullOrBlank
import com.eltara.k.common.share.ShareQrCodeFragment
import com.eltara.k.customer.standalone.R

class QrCodePresenter(
    private val presenter: ShareActions?,
    private val view: QrCodeView,
    private val appHelper: AppHelper,
    private val settings: QrCodeSettings?,
    private val shareData: ShareData?,
) : QrCodeContract {
    companion object {
        // Nanoseconds between now and the timestamp the awaited call resumes with
        suspend fun waitAndMeasureDelay(qrCodePresenter: QrCodePresenter): Long {
            val start = System.nanoTime()
            return NanoClock.awaitNanoTime() - start
        }
    }

    override fun observeQrCodeSize() {
        val onSizeCalculated: (size: Int) -> Unit = { size ->
            shareData?.shareUrl?.also { data ->
                if (data.isNotNullOrBlank()) {
                    // Requires a non-null presenter whenever a non-blank share URL is present.
                    presenter!!.updateQrCodeSize(data, size)
                }
            }
        }

        (view as ShareQrCodeFragment).requireView()
            .findViewById<ShapeableImageView>(R.id.qrCode)
            .apply {
                // A pending layout request means the width may still change, so the listener waits
                // for the next layout.
                when (isLaidOut && !isLayoutRequested) {
                    true -> onSizeCalculated(width)

                    else -> addOnLayoutChangeListener(
                        LayoutChangeListener(
                            this,
                            onSizeCalculated
                        )
                    )
                }
            }
    }
}
