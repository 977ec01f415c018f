/*
 * Packs many small callbacks into one class, with kind choosing what apply and read do;
 * OPERATION_1 to OPERATION_10 are prebuilt instances for kinds 1 to 10. apply turns a Cursor into
 * a Long or Boolean, or an ImageRecord into UTF-8 JSON bytes, and read parses a JSON object into a
 * BinaryImage. The other methods ignore kind: they log remote config fetch results, apply a
 * ConfigApplier, and report minSdkVersion as text.
 */
package com.instabug.library;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.database.Cursor;
import android.os.Build;
import android.util.Base64;
import android.util.JsonReader;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.Objects;

public final class TaskOperation implements
        DatabaseTable.Listener,
        ComponentFactory.NameResolver,
        JsonAdapters.Factory,
        Mapper,
        FailureListener,
        SuccessListener,
        CompleteListener,
        Callback {

    public final int kind;

    public TaskOperation(int kind) {
        this.kind = kind;
    }

    @Override
    public void onFailure(Exception exception) {
        // A null exception fails here, before anything is logged.
        Intrinsics.checkNotNullParameter(exception, "exception");
        Logger.errorWithThrowable("BUSINESS", exception);
    }

    /**
     * Expects a ConfigApplier and applies it; any other result throws ClassCastException.
     */
    @Override
    public void onSuccess(Object result) {
        ((ConfigApplier) result).apply();
    }

    @Override
    public Object apply(Object obj) {
        switch (this.kind) {
            case 1:
                Cursor cursor = (Cursor) obj;
                TableColumns columns = DatabaseTable.COLUMNS;
                // Moves to the next row, normally the first row of a fresh cursor, and returns its
                // column 0 as a Long; an empty result gives 0.
                return cursor.moveToNext() ? Long.valueOf(cursor.getLong(0)) : Long.valueOf(0L);
            case 2:
                // True when at least one more row exists, so an empty result gives false.
                return Boolean.valueOf(((Cursor) obj).moveToNext());
            case 3:
            case 4:
            case 5:
            case 7:
            case 8:
            case 9:
            default:
                Cursor c = (Cursor) obj;
                int version = DatabaseVersions.VERSION;
                // This branch does not move the cursor, so the cursor must already sit on a row;
                // the long is boxed to Long.
                return c.getLong(0);

            case 6:
                ImageRecord record = (ImageRecord) obj;
                return JsonSerializer.Encoder.encode(record).getBytes(Charset.forName("UTF-8"));
        }
    }

    @Override
    public Object read(JsonReader jsonReader) throws IOException {
        switch (this.kind) {
            // Kind 4 delegates to JsonAdapters.read; every other kind parses a BinaryImage.
            case 4:
                return JsonAdapters.read(jsonReader);
            default:
                JsonTypeAdapter adapter = JsonAdapters.FACTORY;
                jsonReader.beginObject();
                Long l = null;
                Long l2 = null;
                String str = null;
                String str2 = null;
                // Keys may come in any order; unknown keys are skipped, and a repeated key keeps
                // its last value.
                while (jsonReader.hasNext()) {
                    String nextName = jsonReader.nextName();
                    Objects.requireNonNull(nextName);
                    switch (nextName) {
                        case "baseAddress":
                            l = jsonReader.nextLong();
                            break;
                        case "name":
                            String nextString = jsonReader.nextString();
                            Objects.requireNonNull(nextString, "Null name");
                            str = nextString;
                            break;
                        case "size":
                            l2 = jsonReader.nextLong();
                            break;
                        case "uuid":
                            // uuid is Base64-decoded with flags 2 and turned into text with
                            // ImageRecord.CHARSET; it is optional, so a missing uuid leaves str2
                            // null.
                            str2 = new String(Base64.decode(jsonReader.nextString(), 2), ImageRecord.CHARSET);
                            break;
                        default:
                            jsonReader.skipValue();
                            break;
                    }
                }
                jsonReader.endObject();
                // Each missing required field appends its name: with no baseAddress and no name,
                // str3 becomes " baseAddress name" and the message reads "Missing required
                // properties: baseAddress name".
                String str3 = l == null ? " baseAddress" : "";
                if (l2 == null) {
                    str3 = StringUtils.concat(str3, " size");
                }
                if (str == null) {
                    str3 = StringUtils.concat(str3, " name");
                }
                if (str3.isEmpty()) {
                    return new BinaryImage(l, l2, str, str2, null);
                }
                throw new IllegalStateException(StringUtils.concat("Missing required properties:", str3));
        }
    }

    @Override
    public String extract(Object obj) {
        ApplicationInfo applicationInfo = ((Context) obj).getApplicationInfo();
        // ApplicationInfo has minSdkVersion only from API 24, so older devices, like a null
        // ApplicationInfo, yield an empty string.
        if (applicationInfo == null || Build.VERSION.SDK_INT < 24) {
            return "";
        }
        return String.valueOf(applicationInfo.minSdkVersion);
    }

    @Override
    public void onComplete(Result3 result3) {
        Intrinsics.checkNotNullParameter(result3, "task");
        if (result3.isSuccessful()) {
            Logger.verbose("BUSINESS", "Remote config fetch succeeded");
        } else {
            Logger.error("BUSINESS", new StringBuilder("Remote config fetch failed: ").append(result3.getException()).append(". Using defaults").toString());
        }
    }

    /**
     * In apply, kinds 3 to 5 and 7 to 10 share the default branch; in read, every kind except 4
     * does.
     */
    public static final TaskOperation OPERATION_1 = new TaskOperation(1);
    public static final TaskOperation OPERATION_2 = new TaskOperation(2);
    public static final TaskOperation OPERATION_3 = new TaskOperation(3);
    public static final TaskOperation OPERATION_4 = new TaskOperation(4);
    public static final TaskOperation OPERATION_5 = new TaskOperation(5);
    public static final TaskOperation OPERATION_6 = new TaskOperation(6);
    public static final TaskOperation OPERATION_7 = new TaskOperation(7);
    public static final TaskOperation OPERATION_8 = new TaskOperation(8);
    public static final TaskOperation OPERATION_9 = new TaskOperation(9);
    public static final TaskOperation OPERATION_10 = new TaskOperation(10);
}
