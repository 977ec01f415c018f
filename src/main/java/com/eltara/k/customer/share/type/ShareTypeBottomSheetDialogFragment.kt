/*
 * Both buttons go through withLink. It finds the ticket pager of the CustomerTicketsFragment in
 * the same fragment manager and takes the payload on its current page. It then observes that
 * payload's report LiveData and, on each success, passes the ticket title and download URL to the
 * chosen action. The link action starts the chooser and dismisses the sheet. The QR action renders
 * a bitmap off the main thread and shows it in the sheet's image.
 */
package com.eltara.k.customer.share.type

import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.app.ShareCompat
import androidx.lifecycle.lifecycleScope
import com.eltara.k.common.app.setVisible
import com.eltara.k.common.payload.ui.DaggerBottomSheetDialogFragment
import com.eltara.k.customer.payloads.details.pages.ui.CustomerTicketsFragment
import com.eltara.k.customer.standalone.R
import com.instabug.library.ApiBaseUrl
import com.instabug.library.GenerateQrCodeCoroutine
import com.instabug.library.ItemRepository
import com.instabug.library.ResourceSuccess
import com.instabug.library.TicketPagesModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The ticket screen's share sheet: how to share the shown ticket. Both ways ask the API for the ticket's report access
 * (ItemRepository, v1/report/access) and share its link v1/report/download/{access id}: handed to the system chooser, or drawn
 * as a QR code (GenerateQrCodeCoroutine, ZXing).
 */
class ShareTypeBottomSheetDialogFragment : DaggerBottomSheetDialogFragment() {
    lateinit var model: TicketPagesModel
    lateinit var reports: ItemRepository

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.dialog_fragment_share_type, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<View>(R.id.shareLink)!!.setOnClickListener { withLink { title, url -> shareSheet(title, url) } }
        view.findViewById<View>(R.id.shareQrCode)!!.setOnClickListener { withLink { _, url -> drawQrCode(url) } }
    }

    /** The shown ticket's shareable link, with the ticket's title. */
    private fun withLink(use: (String, String) -> Unit) {
        // first() throws if no CustomerTicketsFragment is among the parent manager's fragments, so
        // the sheet only works when shown from that manager.
        val pager = parentFragmentManager.fragments.filterIsInstance<CustomerTicketsFragment>().first().getPager()
        // With no payloads yet, or a page index past them, the click does nothing.
        val payload = model.payloads.value?.getOrNull(pager.currentItem) ?: return
        val title = getString(R.string.common_shareTicketMessage_subject_singleTicket, payload.toPayloadApi().ticketReference)
        // Only ResourceSuccess results act. The path is appended to ApiBaseUrl.get() with no
        // separator added, so access id x gives the base URL followed directly by
        // v1/report/download/x.
        reports.getReportLiveData(payloadID = payload.payloadId).observe(viewLifecycleOwner) { result ->
            if (result is ResourceSuccess) use(title, ApiBaseUrl.get() + "v1/report/download/" + result.value.accessId)
        }
    }

    private fun shareSheet(title: String, url: String) {
        // The shared text carries the title and the link on two lines; the title also serves as
        // the chooser title and the subject.
        ShareCompat.IntentBuilder(requireActivity()).setType("text/plain").setChooserTitle(title).setText("$title\n$url")
            .setSubject(title).startChooser()
        // The sheet closes as soon as the chooser is started.
        dismiss()
    }

    private fun drawQrCode(url: String) {
        val image = requireView().findViewById<ImageView>(R.id.qrCode)!!
        // Runs in the view's lifecycle scope, so the work is cancelled when the sheet's view is
        // destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            // The generator instance is cast to a suspend block so withContext can run it on the
            // Default dispatcher. Its result, which may be null, is set on the image back on the
            // main thread.
            @Suppress("UNCHECKED_CAST")
            val draw = GenerateQrCodeCoroutine(url, QR_CODE_SIZE, null) as suspend CoroutineScope.() -> Bitmap?
            image.setImageBitmap(withContext(Dispatchers.Default, draw))
            // The image is made visible only after the bitmap is set.
            image.setVisible(true)
        }
    }

    private companion object {
        const val QR_CODE_SIZE = 512
    }
}
