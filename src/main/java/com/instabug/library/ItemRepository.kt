/*
 * Requests access to a report and delivers the outcome through LiveData. getReportLiveData returns
 * its LiveData at once, marked as loading, and then launches fetchPayloadReport on the IO scope.
 * The fetch builds the request form from whichever identifiers were given and runs the Retrofit
 * call on the IO context. Any exception becomes a NetworkFailureResult.
 */
package com.instabug.library

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.LiveData
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.Call

public class ItemRepository(
  private val reportService: ReportAccessApi,
  private val coroutineHelper: CoroutineHelper,
  private val liveDataFactory: LiveDataFactory
) {
  private suspend fun fetchPayloadReport(
    payloadID: String?,
    orderItemID: String?,
    orderID: String?,
    orderIDs: List<String>?,
    renderFormat: ExportFormat
  ): ReportAccess {
    val form: ReportPayload = ReportPayload()
    val reportForm: PayloadReportForm = PayloadReportForm()
    reportForm.payload_id = payloadID
    reportForm.order_item_id = orderItemID
    reportForm.order_id = orderID
    reportForm.order_ids = orderIDs
    reportForm.render_format = renderFormat
    form.payload_report_form = reportForm
    val response: Call<ReportAccessResponse> = reportService.requestReportAccess(form)
    // execute() blocks the calling thread, so it runs on the IO context. Retrofit's body() is null
    // for a non-success response.
    val reportAccess: ReportAccessResponse? = withContext(coroutineHelper.ioContext()) {
      response.execute().body()
    }
    // A null body makes the !! throw, and the catch in getReportLiveData turns that into a failure
    // result.
    return ReportAccess(reportAccess!!)
  }

  public fun getReportLiveData(
    payloadID: String? = null,
    orderItemID: String? = null,
    orderID: String? = null,
    orderIDs: List<String>? = null,
    renderFormat: ExportFormat = ExportFormat.PDF
  ): LiveData<DataResource<ReportAccess>> {
    val liveData: MutableLiveData<DataResource<ReportAccess>> = liveDataFactory.resultSingle<ReportAccess>()
    // Loading is posted before the launch, so observers see it before any result.
    liveData.postLoading()
    coroutineHelper.ioScope().launch {
      try {
        val link: ReportAccess = fetchPayloadReport(payloadID, orderItemID, orderID, orderIDs, renderFormat)
        liveData.postResult(ResourceSuccess(link))
      } catch (e: Exception) {
        liveData.postResult(NetworkFailureResult<ReportAccess>(e, null))
      }
    }
    return liveData
  }
}
