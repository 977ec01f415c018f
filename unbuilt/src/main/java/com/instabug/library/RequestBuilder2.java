/*
 * Builder for RequestRecord that starts from its default instance and offers chained setters for
 * header, title and payload. Each setter calls copyOnWrite when isBuilt is set, then clears the
 * flag, and then writes into instance.
 */
package com.instabug.library;

public final class RequestBuilder2 extends MessageBuilderBase<RequestRecord, RequestBuilder2> {
    public RequestBuilder2() {
        super(RequestRecord.getDefaultInstance());
    }

    /**
     * Once isBuilt is cleared, later setters skip the copy, so a run of edits copies at most once.
     */
    public final RequestBuilder2 setHeader(HeaderRecord header) {
        if (this.isBuilt) {
            this.copyOnWrite();
            this.isBuilt = false;
        }

        RequestRecord.applyHeader(this.instance, header);
        return this;
    }

    public final RequestBuilder2 setTitle(String title) {
        if (this.isBuilt) {
            this.copyOnWrite();
            this.isBuilt = false;
        }

        RequestRecord.applyTitle(this.instance, title);
        return this;
    }

    public final RequestBuilder2 setPayload(PayloadRecord payload) {
        if (this.isBuilt) {
            this.copyOnWrite();
            this.isBuilt = false;
        }

        RequestRecord.applyPayload(this.instance, payload);
        return this;
    }

    public RequestBuilder2(AccessMarker marker) {
        super(RequestRecord.getDefaultInstance());
    }
}
