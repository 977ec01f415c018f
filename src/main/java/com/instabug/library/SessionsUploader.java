/*
 * Runs three blocking steps on the calling thread. First it waits for the syncer, then it inserts
 * this run's session, then it reads every session row whose sync_status is 1 into an id list and a
 * JSON array. Only a non-empty batch is posted. The success callback later marks those same ids as
 * synced through a separate orchestrator action.
 */
package com.instabug.library;

import android.database.Cursor;

import com.instabug.library.internal.orchestrator.ActionsOrchestrator;
import com.instabug.library.internal.storage.cache.db.DatabaseManager;
import com.instabug.library.internal.storage.cache.db.SQLiteDatabaseWrapper;
import com.instabug.library.model.session.SessionLocalEntity;
import com.instabug.library.networkv2.NetworkManager;
import com.instabug.library.networkv2.RequestResponse;
import com.instabug.library.networkv2.request.Request;
import com.instabug.library.networkv2.request.RequestParameter;
import com.instabug.library.util.InstabugSDKLogger;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;

/**
 * The SDK's sessions on its start (on the orchestrator thread): the sessions of earlier runs become ready to
 * sync ({@link SessionSyncer}), this run's session is kept ({@link SessionLocalEntitySource}), and the ready
 * ones are sent to the server (POST /sessions), each then marked synced ({@link StringToObservableMapper}).
 */
public final class SessionsUploader {
    private SessionsUploader() {
    }

    @SuppressWarnings("unchecked")
    public static void start() throws Exception {
        SessionSyncer syncer = new SessionSyncer();
        // Holds this thread until the syncer finishes, so the query below sees the rows it
        // changed. An error the syncer ends with is thrown out of start.
        syncer.createSyncCompletable().blockingAwait();
        Observable.create(new SessionLocalEntitySource(new SessionInfo())).subscribe(SessionLocalEntity::insert);

        List<String> ids = new ArrayList<>();
        JSONArray sessions = new JSONArray();
        SQLiteDatabaseWrapper db = DatabaseManager.getInstance().openDatabase();
        // Column 0 is session_id and column 1 is uuid, following the projection order.
        // Try-with-resources closes the cursor before the finally block closes the database.
        try (Cursor cursor = db.query("session_table", new String[]{"session_id", "uuid"}, "sync_status = ?", new String[]{"1"})) {
            while (cursor.moveToNext()) {
                ids.add(cursor.getString(0));
                // Each row becomes one entry such as {"id": "s1", "uuid": "u1"}, and ids keeps the
                // same order as the array.
                sessions.put(new JSONObject().put("id", cursor.getString(0)).put("uuid", cursor.getString(1)));
            }
        } finally {
            db.close();
        }
        // When no row matches, no request is made.
        if (ids.isEmpty()) return;
        Request request = new Request.Builder().endpoint("/sessions").method("POST")
                .addParameter(new RequestParameter<>("sessions", sessions)).build();
        new NetworkManager().doRequest("CORE", NetworkManager.REQUEST_TYPE_NORMAL, request, new Request.Callbacks<RequestResponse, Throwable>() {
            @Override
            public void onSucceeded(RequestResponse response) {
                // Marking runs as a separate orchestrator action rather than on the network
                // callback's thread. It uses the same syncer that prepared the rows, and an error
                // there is thrown from blockingAwait inside that action.
                ActionsOrchestrator.obtainOrchestrator().addWorkerThreadAction(() ->
                        Observable.fromIterable(ids).flatMapCompletable(new StringToObservableMapper(syncer)).blockingAwait()).orchestrate();
            }

            @Override
            public void onFailed(Throwable error) {
                // The rows are not marked, so their sync_status stays as it was read here.
                InstabugSDKLogger.e("SessionsUploader", "sessions sync failed: " + error.getMessage());
            }
        });
    }
}
