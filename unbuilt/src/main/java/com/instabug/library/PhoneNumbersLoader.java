/*
 * Coroutine body that reads phone rows from the contacts provider and groups them by contact id,
 * then by an integer key, into a nested map. Both create and invoke build a fresh instance around
 * the given continuation. invoke then runs invokeSuspend directly, and that method has no
 * suspension point, so the query finishes in a single pass.
 */
package com.instabug.library;

import android.database.Cursor;
import android.provider.ContactsContract;

import com.eltara.k.common.app.ExtensionKt;

import java.util.Map;
import kotlin.Unit;
import kotlin.collections.EmptyMap;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.eltara.k.customer.add.ContactsHelper$getPhoneNumbers$2", f = "ContactsHelper.kt", l = {}, m = "invokeSuspend")
public final class PhoneNumbersLoader extends ContinuationImpl implements Function2<CoroutineScope, Continuation<? super Map<String, ? extends Map<Integer, ? extends String>>>, Object> {
    public final ContactsHelper contactsHelper;

    public PhoneNumbersLoader(ContactsHelper contactsHelper, Continuation<? super PhoneNumbersLoader> continuation) {
        super((Continuation) continuation);
        this.contactsHelper = contactsHelper;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new PhoneNumbersLoader(this.contactsHelper, (Continuation) continuation);
    }

    @Override
    public Object invoke(CoroutineScope coroutineScope, Continuation<? super Map<String, ? extends Map<Integer, ? extends String>>> continuation) {
        return new PhoneNumbersLoader(this.contactsHelper, (Continuation) continuation).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the coroutine was resumed with a failure result.
        Ranges.throwOnFailure(obj);
        Cursor query = this.contactsHelper.contentResolver.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, new String[]{"contact_id", "data4", "data2"}, null, null, null);
        // If the provider returns no cursor, the result is an empty map rather than null.
        if (query == null) {
            return EmptyMap.INSTANCE;
        }
        ContactsHelper contactsHelper = this.contactsHelper;
        MapBuilder mapBuilder = new MapBuilder<>();
        while (query.moveToNext()) {
            String stringOrNull = ContactsHelper.getStringOrNull(contactsHelper, query, "contact_id");
            // Rows without a contact id or a data4 value are skipped.
            if (stringOrNull != null) {
                String stringOrNull2 = ContactsHelper.getStringOrNull(contactsHelper, query, "data4");
                if (stringOrNull2 != null) {
                    Integer intOrNull = ContactsHelper.getIntOrNull(contactsHelper, query, "data2");
                    if (intOrNull == null) {
                        // Rows with no data2 value are filed under key 2; for example, number "x"
                        // for contact "7" lands at key 2 under "7".
                        intOrNull = 2;
                    }
                    int intValue = intOrNull.intValue();
                    Map map = (Map) mapBuilder.get(stringOrNull);
                    // The contact's current inner map, null on the first row, is combined with the
                    // new pair, and the result replaces that contact's entry.
                    mapBuilder.put(stringOrNull, ExtensionKt.plusOrMapOf(map, new CellPair<>(new Integer(intValue), stringOrNull2)));
                }
            }
        }
        // The cursor is closed before the map is built and returned.
        query.close();
        return CollectionBuilders.build(mapBuilder);
    }
}
