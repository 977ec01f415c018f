/*
 * Holds two loosely typed slots whose meaning depends on the constructor. With a MessengerClient
 * and a Bundle, the object acts as a task continuation: then passes the task through unless it
 * succeeded with a reply holding "google.messenger", in which case the same Bundle is sent again.
 * The IBinder constructor instead stores a Messenger in primary or a CompatMessenger in secondary,
 * chosen by the binder's interface descriptor.
 */
package com.instabug.library;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Messenger;
import android.os.RemoteException;
import android.util.Log;

import java.util.Objects;

public final class MessengerTaskContinuation implements Transform {
    public final Object primary;
    public final Object secondary;

    public MessengerTaskContinuation(MessengerClient messengerClient, Bundle bundle) {
        this.primary = messengerClient;
        this.secondary = bundle;
    }

    @Override
    public Object then(Result3 task) {
        MessengerClient messengerClient = (MessengerClient) this.primary;
        Bundle bundle = (Bundle) this.secondary;
        Objects.requireNonNull(messengerClient);
        if (task.isSuccessful()) {
            Bundle response = (Bundle) task.getResult();
            // A reply carrying a messenger means the request has to be sent again
            if (response != null && response.containsKey("google.messenger")) {
                // Runnable::run makes the continuation run inline on the thread that completes the
                // send task.
                return messengerClient.send(bundle).continueWith(Runnable::run, BundleContinuation.INSTANCE);
            }
        }
        return task;
    }

    public MessengerTaskContinuation(IBinder iBinder) throws RemoteException {
        String interfaceDescriptor = iBinder.getInterfaceDescriptor();
        if ("android.os.IMessenger".equals(interfaceDescriptor)) {
            this.primary = new Messenger(iBinder);
            secondary = null;
        } else if ("com.google.android.gms.iid.IMessengerCompat".equals(interfaceDescriptor)) {
            secondary = new CompatMessenger(iBinder);
            this.primary = null;
        } else {
            String descriptor = String.valueOf(interfaceDescriptor);
            // Any other descriptor is logged and rejected with RemoteException, so no object is
            // built.
            Log.w("MessengerIpcClient", descriptor.length() != 0 ? "Invalid interface descriptor: ".concat(descriptor) : new String("Invalid interface descriptor: "));
            throw new RemoteException();
        }
    }
}
