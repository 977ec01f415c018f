package com.instabug.library;

import retrofit2.Call;

public interface ReportAccessApi {

    @jr2("v1/report/access")
    Call<ReportAccessResponse> requestReportAccess(@jk ReportPayload reportPayload);
}
