/*
 * Sends the SDK's HTTP requests on one shared background thread and posts each outcome to the main
 * thread. Requests from all instances therefore run in submission order, and callbacks never run
 * on the worker. doRequest resolves the URL, queues execute, and turns a status outside 2xx into a
 * failure. execute opens the connection, writes a file or JSON body when one is needed, and reads
 * the response or error stream into a string.
 */
package com.instabug.library.networkv2;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

import com.instabug.library.Instabug;
import com.instabug.library.R;
import com.instabug.library.networkv2.request.Request;
import com.instabug.library.util.InstabugSDKLogger;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs the SDK's requests one at a time off the main thread and reports to the callbacks on the
 * main thread. The server's base URL is the "instabug.base_url" property, or the ib_base_url string.
 */
public class NetworkManager {
    public static final int REQUEST_TYPE_NORMAL = 1;
    public static final int REQUEST_TYPE_FILE = 2;

    /**
     * Static and single-threaded, so one slow request delays every later one across all
     * NetworkManager instances.
     */
    static final ExecutorService executor = Executors.newSingleThreadExecutor();
    static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static boolean isOnline(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing ConnectivityManager or no active network both count as offline.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static String getBaseUrl() {
        // A set system property wins over the ib_base_url resource.
        String url = System.getProperty("instabug.base_url");
        return url != null ? url : Instabug.getApplicationContext().getString(R.string.ib_base_url);
    }

    /** A response outside 2xx fails with an IOException naming the code. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public void doRequest(String feature, int type, Request request, Request.Callbacks callbacks) {
        // A request's own url is used as given; otherwise endpoint is appended to the base URL
        // with no separator added.
        String url = request.url != null ? request.url : getBaseUrl() + request.endpoint;
        executor.execute(() -> {
            try {
                RequestResponse response = execute(url, type, request);
                InstabugSDKLogger.v(feature, request.method + " " + url + " -> " + response.responseCode);
                // Integer division groups the codes: 204 / 100 is 2 and passes, while 302 / 100 is
                // 3 and fails, so a redirect left unfollowed counts as a failure.
                if (response.responseCode / 100 != 2) {
                    throw new IOException("Request failed with code " + response.responseCode + ": " + response.responseBody);
                }
                mainHandler.post(() -> callbacks.onSucceeded(response));
            } catch (Exception e) {
                // Any exception, whether the status IOException, an I/O error or a JSONException
                // from the body, reaches onFailed on the main thread; each request posts exactly
                // one callback.
                mainHandler.post(() -> callbacks.onFailed(e));
            }
        });
    }

    static RequestResponse execute(String url, int type, Request request) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            connection.setRequestMethod(request.method);
            // String.valueOf sends a null token as the text "null" instead of throwing.
            connection.setRequestProperty("IBG-APP-TOKEN", String.valueOf(Instabug.getAppToken()));
            byte[] body = null;
            // A file upload needs both the file type and a file; without either, the request falls
            // through to the JSON rules below.
            if (type == REQUEST_TYPE_FILE && request.fileToUpload != null) {
                connection.setRequestProperty("Content-Type", "application/octet-stream");
                // The whole file is read into memory before sending.
                body = Files.readAllBytes(request.fileToUpload.toPath());
            } else if (!request.method.equals("GET")) {
                connection.setRequestProperty("Content-Type", "application/json");
                body = request.getRequestBody().getBytes(StandardCharsets.UTF_8);
            }
            if (body != null) {
                // setDoOutput has to come before getOutputStream; try-with-resources closes the
                // stream before the response is read.
                connection.setDoOutput(true);
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(body);
                }
            }
            // This sends the request if it has not been sent yet and blocks until the status line
            // arrives.
            int code = connection.getResponseCode();
            // getErrorStream can return null when the server sent no body; the null check below
            // then yields an empty body.
            InputStream in = code / 100 == 2 ? connection.getInputStream() : connection.getErrorStream();
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            if (in != null) {
                try (InputStream stream = in) {
                    byte[] buffer = new byte[8192];
                    for (int n; (n = stream.read(buffer)) > 0; ) bytes.write(buffer, 0, n);
                }
            }
            // The body is decoded as UTF-8, whatever charset the server declared.
            return new RequestResponse(code, bytes.toString("UTF-8"));
        } finally {
            // Runs even when writing or reading throws, so the connection is released on every
            // path.
            connection.disconnect();
        }
    }
}
