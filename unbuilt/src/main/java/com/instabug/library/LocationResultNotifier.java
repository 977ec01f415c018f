/*
 * Delivers one stored LocationResult to a listener through the ListenerHolder notifier contract,
 * casting the listener to LocationResultListener.
 */
package com.instabug.library;

import com.google.android.gms.common.api.internal.ListenerHolder;
import com.google.android.gms.location.LocationResult;

public final class LocationResultNotifier implements ListenerHolder.Notifier {

	public final LocationResult locationResult;

	public LocationResultNotifier(LocationResult result) {
		locationResult = result;
	}

	@Override
	public final void notifyListener(Object listener) {
		((LocationResultListener) listener).onLocationResult(locationResult);
	}

	/**
	 * A failed notification is ignored; nothing is retried or logged.
	 */
	@Override
	public final void onNotifyListenerFailed() {
	}
}
