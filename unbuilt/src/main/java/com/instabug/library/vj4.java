/*
 * Runs a stored query against r.a_4 and builds one tj4.b record per row. c is called on a_4 before
 * the query, l only after every row is read, and g in the outer finally. The cursor is read twice.
 * The first pass creates an empty tags list and an empty progress list for each non-null id, and
 * the maps are passed to r.b and r.a. The second pass builds each record from its row's id, state,
 * output and attempt count plus the lists found under that id.
 */
package com.instabug.library;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.concurrent.Callable;
import androidx.room.util.CursorUtil;

public class vj4 implements Callable {
    public final wj4 r;
    public final ka3 q;

    @Override
    public void finalize() {
        this.q.D();
    }

    @Override
    public Object call() throws Exception {
        // g in the outer finally runs after this even if the query or the row reading throws.
        this.r.a_4.c();
        ArrayList list;
        try {
            Cursor cursor = hd0.b(this.r.a_4, this.query(), true, null);
            try {
                // Each lookup throws if its column is missing from the result, so a query without
                // id, state, output or run_attempt_count fails before any row is read.
                int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                int stateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "state");
                int outputIndex = CursorUtil.getColumnIndexOrThrow(cursor, "output");
                int runAttemptCountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "run_attempt_count");
                sb<String, ArrayList<String>> tagsMap = new sb<>();
                sb<String, ArrayList<androidx.work.Data>> progressMap = new sb<>();
                // First pass: reserve an empty list for every id so the related rows can be attached
                while(cursor.moveToNext()) {
                    // Rows with a null id get no map entry, and duplicate ids share one list
                    // because an existing entry is kept.
                    if(!cursor.isNull(idIndex)) {
                        String key = cursor.getString(idIndex);
                        if((ArrayList<String>) tagsMap.get(key) == null) {
                            tagsMap.put(key, new ArrayList<>());
                        }
                    }
                    if(!cursor.isNull(idIndex)) {
                        String key2 = cursor.getString(idIndex);
                        if((ArrayList<androidx.work.Data>) progressMap.get(key2) == null) {
                            progressMap.put(key2, new ArrayList<>());
                        }
                    }
                }
                // Position -1 is before the first row, so the next moveToNext lands on row 0 and
                // the second loop sees every row again.
                cursor.moveToPosition(-1);
                // The maps are handed over only once every id has a list, so r.b and r.a receive
                // the complete key set.
                this.r.b(tagsMap);
                this.r.a(progressMap);
                // Sized to the row count, because exactly one record is added per row.
                list = new ArrayList<>(cursor.getCount());
                while(cursor.moveToNext()) {
                    ArrayList<String> tags;
                    // A null id, or an id with no map entry, falls back to a new empty list, so no
                    // record holds a null tags list.
                    if(!cursor.isNull(idIndex)) {
                        tags = tagsMap.get(cursor.getString(idIndex));
                    } else {
                        tags = null;
                    }
                    if(tags == null) {
                        tags = new ArrayList<>();
                    }
                    ArrayList<androidx.work.Data> progress;
                    // The progress list uses the same null-id and missing-entry fallback as tags.
                    if(!cursor.isNull(idIndex)) {
                        progress = progressMap.get(cursor.getString(idIndex));
                    } else {
                        progress = null;
                    }
                    if (progress == null) {
                        progress = new ArrayList<>();
                    }
                    tj4.b workInfo = new tj4.b();
                    workInfo.a = cursor.getString(idIndex);
                    workInfo.b = bk4.e(cursor.getInt(stateIndex));
                    // The output column's blob is decoded into a WorkManager Data object.
                    workInfo.c_3 = androidx.work.Data.fromByteArray(cursor.getBlob(outputIndex));
                    workInfo.d = cursor.getInt(runAttemptCountIndex);
                    workInfo.e = tags;
                    workInfo.f = progress;
                    list.add(workInfo);
                }
                // Reached only when every row was read without throwing; an exception skips it
                // while both finally blocks still run.
                this.r.a_4.l();
            }
            finally {
                // The cursor is closed before g runs in the outer finally.
                cursor.close();
            }
        }
        finally {
            this.r.a_4.g();
        }
        return list;
    }

    private ka3 query() {
        return this.q;
    }

    /**
     * r supplies a_4 and the b and a methods; q is the query passed to hd0.b and the object given
     * D on finalize.
     */
    public vj4(wj4 dao, ka3 query) {
        this.r = dao;
        this.q = query;
    }
}
