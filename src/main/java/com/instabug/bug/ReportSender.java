/*
 * send turns the report's JSON into request parameters and posts them. On success it reads the new
 * id from the response, registers it with Replies.trackReport, and starts sendAttachments at index
 * 0. sendAttachments uploads one file per call and calls itself from the upload's success callback
 * with the next index, so uploads run strictly one after another. Any JSON error or failed request
 * goes to the caller's onFailed and stops the chain; uploads already made are left as they are.
 */
package com.instabug.bug;

import android.content.Context;
import android.net.Uri;

import com.instabug.chat.Replies;
import com.instabug.library.model.Attachment;
import com.instabug.library.model.Report;
import com.instabug.library.networkv2.NetworkManager;
import com.instabug.library.networkv2.RequestResponse;
import com.instabug.library.networkv2.request.Request;
import com.instabug.library.networkv2.request.RequestParameter;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;

/**
 * Sends a report: the report itself to /bugs, then its attachments one by one to
 * /bugs/{id}/attachments. The report counts as sent when the last attachment is kept.
 */
public class ReportSender {
    final NetworkManager networkManager = new NetworkManager();

    public void send(Context context, Report report, Request.Callbacks<String, Throwable> callbacks) {
        Request.Builder builder = new Request.Builder().endpoint("/bugs").method("POST");
        try {
            JSONObject json = report.toJson();
            // Each top-level key becomes one parameter, with its value passed as it is.
            for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
                String key = keys.next();
                builder.addParameter(new RequestParameter<>(key, json.get(key)));
            }
        } catch (JSONException e) {
            // A JSON error is reported before any request is made.
            callbacks.onFailed(e);
            return;
        }
        networkManager.doRequest("BUG", NetworkManager.REQUEST_TYPE_NORMAL, builder.build(), new Request.Callbacks<RequestResponse, Throwable>() {
            @Override
            public void onSucceeded(RequestResponse response) {
                try {
                    // A body without a string id throws here and reports failure, even though the
                    // POST itself succeeded.
                    String id = new JSONObject(response.getResponseBody()).getString("id");
                    Replies.trackReport(context, id);
                    sendAttachments(report, id, 0, callbacks);
                } catch (JSONException e) {
                    callbacks.onFailed(e);
                }
            }

            @Override
            public void onFailed(Throwable error) {
                callbacks.onFailed(error);
            }
        });
    }

    void sendAttachments(Report report, String id, int index, Request.Callbacks<String, Throwable> callbacks) {
        // This is the end case. With no attachments, index 0 equals size 0 and success is reported
        // at once. With three attachments, the calls for 0, 1 and 2 upload, and the call for 3
        // reports success with the report id.
        if (index == report.attachments.size()) {
            callbacks.onSucceeded(id);
            return;
        }
        Attachment attachment = report.attachments.get(index);
        // The name and type are URL-encoded, so spaces or an ampersand in a file name stay inside
        // the query value.
        Request request = new Request.Builder()
                .endpoint("/bugs/" + id + "/attachments?name=" + Uri.encode(attachment.getName()) + "&type=" + Uri.encode(attachment.type.name()))
                .method("POST").fileToUpload(attachment.file).build();
        networkManager.doRequest("BUG", NetworkManager.REQUEST_TYPE_FILE, request, new Request.Callbacks<RequestResponse, Throwable>() {
            @Override
            public void onSucceeded(RequestResponse response) {
                // Only a successful upload moves on to the next index.
                sendAttachments(report, id, index + 1, callbacks);
            }

            @Override
            public void onFailed(Throwable error) {
                callbacks.onFailed(error);
            }
        });
    }
}
