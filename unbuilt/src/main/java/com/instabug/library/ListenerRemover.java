/*
 * Removes a registered query listener. It first mutes the listener record, then queues a removal
 * task for the query on the client's task queue.
 */
package com.instabug.library;

public class ListenerRemover implements Removable {
   public final com.google.firebase.firestore.core.j eventManager;
   public final com.google.firebase.firestore.core.u query;
   public final MutableListener<com.google.firebase.firestore.core.a0> listenerRecord;

   public ListenerRemover(
      com.google.firebase.firestore.core.j eventManager,
      com.google.firebase.firestore.core.u query,
      MutableListener<com.google.firebase.firestore.core.a0> listenerRecord
   ) {
      this.eventManager = eventManager;
      this.query = query;
      this.listenerRecord = listenerRecord;
   }

   @Override
   public void remove() {
      // The record is marked muted before the removal is queued, so it is already muted while the
      // queued task waits to run.
      this.listenerRecord.muted = true;
      com.google.firebase.firestore.core.j client = this.eventManager;
      com.google.firebase.firestore.core.u query = this.query;
      // takes the queue lock once before enqueuing the removal
      synchronized (client.c.lock) {}
      TaskQueue queue = client.c;
      // The task gets the client, the query and action code 1, wrapped in a QueuedTask. remove
      // returns without waiting for the task to run.
      queue.enqueue(new QueuedTask(new ClientTask(client, query, 1)));
   }
}
