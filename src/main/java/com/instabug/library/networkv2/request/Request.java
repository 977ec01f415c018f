/*
 * Describes one SDK HTTP request, built with Builder and read by NetworkManager. The method
 * defaults to GET, parameters are kept in insertion order, and getRequestBody folds them into one
 * JSON object when the request is sent. Callbacks is the listener that NetworkManager calls on the
 * main thread.
 */
package com.instabug.library.networkv2.request;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/** A request to the SDK's server: an endpoint below the base URL (or a whole URL), a JSON body or a file. */
public class Request {
    public final String endpoint;
    public final String url;
    public final String method;
    public final List<RequestParameter<?>> parameters;
    public final File fileToUpload;

    /** Results of a request, delivered on the main thread. */
    public interface Callbacks<T, E> {
        void onSucceeded(T response);

        void onFailed(E error);
    }

    /**
     * Package-private, so code outside this package gets a Request only through Builder.build.
     */
    Request(Builder builder) {
        endpoint = builder.endpoint;
        url = builder.url;
        method = builder.method;
        // The request keeps the builder's own list, not a copy, so parameters added to the builder
        // after build also appear in the built request.
        parameters = builder.parameters;
        fileToUpload = builder.fileToUpload;
    }

    public String getRequestBody() throws JSONException {
        JSONObject body = new JSONObject();
        for (RequestParameter<?> parameter : parameters) {
            // A repeated key overwrites the earlier value, so the last parameter with that key
            // wins; a null value drops the key, as org.json's put does.
            body.put(parameter.key, parameter.value);
        }
        return body.toString();
    }

    public static class Builder {
        String endpoint;
        String url;
        /**
         * Stays GET unless method is called, and a GET is sent without a body.
         */
        String method = "GET";
        final List<RequestParameter<?>> parameters = new ArrayList<>();
        File fileToUpload;

        public Builder endpoint(String endpoint) {
            this.endpoint = endpoint;
            return this;
        }

        public Builder url(String url) {
            this.url = url;
            return this;
        }

        public Builder method(String method) {
            this.method = method;
            return this;
        }

        public Builder addParameter(RequestParameter<?> parameter) {
            parameters.add(parameter);
            return this;
        }

        public Builder fileToUpload(File file) {
            this.fileToUpload = file;
            return this;
        }

        public Builder hasUuid(boolean hasUuid) {
            return this;
        }

        public Builder shorten(boolean shorten) {
            return this;
        }

        public Builder disableDefaultParameters(boolean disable) {
            return this;
        }

        public Request build() {
            return new Request(this);
        }
    }
}
