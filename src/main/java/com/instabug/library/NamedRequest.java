package com.instabug.library;

public class NamedRequest extends BaseRequest {

    public NamedRequest(String url, String mimeType, RequestData data) {
        super(url, mimeType);
    }


}
