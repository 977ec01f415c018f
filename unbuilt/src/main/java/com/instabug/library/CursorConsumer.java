/*
 * Packs six unrelated per-item operations into one Consumer2. Each constructor fixes kind and
 * stores a target and an extra argument of the matching type, and accept casts both back according
 * to kind. Most kinds take a Cursor row from a SQLite query and read its first column. Kind 2
 * takes a document key, and kind 5 ignores the value and schedules work on an executor. Effects
 * land in the objects passed in, such as a counter array, a result map or a compiled statement.
 */
package com.instabug.library;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import java.util.Map;
import java.util.Objects;

public final class CursorConsumer implements Consumer2 {
    public final Object target;
    public final Object extra;
    public final int kind;

    public CursorConsumer(PathIndex.Filter target, SQLiteStatement extra) {
        this.kind = 2;
        this.target = target;
        this.extra = extra;
    }

    public CursorConsumer(StreamController target, TaskExecutor extra) {
        this.kind = 5;
        this.target = target;
        this.extra = extra;
    }

    /**
     * The array's first slot serves as a counter that case 0 raises by one for each removed
     * document.
     */
    public CursorConsumer(LruReferenceStore target, int[] extra) {
        this.kind = 0;
        this.target = target;
        this.extra = extra;
    }

    public CursorConsumer(DocumentDecoder target, Map extra) {
        this.kind = 1;
        this.target = target;
        this.extra = extra;
    }

    public CursorConsumer(MutationQueue target, String extra) {
        this.kind = 3;
        this.target = target;
        this.extra = extra;
    }

    public CursorConsumer(TargetDecoder target, Consumer2 extra) {
        this.kind = 4;
        this.target = target;
        this.extra = extra;
    }

    // kind selects which of the wrapped operations is applied to the value
    @Override
    public final void accept(Object value) {
        switch (this.kind) {
            case 0: {
                LruReferenceStore referenceStore = (LruReferenceStore) this.target;
                int[] removedCount = (int[]) this.extra;
                Cursor cursor = (Cursor) value;
                Objects.requireNonNull(referenceStore);
                boolean inUse = false;
                // Column 0 holds the encoded document path.
                DocumentKey documentKey = TextChecks.decodePath(cursor.getString(0));
                DocumentEntry documentEntry = new DocumentEntry(documentKey);
                // A pinned reference keeps the document, and in that case the database is not
                // queried.
                if (referenceStore.pinnedReferences.contains(documentEntry)) {
                    inUse = true;
                } else {
                    SQLiteDatabase database = referenceStore.persistence.database;
                    Object[] bindArgs = {TextChecks.encodePath(documentEntry.path)};
                    BindArgsCursorFactory cursorFactory = new BindArgsCursorFactory(bindArgs);
                    Cursor mutationCursor = null;
                    try {
                        // Any row in document_mutations for this path means a pending mutation
                        // still uses the document.
                        mutationCursor = database.rawQueryWithFactory(cursorFactory, "SELECT 1 FROM document_mutations WHERE path = ?", null, null);
                        if (mutationCursor.moveToFirst()) {
                            inUse = true;
                        }
                    } finally {
                        // The cursor is closed in finally so it is released even if the query or
                        // moveToFirst throws.
                        if (mutationCursor != null) {
                            mutationCursor.close();
                        }
                    }
                }
                // Only documents that are neither pinned nor referenced by a mutation are removed,
                // both from the cache and from target 0. For example, three unused rows raise
                // removedCount[0] by 3.
                if (!inUse) {
                    removedCount[0] = removedCount[0] + 1;
                    referenceStore.persistence.documentCache.remove(documentEntry);
                    SqlitePersistenceStore persistence = referenceStore.persistence;
                    Object[] deleteArgs = {TextChecks.encodePath(documentEntry.path)};
                    persistence.database.execSQL("DELETE FROM target_documents WHERE path = ? AND target_id = 0", deleteArgs);
                    return;
                }
                return;
            }
            case 1: {
                DocumentDecoder documentDecoder = (DocumentDecoder) this.target;
                Map map = (Map) this.extra;
                Cursor cursor = (Cursor) value;
                Objects.requireNonNull(documentDecoder);
                // Column 0 holds the serialized document, and a later row with the same key
                // replaces the earlier map entry.
                DecodedDocument document = documentDecoder.decode(cursor.getBlob(0));
                map.put(document.key, document);
                return;
            }
            case 2: {
                PathIndex.Filter filter = (PathIndex.Filter) this.target;
                SQLiteStatement statement = (SQLiteStatement) this.extra;
                DocumentKey documentKey = (DocumentKey) value;
                if (filter.accepts(documentKey)) {
                    String lastSegment = documentKey.getLastSegment();
                    DocumentKey parent = (DocumentKey) documentKey.getParent();
                    // The statement is reused across calls, so old bindings are cleared first. The
                    // last segment is then bound to parameter 1 and the encoded parent path to
                    // parameter 2. Keys the filter rejects are skipped.
                    statement.clearBindings();
                    statement.bindString(1, lastSegment);
                    statement.bindString(2, TextChecks.encodePath(parent));
                    statement.execute();
                    return;
                }
                return;
            }
            case 3: {
                MutationQueue mutationQueue = (MutationQueue) this.target;
                String uid = (String) this.extra;
                Cursor cursor = (Cursor) value;
                Objects.requireNonNull(mutationQueue);
                int batchId = cursor.getInt(0);
                // A new statement is compiled for each row.
                SQLiteStatement compileStatement = mutationQueue.database.compileStatement("DELETE FROM mutations WHERE uid = ? AND batch_id = ?");
                compileStatement.bindString(1, uid);
                compileStatement.bindLong(2, batchId);
                // The batch row must have existed: zero deleted rows fails the check, with the uid
                // and batch id in the message.
                StateChecks.check(compileStatement.executeUpdateDelete() != 0, "Mutatiohn batch (%s, %d) did not exist", uid, batchId);
                // Runs after the batch delete and removes the document links for the same uid and
                // batch.
                mutationQueue.database.execSQL("DELETE FROM document_mutations WHERE uid = ? AND batch_id = ?", new Object[]{uid, Integer.valueOf(batchId)});
                return;
            }
            case 4: {
                TargetDecoder targetDecoder = (TargetDecoder) this.target;
                Cursor cursor = (Cursor) value;
                ((Consumer2) this.extra).accept(targetDecoder.decodeTarget(cursor.getBlob(0)));
                return;
            }
            // Reached for kind 5 and for any other unlisted kind; the consumed value is ignored.
            default: {
                StreamController streamController = (StreamController) this.target;
                TaskExecutor taskExecutor = (TaskExecutor) this.extra;
                Objects.requireNonNull(streamController);
                DispatchRunnable dispatchRunnable = new DispatchRunnable(streamController);
                // Each call schedules one new dispatch for the stream controller through the task
                // executor.
                taskExecutor.execute(new TaskWrapper(dispatchRunnable));
                return;
            }
        }
    }
}
