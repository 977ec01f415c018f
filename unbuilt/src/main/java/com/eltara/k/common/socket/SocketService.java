package com.eltara.k.common.socket;

import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.instabug.library.AppInitializer;
import com.instabug.library.BaseService;
import com.instabug.library.CommentsStateHelper;
import com.instabug.library.ConnectErrorHandler;
import com.instabug.library.ConnectRunnable;
import kotlin.coroutines.Continuation;
import com.instabug.library.CoroutineHelper;
import com.instabug.library.DisconnectHandler;
import com.instabug.library.DisconnectRunnable;
import com.instabug.library.EmptySet;
import com.instabug.library.ExecutorHelper;
import com.instabug.library.FormatKt;
import com.instabug.library.GsonParser;
import kotlin.jvm.internal.Intrinsics;
import com.instabug.library.LogEvent;
import com.instabug.library.Logger;
import com.instabug.library.ObserverDispatcher;
import com.instabug.library.Order;
import com.instabug.library.OrderRepository;
import com.instabug.library.PayloadApiObject;
import com.instabug.library.PayloadRepository;
import com.instabug.library.SetKt;
import com.instabug.library.Socket;
import com.instabug.library.SocketCallbacks;
import com.instabug.library.SocketEventListener;
import com.instabug.library.SocketEventRegistry;
import com.instabug.library.SocketFactory;
import com.instabug.library.TransportHandler;
import kotlin.Unit;
import com.instabug.library.UserRepository;
import com.instabug.library.VehicleViewModel;
import com.instabug.library.WorkManager;

import java.net.URISyntaxException;
import java.util.Arrays;
import java.util.Set;

/**
 * Keeps one socket connection and tracks room subscriptions for sites, rooms, vehicles, orders and
 * payloads.
 */
public abstract class SocketService extends BaseService implements SocketCallbacks {
   public static final int defaultFlags;

    public boolean running;
    public VehicleViewModel vehicleViewModel;
    public OrderRepository orderRepository;
    public PayloadRepository payloadRepository;
    public UserRepository userRepository;
    public GsonParser gson;
    public CoroutineHelper coroutineHelper;
    public CommentsStateHelper commentsStateHelper;
    public WorkManager tracker;
    public Socket socket;
    /**
     * Subscription sets are replaced, never mutated, with plus/minus copies, so a reader holding
     * an old set keeps a stable snapshot.
     */
    public Set<String> subscribedSites;
    public Set<String> subscribedRooms;
    public Set<String> subscribedVehicles;
    public Set<String> subscribedOrders;
    public Set<String> subscribedPayloads;
    public final SocketEventRegistry.Listener onConnectListener;
    public final SocketEventRegistry.Listener connectErrorListener;
    public final SocketEventRegistry.Listener connectTimeoutListener;
    public final SocketEventRegistry.Listener reconnectListener;
    public final SocketEventRegistry.Listener disconnectListener;
    public final SocketEventRegistry.Listener transportListener;
    public final SocketEventRegistry.Listener locationListener;
    public final SocketEventRegistry.Listener orderListener;
    public final SocketEventRegistry.Listener payloadListener;

    static {
      defaultFlags = 0;
   }

    public SocketService() {
        // All sets start as the shared empty set, which is why they are only ever replaced and not
        // added to in place.
        EmptySet empty = EmptySet.INSTANCE;
        subscribedSites = empty;
        subscribedRooms = empty;
        subscribedVehicles = empty;
        subscribedOrders = empty;
        subscribedPayloads = empty;
        // The integer picks which callback this listener dispatches; each event gets a distinct
        // value.
        onConnectListener = new SocketEventListener(this, 0);
        connectErrorListener = ConnectErrorHandler.INSTANCE;
        connectTimeoutListener = new SocketEventListener(this, 1);
        reconnectListener = new SocketEventListener(this, 2);
        disconnectListener = DisconnectHandler.INSTANCE;
        transportListener = TransportHandler.INSTANCE;
        locationListener = new SocketEventListener(this, 3);
        orderListener = new SocketEventListener(this, 4);
        payloadListener = new SocketEventListener(this, 5);
    }

    public final void logParseError(Exception e, Object[] args) {
        Logger.logError("BUSINESS", "error parsing json data from socketService:", Arrays.copyOf(args, args.length));
        Logger.logException("BUSINESS", e);
    }

    public abstract SocketBinder<?> createBinder();

    public abstract Object handleOrder(Order order, Continuation<? super Unit> continuation);

    public abstract Object handlePayload(PayloadApiObject payload, Continuation<? super Unit> continuation);

   public abstract void startSubscriptions();

   public abstract void stopSubscriptions();

    /**
     * Only ids currently held cause an unsubscribe emit, so repeated calls are no-ops.
     */
    public final void unsubscribePayload(String payloadId) {
      Intrinsics.checkNotNullParameter(payloadId, "payloadId");
     if (subscribedPayloads.contains(payloadId)) {
         subscribedPayloads = SetKt.minus(subscribedPayloads, payloadId);
         unsubscribeRoom(payloadRoom(payloadId));
      }

   }

    public final void unsubscribeRoom(String roomId) {
      Object[] args = new Object[]{roomId};
      Logger.logEvent(new LogEvent("SOCKET", "unsubscribe from room ", args, 4));

        // With no socket, e.g. after a bad URI in onCreate, the emit is skipped and only the log
        // remains.
        Socket currentSocket = this.socket;
        if (currentSocket != null) {
            currentSocket.emit("unsubscribe", roomId);
        }
    }

    /**
     * Returns null when there is no socket, so the caller can tell the listener was not attached.
     */
    public final SocketEventRegistry attachListener(String eventName, SocketEventRegistry.Listener callback) {
      Intrinsics.checkNotNullParameter(callback, "callback");
      SocketEventRegistry registry = this.socket;
      if (registry == null) {
         registry = null;
      } else {
         registry.attach(eventName, callback);
      }
      return registry;
   }

   public final String vehicleRoom(String vehicleId) {
      return Intrinsics.stringPlus("vehicle_", vehicleId);
   }

    public final void unsubscribeOrder(String orderId) {
      Intrinsics.checkNotNullParameter(orderId, "orderId");
     if (subscribedOrders.contains(orderId)) {
         subscribedOrders = SetKt.minus(subscribedOrders, orderId);
         unsubscribeRoom(orderRoom(orderId));
      }

   }

    public final void unsubscribeVehicle(String vehicleId) {
      Intrinsics.checkNotNullParameter(vehicleId, "vehicleId");
      // The vehicle room is "vehicle_location_for_customer_" plus the id, not the name built by
      // vehicleRoom.
      if (subscribedVehicles.contains(vehicleId)) {
         subscribedVehicles = SetKt.minus(subscribedVehicles, vehicleId);
         unsubscribeRoom(Intrinsics.stringPlus("vehicle_location_for_customer_", vehicleId));
      }

   }

    /**
     * Returns true only when the id was newly added and a subscribe was emitted; false for a
     * duplicate.
     */
    public final boolean subscribeOrder(String orderId) {
      Intrinsics.checkNotNullParameter(orderId, "orderId");
     if (!subscribedOrders.contains(orderId)) {
         subscribedOrders = SetKt.plus(subscribedOrders, orderId);
         subscribeRoom(orderRoom(orderId));
         return true;
      } else {
         return false;
      }
   }

   public final String orderRoom(String orderId) {
      // For example order id "42" gives room "order_42_v1".
      return FormatKt.concat("order_", orderId, "_v1");
   }

   /**
    * Returns true only for a new id; duplicates emit nothing and return false.
    */
   public final boolean subscribePayload(String payloadId) {
      Intrinsics.checkNotNullParameter(payloadId, "payloadId");
     if (!subscribedPayloads.contains(payloadId)) {
         subscribedPayloads = SetKt.plus(subscribedPayloads, payloadId);
         subscribeRoom(payloadRoom(payloadId));
         return true;
      } else {
         return false;
      }
   }

    public final void subscribeRoom(String roomId) {
      Intrinsics.checkNotNullParameter(roomId, "room");
      Object[] args = new Object[]{roomId};
      Logger.logEvent(new LogEvent("SOCKET", "subscribe to room ", args, 4));

        Socket currentSocket = this.socket;
        if (currentSocket != null) {
            currentSocket.emit("subscribe", roomId);
        }
    }

   public final String payloadRoom(String payloadId) {
      return FormatKt.concat("payload_", payloadId, "_v1");
   }

   public final String siteRoom(String siteId) {
      return FormatKt.concat("site_", siteId, "_v1");
   }

   @Override
   public IBinder onBind(Intent intent) {
      Intrinsics.checkNotNullParameter(intent, "intent");
      // Binding moves this service's lifecycle to started so lifecycle-bound observers become
      // active.
      lifecycleDispatcher.dispatch(Lifecycle.Event.ON_START);
      Logger.log("SOCKET", "onBind");
      return createBinder();
   }

    @Override
    public void onCreate() {
        super.onCreate();
        AppInitializer.initialize(this);
        // The service observes the process lifecycle, so it must be removed again in onDestroy.
        ProcessLifecycleOwner.sInstance.mRegistry.addObserver(this);
        SocketFactory.Options options = new SocketFactory.Options();
        // forceNew makes a fresh connection instead of reusing a shared one; reconnection lets the
        // client retry after drops.
        options.forceNew = true;
        options.reconnection = true;
        // Formats to "/api/socket.io/".
        String path = String.format("/%s%s", Arrays.copyOf(new Object[]{"api/", "socket.io/"}, 2));
        Intrinsics.checkNotNullExpressionValue(path, "format(format, *args)");

        options.path = path;

        Socket connectedSocket;
        try {
            connectedSocket = SocketFactory.connect("https://terminal.backend.example/", options);
        } catch (URISyntaxException e) {
            Logger.logError("SOCKET", "ERROR CONNECTING - URI", e);
            // A malformed URI leaves the socket null; every later socket use checks for null.
            connectedSocket = null;
        }

        this.socket = connectedSocket;
        Logger.log("SOCKET", "SocketService created");
        // Listeners are registered before connecting so no early connect or error event is missed.
        registerListener("connect_error", connectErrorListener);
        registerListener("connect_timeout", connectTimeoutListener);
        registerListener("connect", onConnectListener);
        registerListener("reconnect", reconnectListener);
        registerListener("disconnect", disconnectListener);
        registerListener("transport", transportListener);


        Socket currentSocket = this.socket;
        if (currentSocket != null) {
            // Connecting runs off the calling thread.
            ExecutorHelper.execute(new ConnectRunnable(currentSocket));
        }
        running = true;
        // Observing with this service as owner ties the observer to the service lifecycle.
        getCommentsStateHelper().commentsState.observe(this, new ObserverDispatcher(this));
    }

   @Override
   public void onDestroy() {
      super.onDestroy();
      Log.d("SOCKET", "SocketService destroyed");
      boolean connected = false;
      Socket currentSocket = this.socket;
      if (currentSocket != null) {
         // Disconnect is only requested for a socket that reports itself connected.
         connected = currentSocket.connected;
      }

      if (connected) {
         currentSocket = this.socket;
         if (currentSocket != null) {
            ExecutorHelper.execute(new DisconnectRunnable(currentSocket));
         }
      }
      LifecycleRegistry registry = ProcessLifecycleOwner.sInstance.mRegistry;
      // Removing the observer must happen on the main thread, matching where it was added.
      registry.enforceMainThreadIfNeeded("removeObserver");
      registry.mObserverMap.remove(this);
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
        Logger.log("SOCKET", "onRebind");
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
        // Returns 1 so the system restarts the service after it is killed.
        return 1;
    }

    @Override
    public boolean onUnbind(Intent intent) {
        Logger.log("SOCKET", "onUnbind");
        // Returning true asks for onRebind instead of onBind when clients bind again.
        return true;
    }

    public final SocketEventRegistry registerListener(String event, SocketEventRegistry.Listener callback) {
        Intrinsics.checkNotNullParameter(callback, "callback");
        SocketEventRegistry registry = this.socket;
        if (registry == null) {
            registry = null;
        } else {
            // Unlike attachListener, this uses on(); both skip and return null without a socket.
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

    public abstract class SocketBinder<T extends SocketService> extends Binder {}
}
