/*
 * Gathers per-namespace session data: enabled and disabled ids as bit sets, the largest timestamp
 * per id, and lists of timestamps per id. It turns this data into a SessionProto. recordEvent
 * folds one event into these structures, taking the id from the event's source according to its
 * kind. toProto reads the data without clearing it, but it sorts each timestamp list in place. A
 * fresh record starts enabled and empty. A restored record starts disabled, keeps the earlier
 * metrics, and seeds each timestamp list with one stored value. The namespace's TIMESTAMP_DEDUP
 * flag changes how recordEvent adds timestamps.
 */
package com.instabug.library;

import java.util.ArrayList;
import java.util.BitSet;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class SessionRecord {
   public final SettingsHolder manager;
   public String namespace;
   public boolean enabled;
   /**
    * Bit i holds the last enabled value recorded for id i; bits never set read as false.
    */
   public BitSet enabledBits;
   public BitSet disabledBits;
   /**
    * Largest maxTimestamp per id, in whole seconds; an entry only grows.
    */
   public Map<Integer, Long> timestamps;
   public Map<Integer, List<Long>> timestampLists;
   /**
    * Metrics from an earlier session. Only the restoring constructor sets this, and toProto copies
    * it as previous metrics when it is non-null.
    */
   public SessionMetrics metrics;

   public SessionRecord(SettingsHolder manager, String namespace) {
      this.manager = manager;
      this.namespace = namespace;
      this.enabled = true;
      this.enabledBits = new BitSet();
      this.disabledBits = new BitSet();
      this.timestamps = new CompactMap<>();
      this.timestampLists = new CompactMap<>();
   }

   public SessionRecord(
      SettingsHolder manager,
      String namespace,
      SessionMetrics metrics,
      BitSet enabledBits,
      BitSet disabledBits,
      Map timestamps,
      Map latestTimestamps
   ) {
      this.manager = manager;
      this.namespace = namespace;
      this.enabledBits = enabledBits;
      this.disabledBits = disabledBits;
      this.timestamps = timestamps;
      this.timestampLists = new CompactMap<>();
      // The casts require latestTimestamps to be a CompactMap, or they throw ClassCastException.
      // Each key gets a new one-element list holding its stored value.
      Iterator keys = ((MapViews.KeyView) ((CompactMap) latestTimestamps).keySet()).iterator();

      while (keys.hasNext()) {
         Integer key = (Integer) keys.next();
         ArrayList values = new ArrayList();
         values.add(((CompactMapBase) latestTimestamps).get(key));
         this.timestampLists.put(key, values);
      }

      this.enabled = false;
      this.metrics = metrics;
   }

   public final void recordEvent(EventRecord event) {
      // The cast requires a TypedEventRecord. Kind 0 takes the id from an EventFilter source, and
      // any other kind from a PropertyFilter. That id is both the bit index and the map key.
      TypedEventRecord typedEvent = (TypedEventRecord) event;
      int id;
      switch (typedEvent.kind) {
         case 0:
            id = ((EventFilter) typedEvent.source).getId();
            break;
         default:
            id = ((PropertyFilter) typedEvent.source).getId();
      }

      // A null field leaves its matching structure untouched, so one event may update any subset
      // of them.
      if (event.disabled != null) {
         this.disabledBits.set(id, event.disabled);
      }

      if (event.enabled != null) {
         this.enabledBits.set(id, event.enabled);
      }

      if (event.maxTimestamp != null) {
         Long current = this.timestamps.get(id);
         // Integer division turns milliseconds into whole seconds: 5999 gives 5. The stored value
         // is replaced only by a strictly larger one, so an equal value changes nothing.
         long seconds = event.maxTimestamp / 1000L;
         if (current == null || seconds > current) {
            this.timestamps.put(id, seconds);
         }
      }

      if (event.timestamp != null) {
         List values = this.timestampLists.get(id);
         if (values == null) {
            values = new ArrayList();
            this.timestampLists.put(id, values);
         }

         // Kind 0 appends to the existing list. Every other kind clears the list first, so it ends
         // with only this event's timestamp.
         boolean clearFirst = true;
         switch (typedEvent.kind) {
            case 0:
               clearFirst = false;
         }

         if (clearFirst) {
            values.clear();
         }

         FeatureGate.check();
         // With the flag on, an EventFilter whose shouldReset is true also clears its list. Kind 1
         // and other kinds leave reset false.
         if (this.manager.service.config.isEnabled(this.namespace, ConfigKeys.TIMESTAMP_DEDUP)) {
            boolean reset = false;
            switch (typedEvent.kind) {
               case 0:
                  reset = ((EventFilter) typedEvent.source).shouldReset();
                  break;
               case 1:
            }

            if (reset) {
               values.clear();
            }
         }

         FeatureGate.check();
         // with the flag on, each timestamp is kept only once
         if (this.manager.service.config.isEnabled(this.namespace, ConfigKeys.TIMESTAMP_DEDUP)) {
            // Example with the flag on: the list is [5] and the timestamp 5999 gives 5, already
            // present, so the method returns with the list unchanged. With the flag off, the same
            // event makes [5, 5].
            Long seconds = event.timestamp / 1000L;
            if (values.contains(seconds)) {
               return;
            }

            values.add(seconds);
         } else {
            values.add(event.timestamp / 1000L);
         }
      }
   }

   public final SessionProto toProto(int index) {
      MessageBuilder sessionBuilder = SessionProto.newBuilder();
      // This check-and-clear step comes before every setter on every builder in this method, so no
      // field is set while a builder is flagged as built.
      if (sessionBuilder.built) {
         sessionBuilder.copyOnWrite();
         sessionBuilder.built = false;
      }

      SessionProto.setIndex((SessionProto) sessionBuilder.message, index);
      boolean enabled = this.enabled;
      if (sessionBuilder.built) {
         sessionBuilder.copyOnWrite();
         sessionBuilder.built = false;
      }

      SessionProto.setEnabled((SessionProto) sessionBuilder.message, enabled);
      SessionMetrics previous = this.metrics;
      if (previous != null) {
         if (sessionBuilder.built) {
            sessionBuilder.copyOnWrite();
            sessionBuilder.built = false;
         }

         SessionProto.setPreviousMetrics((SessionProto) sessionBuilder.message, previous);
      }

      MessageBuilder metricsBuilder = SessionMetrics.newBuilder();
      List enabledList = com.google.android.gms.measurement.internal.q.C(this.enabledBits);
      if (metricsBuilder.built) {
         metricsBuilder.copyOnWrite();
         metricsBuilder.built = false;
      }

      SessionMetrics.setEnabledBits((SessionMetrics) metricsBuilder.message, enabledList);
      List disabledList = com.google.android.gms.measurement.internal.q.C(this.disabledBits);
      if (metricsBuilder.built) {
         metricsBuilder.copyOnWrite();
         metricsBuilder.built = false;
      }

      SessionMetrics.setDisabledBits((SessionMetrics) metricsBuilder.message, disabledList);
      Map timestamps = this.timestamps;
      ArrayList counts;
      // A null map leaves counts null and skips setTimestamps, and an entry with a null value is
      // left out. Each other entry becomes one EventCountProto; for example, entry 3 to 12 gives
      // index 3 and value 12.
      if (timestamps == null) {
         counts = null;
      } else {
         counts = new ArrayList(timestamps.size());
         Iterator keys = this.timestamps.keySet().iterator();

         while (keys.hasNext()) {
            Integer key = (Integer) keys.next();
            int keyValue = key;
            Long value = this.timestamps.get(key);
            if (value != null) {
               MessageBuilder countBuilder = EventCountProto.newBuilder();
               if (countBuilder.built) {
                  countBuilder.copyOnWrite();
                  countBuilder.built = false;
               }

               EventCountProto.setIndex((EventCountProto) countBuilder.message, keyValue);
               long longValue = value;
               if (countBuilder.built) {
                  countBuilder.copyOnWrite();
                  countBuilder.built = false;
               }

               EventCountProto.setValue((EventCountProto) countBuilder.message, longValue);
               counts.add((EventCountProto) countBuilder.build());
            }
         }
      }

      if (counts != null) {
         if (metricsBuilder.built) {
            metricsBuilder.copyOnWrite();
            metricsBuilder.built = false;
         }

         SessionMetrics.setTimestamps((SessionMetrics) metricsBuilder.message, counts);
      }

      List listProtos;
      // A null map gives an empty list, and setTimestampLists is still called, unlike the
      // timestamps field above.
      if (this.timestampLists == null) {
         listProtos = Collections.emptyList();
      } else {
         listProtos = new ArrayList(this.timestampLists.size());
         Iterator keys = this.timestampLists.keySet().iterator();

         while (keys.hasNext()) {
            Integer key = (Integer) keys.next();
            MessageBuilder listBuilder = TimestampListProto.newBuilder();
            int keyValue = key;
            if (listBuilder.built) {
               listBuilder.copyOnWrite();
               listBuilder.built = false;
            }

            TimestampListProto.setIndex((TimestampListProto) listBuilder.message, keyValue);
            List values = this.timestampLists.get(key);
            if (values != null) {
               // The sort reorders the record's own list, so building the proto changes stored
               // order. A key whose list is null still gets a proto that carries only its index.
               Collections.sort(values);
               if (listBuilder.built) {
                  listBuilder.copyOnWrite();
                  listBuilder.built = false;
               }

               TimestampListProto.setValues((TimestampListProto) listBuilder.message, values);
            }

            ((ArrayList) listProtos).add((TimestampListProto) listBuilder.build());
         }
      }

      if (metricsBuilder.built) {
         metricsBuilder.copyOnWrite();
         metricsBuilder.built = false;
      }

      SessionMetrics.setTimestampLists((SessionMetrics) metricsBuilder.message, listProtos);
      if (sessionBuilder.built) {
         sessionBuilder.copyOnWrite();
         sessionBuilder.built = false;
      }

      // The metrics builder is finished only after all its fields are set. Its result goes onto
      // the session builder, which is then built and returned.
      SessionProto.setMetrics((SessionProto) sessionBuilder.message, (SessionMetrics) metricsBuilder.build());
      return (SessionProto) sessionBuilder.build();
   }
}
