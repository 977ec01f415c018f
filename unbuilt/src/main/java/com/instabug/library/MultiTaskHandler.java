/*
 * One class implements several callback interfaces, with the shared static instances told apart by
 * kind. Only apply and read switch on kind; every other method acts the same for all instances.
 * Kind 0 in apply queries transport contexts and hands the cursor to EVENT_CURSOR_PARSER, whose
 * kind 1 falls into apply's cursor-reading branch. Kind 4 in read parses a report file from JSON,
 * and the rest log, ignore their input, or return fixed results.
 */
package com.instabug.library;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Base64;
import android.util.JsonReader;

import com.google.firebase.FirebaseCommonRegistrar;
import com.eltara.k.customer.add.users.contacts.ContactsFragment;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import kotlin.jvm.internal.Intrinsics;

public final class MultiTaskHandler implements EventStore.Mapper, PendingRequestStore.ExceptionListener, AsyncResult.Callback, JsonAdapters.Factory, NameResolver, PermissionCallback, TaskContinuation {
    /**
     * Kind 1 has no case of its own, so apply treats its argument as a Cursor.
     */
    public static final MultiTaskHandler EVENT_CURSOR_PARSER = new MultiTaskHandler(1);
    public static final MultiTaskHandler KIND_2 = new MultiTaskHandler(2);
    public static final MultiTaskHandler KIND_3 = new MultiTaskHandler(3);
    public static final MultiTaskHandler KIND_4 = new MultiTaskHandler(4);
    public static final MultiTaskHandler KIND_5 = new MultiTaskHandler(5);
    public static final MultiTaskHandler KIND_6 = new MultiTaskHandler(6);
    public static final MultiTaskHandler KIND_7 = new MultiTaskHandler(7);
    public static final MultiTaskHandler KIND_8 = new MultiTaskHandler(8);
    public static final MultiTaskHandler TRANSPORT_CONTEXTS_QUERY = new MultiTaskHandler(0);
    // Selects the behaviour of the shared callback methods.
    public final int kind;

    @Override
    public void onException(Exception exc) {
        Intrinsics.checkNotNullParameter(exc, "exception");
        Logger.warnWithThrowable("BUSINESS", exc, "Failed to store initial sign up request ");
    }

    public MultiTaskHandler(int i) {
        this.kind = i;
    }

    @Override
    public Object apply(Object obj) {
        switch (this.kind) {
            case 0:
                // The argument must be an SQLiteDatabase here. The join returns each context that
                // has at least one event, once, because of distinct.
                SQLiteDatabase sQLiteDatabase = (SQLiteDatabase) obj;
                EventLogger eventLogger = EventStore.eventLogger;
                return (List) EventStore.parseCursor(sQLiteDatabase.rawQuery("SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id", new String[0]), EVENT_CURSOR_PARSER);
            // Any kind other than 0 lands here, and the argument must be a Cursor positioned
            // before its first row.
            default:
                Cursor cursor = (Cursor) obj;
                EventLogger eventLogger2 = EventStore.eventLogger;
                ArrayList arrayList = new ArrayList();
                while (cursor.moveToNext()) {
                    com.google.android.datatransport.runtime.c.a builder = com.google.android.datatransport.runtime.c.a();
                    // Columns 1 to 3 follow the SELECT order backend_name, priority, extras;
                    // column 0, the id, is not read.
                    builder.b(cursor.getString(1));
                    builder.c(PriorityCodes.fromValue(cursor.getInt(2)));
                    String string = cursor.getString(3);
                    // A null extras column stays null instead of being decoded; otherwise it is
                    // Base64-decoded with default flags.
                    byte[] extras = string == null ? null : Base64.decode(string, 0);
                    com.google.android.datatransport.runtime.b.b_2 contextBuilder = (com.google.android.datatransport.runtime.b.b_2) builder;
                    contextBuilder.b = extras;
                    arrayList.add(contextBuilder.a());
                }
                return arrayList;
        }
    }

    @Override
    public void onPermissionResult(Object obj) {
        Boolean bool = (Boolean) obj;
        PropertyRef[] propertyRefArr = ContactsFragment.bindingProperties;
        Logger.verbose("UI", Intrinsics.stringPlus("android.permission.READ_CONTACTS permission granted: ", bool));
    }

    @Override
    public Object read(JsonReader jsonReader) throws IOException {
        switch (this.kind) {
            // Expects a JSON object; names other than filename and contents are skipped, and a
            // repeated name keeps its last value.
            case 4:
                JsonDataEncoder encoder = JsonAdapters.ADAPTER;
                jsonReader.beginObject();
                String filename = null;
                byte[] contents = null;
                while (jsonReader.hasNext()) {
                    String name = jsonReader.nextName();
                    Objects.requireNonNull(name);
                    if (!name.equals("filename")) {
                        if (!name.equals("contents")) {
                            jsonReader.skipValue();
                            continue;
                        }
                        contents = Base64.decode(jsonReader.nextString(), 2);
                        Objects.requireNonNull(contents, "Null contents");
                        continue;
                    }
                    filename = jsonReader.nextString();
                    Objects.requireNonNull(filename, "Null filename");
                }
                jsonReader.endObject();
                String missing;
                // Collects the names of absent fields. Example: both absent gives "Missing
                // required properties: filename contents".
                if (filename == null) {
                    missing = " filename";
                } else {
                    missing = "";
                }
                if (contents == null) {
                    missing = StringConcat.concat(missing, " contents");
                }
                if (!missing.isEmpty()) {
                    throw new IllegalStateException(StringConcat.concat("Missing required properties:", missing));
                }
                return new ReportFile(filename, contents, null);
            default:
                // Every kind but 4 delegates to the shared JsonAdapters reader.
                return JsonAdapters.read(jsonReader);
        }
    }

    @Override
    public String resolveName(Object obj) {
        Context context = (Context) obj;
        String installerPackageName = context.getPackageManager().getInstallerPackageName(context.getPackageName());
        if (installerPackageName != null) {
            return FirebaseCommonRegistrar.a(installerPackageName);
        }
        return "";
    }

    @Override
    public PendingTask then(Object obj) {
        com.google.firebase.remoteconfig.internal.b fetched = (com.google.firebase.remoteconfig.internal.b) obj;
        return TaskResults.forResult(null);
    }

    @Override
    public void handle(ProviderHandle providerHandle) {
        AsyncResult.Callback<Object> callback = DeferredHolder.EMPTY_HANDLER;
    }
}
