/*
 * Binder interface, since it extends IInterface, for ten remote fetch calls, each taking its own
 * request type plus an AuthServiceCallbacks. Every method returns void, so the call itself yields
 * no result, and RemoteException signals a call that failed across the process boundary.
 */
package com.instabug.library;

import android.os.IInterface;
import android.os.RemoteException;

public interface RemoteDataService extends IInterface {

    /**
     * Every method below has the same shape: the request comes first and the callbacks second.
     */
    void fetchLink(LinkRequest linkRequest, AuthServiceCallbacks callbacks) throws RemoteException;

    void fetchSettings(SettingsRequest settingsRequest, AuthServiceCallbacks callbacks) throws RemoteException;

    void fetchDocument(DocumentRequest documentRequest, AuthServiceCallbacks callbacks) throws RemoteException;

    void fetchRules(RulesRequest rulesRequest, AuthServiceCallbacks callbacks) throws RemoteException;

    void fetchPhoneNumber(PhoneNumberRequest phoneNumberRequest, AuthServiceCallbacks callbacks) throws RemoteException;

    void fetchProfile(ProfileRequest profileRequest, AuthServiceCallbacks callbacks) throws RemoteException;

    void fetchLocation(LocationRequest locationRequest, AuthServiceCallbacks callbacks) throws RemoteException;

    void fetchNotifications(NotificationsRequest notificationsRequest, AuthServiceCallbacks callbacks) throws RemoteException;

    void fetchConfig(ConfigRequest configRequest, AuthServiceCallbacks callbacks) throws RemoteException;

    void fetchEvents(EventsRequest eventsRequest, AuthServiceCallbacks callbacks) throws RemoteException;

}
