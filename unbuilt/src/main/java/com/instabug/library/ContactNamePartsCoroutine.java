/*
 * Suspend lambda that reads structured-name rows from the Android contacts provider and builds a
 * map from contact id to a pair of given-plus-middle name and family name. invoke builds a fresh
 * instance with the given continuation and runs its body at once; invokeSuspend does the query,
 * walks the cursor and returns an immutable copy of the map.
 */
package com.instabug.library;

import kotlin.coroutines.Continuation;
import kotlin.collections.MapsKt;
import kotlin.collections.CollectionsKt;
import android.database.Cursor;
import android.provider.ContactsContract;

@CoroutineDebugInfo(c = "com.eltara.k.customer.add.ContactsHelper$getNameParts$2", f = "ContactsHelper.kt", l = {}, m = "invokeSuspend")
public final class ContactNamePartsCoroutine extends SuspendLambdaBase implements TwoArgFunction {
    public final ContactsHelper contactsHelper;

    @Override
    public Object invoke(Object object, Object object2) {
        CoroutineScopeRef scope = (CoroutineScopeRef) object;
        Continuation continuation = (Continuation) object2;
        return new ContactNamePartsCoroutine(this.contactsHelper, continuation).invokeSuspend(UnitValue.INSTANCE);
    }

    public ContactNamePartsCoroutine(ContactsHelper contactsHelper, Continuation<? super ContactNamePartsCoroutine> completion) {
        super(2, (Continuation) completion);
        this.contactsHelper = contactsHelper;
    }

    @Override
    public final Continuation<UnitValue> create(Object object, Continuation<?> continuation) {
        return (Continuation<UnitValue>) (Continuation) new ContactNamePartsCoroutine(this.contactsHelper, (Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failed resume result is rethrown before any query runs.
        Ranges.rethrowFailure(result);
        // Selects rows of the StructuredName item type, whose data2, data5 and data3 columns hold
        // the given, middle and family names.
        Cursor cursor = this.contactsHelper.contentResolver.query(ContactsContract.Data.CONTENT_URI, new String[]{"contact_id", "data2", "data5", "data3"}, "mimetype = ?", new String[]{"vnd.android.cursor.item/name"}, null);
        if (cursor == null) {
            // A null cursor yields an empty map instead of failing.
            return EmptyMaps.INSTANCE;
        }
        ContactsHelper helper = this.contactsHelper;
        EntryMap contactsMap = new EntryMap<>();
        while (cursor.moveToNext()) {
            String string = ContactsHelper.getStringOrNull(helper, cursor, "contact_id");
            if (string == null) continue;
            String string2 = ContactsHelper.getStringOrNull(helper, cursor, "data2");
            String string3 = ContactsHelper.getStringOrNull(helper, cursor, "data5");
            String string4 = ContactsHelper.getStringOrNull(helper, cursor, "data3");
            if (string4 == null) {
                string4 = "";
            }
            // Null parts are dropped before joining, so given name "Ana" with no middle name gives
            // "Ana", and neither part present gives an empty string.
            String string5 = CollectionsKt.joinToString(CollectionsKt.listOfNotNull(new String[]{string2, string3}), " ", null, null, 0, null, null, 62);
            // A repeated contact id replaces the earlier pair, so the last row read wins.
            CellPair previous = (CellPair) contactsMap.put(string, new CellPair<>(string5, string4));
        }
        cursor.close();
        return MapsKt.toMap(contactsMap);
    }
}
