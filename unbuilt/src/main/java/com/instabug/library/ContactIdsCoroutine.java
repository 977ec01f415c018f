/*
 * Kotlin suspend-lambda body that queries the device contacts provider and collects the ids of
 * contacts whose has_phone_number column equals 1, returning them in a builder marked read-only.
 * The query reads only the _id and has_phone_number columns and uses no selection, so every
 * contact row is visited. invoke builds a fresh instance for the given completion and runs
 * invokeSuspend on it directly with Unit, and create also builds a fresh instance. Each run
 * therefore holds its own state and shares only the helper.
 */
package com.instabug.library;

import android.database.Cursor;
import android.provider.ContactsContract;

import com.eltara.k.common.app.ExtensionKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.eltara.k.customer.add.ContactsHelper$getContactIds$2", f = "ContactsHelper.kt", l = {}, m = "invokeSuspend")
public final class ContactIdsCoroutine extends ContinuationImpl implements Function2 {
   public final ContactsHelper helper;

   @Override
   public Object invoke(Object p1, Object p2) {
      CoroutineScope scope = (CoroutineScope) p1;
      Continuation completion = (Continuation) p2;
      return new ContactIdsCoroutine(this.helper, completion).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      ResultChecks.throwOnFailure(result);
      Cursor cursor = this.helper.contentResolver.query(ContactsContract.Contacts.CONTENT_URI, new String[]{"_id", "has_phone_number"}, null, null, null);
      // A null cursor from the content resolver returns EmptyValues2.INSTANCE and no ids are
      // collected.
      if(cursor == null) {
         return EmptyValues2.INSTANCE;
      }
      ContactsHelper helper = this.helper;
      SetBuilder ids = new SetBuilder<>();

      while(cursor.moveToNext()) {
         Integer hasPhoneNumber = ContactsHelper.getIntOrNull(helper, cursor, "has_phone_number");
         // Rows whose flag is missing, null or any value other than 1 are skipped.
         if(hasPhoneNumber == null || hasPhoneNumber.intValue() != 1) {
            continue;
         }
         // addIfNotNull skips rows whose _id reads as null.
         ExtensionKt.addIfNotNull(ids, ContactsHelper.getStringOrNull(helper, cursor, "_id"));
      }

      cursor.close();
      // Seal the builder so the returned set is read-only.
      MapBuilder backing = ids.backing;
      backing.checkIsMutable();
      backing.isReadOnly = true;
      return ids;
   }

   public ContactIdsCoroutine(ContactsHelper helper, Continuation<? super ContactIdsCoroutine> completion) {
      super((Continuation) completion);
      this.helper = helper;
   }

   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> completion) {
      return (Continuation<Unit>) (Continuation) new ContactIdsCoroutine(this.helper, (Continuation) completion);
   }
}
