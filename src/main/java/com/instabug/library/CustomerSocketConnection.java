/*
 * ServiceConnection for a bound CustomerSocketService. On connect it unwraps the service from its
 * binder, sets the connected flag and then tells the listener. On disconnect it only clears the
 * flag, so socketService still points to the last service.
 */
package com.instabug.library;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.eltara.k.customer.CustomerSocketService;

public class CustomerSocketConnection implements ServiceConnection {

    public final ConnectionListener listener;
    public boolean connected = false;

    public CustomerSocketService socketService;

    public interface ConnectionListener{
        void onSocketConnected(CustomerSocketConnection connection);
    }

    public CustomerSocketConnection(ConnectionListener listener) {
        this.listener = listener;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        Logger.verbose("UI", "socketService connected");

        // The bound service must return a CustomerSocketService.ServiceBinder, otherwise this cast
        // throws ClassCastException.
        socketService = ((CustomerSocketService.ServiceBinder) service).getService();

        // The flag is set before the listener runs, so the listener already sees connected as
        // true.
        connected = true;

        listener.onSocketConnected(this);
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        Logger.verbose("UI", "socketService disconnected");
        connected = false;
    }
}
