/*
 * Starts opening a message channel with the first transport in its list, or reports an error when
 * the list is empty.
 */
package com.instabug.library;

import java.util.Objects;

public class TransportOpener implements Runnable {
   public final MessageChannel transport;

   public TransportOpener(MessageChannel transport) {
      this.transport = transport;
   }

   @Override
   public void run() {
      MessageChannel transport = this.transport;
      Objects.requireNonNull(transport);
      if (transport.transports.size() == 0) {
         final MessageChannel messageChannel = this.transport;
         // The error is emitted from a task posted to EventQueue, not inside run itself.
         EventQueue.post(new Runnable() {
            @Override
            public void run() {
               messageChannel.emit("error", new ChannelException("No transports available"));
            }
         });
      } else {
         String transportName = (String)this.transport.transports.get(0);
         MessageChannel transport0 = this.transport;
         // The channel is marked OPENING before the transport is created and installed. The open
         // work then runs as a separate queued task.
         transport0.readyState = MessageChannel.ReadyState.OPENING;
         Transport transport3 = transport0.createTransport(transportName);
         MessageChannel.setTransport(this.transport, transport3);
         EventQueue.execute(new TransportOpenTask(transport3));
      }
   }
}
