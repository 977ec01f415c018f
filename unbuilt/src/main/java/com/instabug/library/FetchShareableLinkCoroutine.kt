/*
 * Runs the repository's shareable-link fetch and passes its value to pendingResult via setResult;
 * any Exception is logged under "BUSINESS" and posted to pendingResult as an error instead.
 */
package com.instabug.library

internal suspend fun FetchShareableLinkCoroutine(
    pendingResult: a82<DataResource<ReportAccess>>,
    repository: ReportRepository,
    reportId: String,
    reportType: String,
    shareOption: String,
    recipients: List<String>,
    request: ShareRequest
) {
    try {
        pendingResult.setResult(
            repository.fetchShareableLink(reportId, reportType, shareOption, recipients, request)
        )
    } catch (e: Exception) {
        Logger.error("BUSINESS", e)
        pendingResult.postError(e)
    }
}
