/*
 * Keeps one Socket.IO client connection for the lifetime of an Android service and manages which
 * server rooms it listens to. onCreate injects dependencies, registers with the process lifecycle,
 * builds the socket against SocketBaseUrl with the path /api/socket.io/, attaches the connection
 * listeners and connects; onDestroy disconnects and unregisters. Subscriptions for orders,
 * payloads and vehicles are kept in read-only sets that are replaced on every change, and each
 * change emits subscribe or unsubscribe with a room name derived from the ID. Subclasses supply
 * the binder, the suspend handlers for orders and payloads, and the start and stop of
 * subscriptions. When the socket could not be built it stays null and every emit or listener call
 * is skipped.
 */
package com.eltara.k.common.socket;

import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.util.Log;

import androidx.lifecycle.ProcessLifecycleOwner;

import androidx.work.WorkManager;

import com.instabug.library.SocketBaseUrl;
import com.instabug.library.BaseService;
import com.instabug.library.CommentsStateHelper;
import com.instabug.library.ConnectErrorHandler;
import kotlin.collections.SetsKt;
import kotlin.coroutines.Continuation;
import com.instabug.library.CoroutineHelper;
import com.instabug.library.DisconnectHandler;
import com.instabug.library.GsonParser;
import kotlin.jvm.internal.Intrinsics;
import com.instabug.library.Logger;
import com.instabug.library.Order;
import com.instabug.library.OrderRepository;
import com.instabug.library.PayloadApiObject;
import com.instabug.library.PayloadRepository;
import com.instabug.library.SocketCallbacks;
import com.instabug.library.SocketEventListener;
import com.instabug.library.TransportErrorListener;
import kotlin.Unit;
import com.instabug.library.UserRepository;

import io.socket.client.IO;
import io.socket.client.Socket;
import io.socket.emitter.Emitter;

import dagger.android.AndroidInjection;

import java.net.URISyntaxException;
import java.util.Arrays;
import java.util.Set;

import javax.inject.Inject;

public abstract class SocketService extends BaseService implements SocketCallbacks {
   public static final int defaultFlags;

    /**
     * Set in onCreate and onStartCommand, cleared in onDestroy; it does not reflect whether the
     * socket is connected.
     */
    public boolean running;
    /**
     * Filled by AndroidInjection.inject in onCreate; the getters below throw until then.
     */
    @Inject public OrderRepository orderRepository;
    @Inject public PayloadRepository payloadRepository;
    @Inject public UserRepository userRepository;
    @Inject public GsonParser gson;
    @Inject public CoroutineHelper coroutineHelper;
    @Inject public CommentsStateHelper commentsStateHelper;
    @Inject public WorkManager tracker;
    /**
     * Null before onCreate and whenever the base URL could not be parsed.
     */
    public Socket socket;
    /**
     * Each set is replaced by a new one from SetsKt.plus or minus and never changed in place.
     */
    public Set<String> subscribedSites;
    public Set<String> subscribedRooms;
    public Set<String> subscribedVehicles;
    public Set<String> subscribedOrders;
    public Set<String> subscribedPayloads;
    /**
     * Kept as fields so the same listener objects stay available for registration and removal.
     */
    public final Emitter.Listener onConnectListener;
    public final Emitter.Listener connectErrorListener;
    public final Emitter.Listener connectTimeoutListener;
    public final Emitter.Listener reconnectListener;
    public final Emitter.Listener disconnectListener;
    public final Emitter.Listener transportListener;
    public final Emitter.Listener locationListener;
    public final Emitter.Listener orderListener;
    public final Emitter.Listener payloadListener;

    static {
      defaultFlags = 0;
   }

    public SocketService() {
        // One empty set is shared by all five fields, which works because no set is mutated in
        // place.
        Set<String> empty = SetsKt.emptySet();
        subscribedSites = empty;
        subscribedRooms = empty;
        subscribedVehicles = empty;
        subscribedOrders = empty;
        subscribedPayloads = empty;
        // The integer passed to SocketEventListener tells apart the six events this one class
        // handles.
        onConnectListener = new SocketEventListener(this, 0);
        connectErrorListener = ConnectErrorHandler.INSTANCE;
        connectTimeoutListener = new SocketEventListener(this, 1);
        reconnectListener = new SocketEventListener(this, 2);
        disconnectListener = DisconnectHandler.INSTANCE;
        transportListener = TransportErrorListener.INSTANCE;
        locationListener = new SocketEventListener(this, 3);
        orderListener = new SocketEventListener(this, 4);
        payloadListener = new SocketEventListener(this, 5);
    }

    public final void logParseError(Exception e, Object[] args) {
        // The extra arguments go into the message log, then the exception is logged separately.
        Logger.error("BUSINESS", "error parsing json data from socketService:", Arrays.copyOf(args, args.length));
        Logger.errorWithThrowable("BUSINESS", e);
    }

    public abstract SocketBinder<?> createBinder();

    /**
     * Compiled form of a Kotlin suspend function: it returns the result or a suspension marker and
     * resumes through the continuation.
     */
    public abstract Object handleOrder(Order order, Continuation<? super Unit> continuation);

    public abstract Object handlePayload(PayloadApiObject payload, Continuation<? super Unit> continuation);

   public abstract void startSubscriptions();

   public abstract void stopSubscriptions();

    public final void unsubscribePayload(String payloadId) {
      Intrinsics.checkNotNullParameter(payloadId, "payloadId");
     // An ID that is not subscribed is ignored and nothing is emitted.
     if (subscribedPayloads.contains(payloadId)) {
         subscribedPayloads = SetsKt.minus(subscribedPayloads, payloadId);
         // For payload ID p1 the room is payload_p1_v1.
         unsubscribeRoom(payloadRoom(payloadId));
      }

   }

    public final void unsubscribeRoom(String roomId) {
      // Logged before the socket check, so the log line appears even when nothing is sent.
      Object[] args = new Object[]{roomId};
      Logger.info("SOCKET", "unsubscribe from room ", args);

        Socket currentSocket = this.socket;
        if (currentSocket != null) {
            currentSocket.emit("unsubscribe", roomId);
        }
    }

    /**
     * Uses once, so the listener is removed after its first event; returns the socket, or null
     * without one.
     */
    public final Emitter attachListener(String eventName, Emitter.Listener callback) {
      Intrinsics.checkNotNullParameter(callback, "callback");
      Emitter registry = this.socket;
      if (registry == null) {
         registry = null;
      } else {
         registry.once(eventName, callback);
      }
      return registry;
   }

   public final String vehicleRoom(String vehicleId) {
      return Intrinsics.stringPlus("vehicle_", vehicleId);
   }

    public final void unsubscribeOrder(String orderId) {
      Intrinsics.checkNotNullParameter(orderId, "orderId");
     if (subscribedOrders.contains(orderId)) {
         subscribedOrders = SetsKt.minus(subscribedOrders, orderId);
         unsubscribeRoom(orderRoom(orderId));
      }

   }

    public final void unsubscribeVehicle(String vehicleId) {
      Intrinsics.checkNotNullParameter(vehicleId, "vehicleId");
      if (subscribedVehicles.contains(vehicleId)) {
         subscribedVehicles = SetsKt.minus(subscribedVehicles, vehicleId);
         // This room has its own prefix, so vehicle 42 leaves vehicle_location_for_customer_42
         // rather than vehicleRoom's vehicle_42.
         unsubscribeRoom(Intrinsics.stringPlus("vehicle_location_for_customer_", vehicleId));
      }

   }

    /**
     * Returns true only for an ID not yet in the set. The set is updated even when there is no
     * socket, so the ID then counts as subscribed and a repeat call returns false.
     */
    public final boolean subscribeOrder(String orderId) {
      Intrinsics.checkNotNullParameter(orderId, "orderId");
     if (!subscribedOrders.contains(orderId)) {
         subscribedOrders = SetsKt.plus(subscribedOrders, orderId);
         subscribeRoom(orderRoom(orderId));
         return true;
      } else {
         return false;
      }
   }

   public final String orderRoom(String orderId) {
      // For order 123 the room is order_123_v1.
      return "order_" + orderId + "_v1";
   }

   public final boolean subscribePayload(String payloadId) {
      Intrinsics.checkNotNullParameter(payloadId, "payloadId");
     if (!subscribedPayloads.contains(payloadId)) {
         subscribedPayloads = SetsKt.plus(subscribedPayloads, payloadId);
         subscribeRoom(payloadRoom(payloadId));
         return true;
      } else {
         return false;
      }
   }

    public final void subscribeRoom(String roomId) {
      Intrinsics.checkNotNullParameter(roomId, "room");
      Object[] args = new Object[]{roomId};
      Logger.info("SOCKET", "subscribe to room ", args);

        Socket currentSocket = this.socket;
        if (currentSocket != null) {
            currentSocket.emit("subscribe", roomId);
        }
    }

   public final String payloadRoom(String payloadId) {
      return "payload_" + payloadId + "_v1";
   }

   public final String siteRoom(String siteId) {
      // Site 7 becomes site_7_v1.
      return "site_" + siteId + "_v1";
   }

   @Override
   public IBinder onBind(Intent intent) {
      Intrinsics.checkNotNullParameter(intent, "intent");
      // Runs the inherited lifecycle dispatcher's bind hook before the binder is returned.
      lifecycleDispatcher.onServicePreSuperOnBind();
      Logger.debug("SOCKET", "onBind");
      // Each bind asks the subclass for a binder.
      return createBinder();
   }

    @Override
    public void onCreate() {
        super.onCreate();
        // Injection follows super.onCreate and precedes any use of the injected fields.
        AndroidInjection.inject(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
        IO.Options options = new IO.Options();
        // forceNew gives this service its own connection manager instead of a shared one, and
        // reconnection lets the client retry after the connection drops.
        options.forceNew = true;
        options.reconnection = true;
        // The format yields /api/socket.io/.
        String path = String.format("/%s%s", Arrays.copyOf(new Object[]{"api/", "socket.io/"}, 2));
        Intrinsics.checkNotNullExpressionValue(path, "format(format, *args)");

        options.path = path;

        Socket connectedSocket;
        try {
            // An unparseable base URL throws URISyntaxException; it is logged, the socket stays
            // null and creation carries on without a connection.
            connectedSocket = IO.socket(SocketBaseUrl.get(), options);
        } catch (URISyntaxException e) {
            Logger.errorWithThrowable("SOCKET", e, "ERROR CONNECTING - URI");
            connectedSocket = null;
        }

        this.socket = connectedSocket;
        Logger.debug("SOCKET", "SocketService created");
        // Listeners are attached before connect so no early connection event is missed.
        registerListener("connect_error", connectErrorListener);
        registerListener("connect_timeout", connectTimeoutListener);
        registerListener("connect", onConnectListener);
        registerListener("reconnect", reconnectListener);
        registerListener("disconnect", disconnectListener);
        registerListener("transport", transportListener);


        Socket currentSocket = this.socket;
        if (currentSocket != null) {
            // Connecting runs off the calling thread (the client's event thread).
            currentSocket.connect();
        }
        // Marked running even when no socket exists.
        running = true;
    }

   @Override
   public void onDestroy() {
      super.onDestroy();
      Log.d("SOCKET", "SocketService destroyed");
      boolean connected = false;
      Socket currentSocket = this.socket;
      if (currentSocket != null) {
         // Disconnect is requested for any socket, connected or still connecting, so retries stop.
         connected = currentSocket.connected();
      }

      if (connected || currentSocket != null) {
         currentSocket = this.socket;
         if (currentSocket != null) {
            currentSocket.disconnect();
         }
      }
      // Matches the addObserver in onCreate.
      ProcessLifecycleOwner.get().getLifecycle().removeObserver(this);
      running = false;
   }

    public final UserRepository getUserRepository() {
        UserRepository repository = this.userRepository;
        if (repository == null) {
            Intrinsics.throwUninitializedPropertyAccessException("userRepository");
            throw null;
        }
        return repository;
    }

    @Override
    public void onRebind(Intent intent) {
        Logger.debug("SOCKET", "onRebind");
        super.onRebind(intent);
    }

    public final OrderRepository getOrderRepository() {
        OrderRepository repository = this.orderRepository;
        if (repository == null) {
            Intrinsics.throwUninitializedPropertyAccessException("orderRepository");
            throw null;
        }
        return repository;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        super.onStartCommand(intent, flags, startId);
        if (!running) {
            this.running = true;
        }
        // 1 is START_STICKY: after the process is killed the system recreates the service and may
        // call onStartCommand with a null intent.
        return 1;
    }

    @Override
    public boolean onUnbind(Intent intent) {
        Logger.debug("SOCKET", "onUnbind");
        // Returning true asks the system to call onRebind when clients bind again after all of
        // them have unbound.
        return true;
    }

    /**
     * Unlike attachListener, on keeps the listener until it is removed with unregisterListener.
     */
    public final Emitter registerListener(String event, Emitter.Listener callback) {
        Intrinsics.checkNotNullParameter(callback, "callback");
        Emitter registry = this.socket;
        if (registry == null) {
            registry = null;
        } else {
            registry.on(event, callback);
        }
        return registry;
    }

    public final CommentsStateHelper getCommentsStateHelper() {
        CommentsStateHelper helper = this.commentsStateHelper;
        if (helper == null) {
            Intrinsics.throwUninitializedPropertyAccessException("commentsStateHelper");
            throw null;
        }
        return helper;
    }

    public final CoroutineHelper getCoroutineHelper() {
        CoroutineHelper helper = this.coroutineHelper;
        if (helper == null) {
            Intrinsics.throwUninitializedPropertyAccessException("coroutineHelper");
            throw null;
        }
        return helper;
    }

    public final GsonParser getGson() {
        GsonParser parser = this.gson;
        if (parser == null) {
            Intrinsics.throwUninitializedPropertyAccessException("gson");
            throw null;
        }
        return parser;
    }

    /** Removes a listener added by registerListener; skipped without a socket. */
    public final Emitter unregisterListener(String event, Emitter.Listener callback) {
        Emitter registry = this.socket;
        // off returns the socket; without a socket the call returns null.
        return registry == null ? null : registry.off(event, callback);
    }

    /**
     * Inner class, so each binder holds a reference to the service that created it.
     */
    public abstract class SocketBinder<T extends SocketService> extends Binder {
        /** The bound service itself, for its clients in this process. */
        @SuppressWarnings("unchecked")
        public T getService() {
            // Unchecked cast: a caller choosing a T other than the service's actual class gets
            // ClassCastException where the result is used.
            return (T) SocketService.this;
        }
    }
}
