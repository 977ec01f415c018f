/*
 * Coroutine body that writes one payload update into a map stored in SharedPreferences under the
 * PAYLOAD_UPDATES key. It reads the stored JSON, turns it into a map through the preference
 * manager's serializer, merges the new update with any update already stored for the same key, and
 * writes the whole map back. invoke and create each build a fresh instance with the same cache,
 * key and update.
 */
package com.instabug.library;

import android.content.SharedPreferences;

import com.eltara.k.common.app.ExtensionKt;

import java.util.List;
import java.util.Objects;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.eltara.k.common.payload.offline.PayloadUpdateDiskCache$putPayload$2", f = "PayloadUpdateDiskCache.kt", l = {}, m = "invokeSuspend")
public final class PayloadPutContinuation extends SuspendLambda implements Function2 {
    public final PayloadUpdateDiskCache cache;
    public final String payloadKey;
    public final PayloadUpdate update;

    @Override
    public Object invoke(Object obj, Object obj2) {
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        Continuation continuation = (Continuation) obj2;
        PayloadPutContinuation
                continuation3 = new PayloadPutContinuation(this.cache, this.payloadKey, this.update, continuation);
        Unit unit = Unit.INSTANCE;
        // Runs the body at once on the calling thread with Unit as the resumption value. The body
        // has no suspension points, so invoke returns Unit.
        continuation3.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the value passed in holds a failure; Unit passes straight through.
        ResultKt.throwOnFailure(obj);
        PreferencesManager preferencesManager = this.cache.preferencesManager;
        StoreSpec storeSpec = PreferenceKeys.PAYLOAD_UPDATES;
        SharedPreferences sharedPreferences = preferencesManager.sharedPreferences;
        String key = storeSpec.key;
        PayloadUpdate merged = null;
        String json = sharedPreferences.getString(key, null);
        Object stored = preferencesManager.serializer.fromJson(json, PayloadUpdateMap.class);
        // When the serializer returns null, the spec's default map is used instead, so the code
        // below always has a map to read and write.
        PayloadUpdateMap payloadUpdateMap = (PayloadUpdateMap) (stored == null ? storeSpec.defaultValue : stored);
        PayloadUpdate existing = payloadUpdateMap.get(this.payloadKey);
        // Fields missing from the new update fall back to the stored one for the same key
        if (existing != null) {
            PayloadUpdateDiskCache diskCache = this.cache;
            PayloadUpdate update = this.update;
            Objects.requireNonNull(diskCache);
            // List fields are not replaced outright: each is passed with the stored list to
            // ExtensionKt.mergeByKey, with its own selector.
            List primaryItems = ExtensionKt.mergeByKey(existing.primaryItems, update.primaryItems, PrimaryItemSelector.INSTANCE);
            List secondaryItems = ExtensionKt.mergeByKey(existing.secondaryItems, update.secondaryItems, SecondaryItemSelector.INSTANCE);
            PayloadDetails newDetails = update.details;
            // For example, if the stored update has details D and active=true and the new one has
            // details null and active=false, the result keeps D and sets active to false.
            PayloadDetails details = newDetails == null ? existing.details : newDetails;
            List<PayloadEntry> newEntries = update.entries;
            List<PayloadEntry> entries = newEntries == null ? existing.entries : newEntries;
            PayloadTarget newTarget = update.target;
            PayloadTarget target = newTarget == null ? existing.target : newTarget;
            PayloadSchedule newSchedule = update.schedule;
            PayloadSchedule schedule = newSchedule == null ? existing.schedule : newSchedule;
            PayloadState newState = update.state;
            PayloadState state = newState == null ? existing.state : newState;
            Boolean newActive = update.active;
            Boolean active = newActive == null ? existing.active : newActive;
            PayloadOrigin newOrigin = update.origin;
            // origin gets the same null fallback, written inline inside the copy call.
            merged = existing.copy(primaryItems, secondaryItems, details, entries, target, schedule,
                    newOrigin == null ? existing.origin : newOrigin, active, state);
        }
        // When the key has no stored entry, the update is stored as given, nulls included.
        PayloadUpdate payloadUpdate = merged == null ? this.update : merged;
        payloadUpdateMap.put(this.payloadKey, payloadUpdate);
        // The whole map is written back under the same spec, so entries for other keys are kept
        // unchanged.
        this.cache.preferencesManager.put(storeSpec, payloadUpdateMap);
        return Unit.INSTANCE;
    }

    public PayloadPutContinuation(PayloadUpdateDiskCache diskCache, String key, PayloadUpdate update, Continuation<? super PayloadPutContinuation> continuation) {
        super(2, (Continuation) continuation);
        this.cache = diskCache;
        this.payloadKey = key;
        this.update = update;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Builds a new instance bound to the given continuation, passing all three captured values
        // through unchanged.
        return (Continuation<Unit>) (Continuation) new PayloadPutContinuation(this.cache, this.payloadKey, this.update, (Continuation) continuation);
    }
}
