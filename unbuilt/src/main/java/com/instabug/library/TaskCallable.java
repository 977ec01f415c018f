/*
 * One Callable that performs one of three tasks, chosen by the constructor and kept in taskType.
 * Type 0 reads the app record for an app id from the service host's manager. Type 1 returns the
 * app instance id for an AppMetadata only if analytics storage consent is granted. Type 2 wraps a
 * remote config key in a named function. target and argument are stored as Object and cast in call
 * according to taskType.
 */
package com.instabug.library;

import java.util.Objects;
import java.util.concurrent.Callable;

public final class TaskCallable implements Callable {
	public final Object argument;

	public final Object target;
    /**
     * 0, 1 or 2, fixed by the chosen constructor; call dispatches on it.
     */
    public final int taskType;

	public TaskCallable(MeasurementServiceHost serviceHost, String appId) {
		this.taskType = 0;
		target = serviceHost;
		argument = appId;
	}

	@Override
	public final Object call() {
		// Type 2 is handled by the default branch, so any value other than 0 or 1 would also reach
		// it.
		switch (this.taskType) {

			case 0: {
				MeasurementServiceHost serviceHost = (MeasurementServiceHost) this.target;
				// The manager is made ready before its dataStore is read and checked for
				// initialization.
				serviceHost.manager.ensureReady();
				AnalyticsDataStore dataStore = serviceHost.manager.dataStore;
				MeasurementManager.checkInitialized(dataStore);
				return dataStore.readAppRecord((String) this.argument);
			}

			case 1: {
				String appInstanceId;
				MeasurementManager manager = (MeasurementManager) this.target;
				String appId = ((AppMetadata) this.argument).appId;
				// A null appId throws NullPointerException with the message "null reference".
				Objects.requireNonNull(appId, "null reference");
				// Both the stored consent for the app and the consentSettings carried by the
				// metadata must grant analytics storage; if either denies it, the warning is
				// logged and null is returned.
				if (manager.getConsent(appId).isAnalyticsStorageGranted()) {
					if (ConsentState.fromString(((AppMetadata) this.argument).consentSettings).isAnalyticsStorageGranted()) {
						appInstanceId = ((MeasurementManager) this.target).getAppRecord((AppMetadata) this.argument).getAppInstanceId();
						return appInstanceId;
					}
				}

				((MeasurementManager) this.target).getLogger().warning.log("Analytics storage consent denied. Returning null app instance id");
				appInstanceId = null;

				return appInstanceId;
			}

			default: {
				RemoteConfigProvider provider = (RemoteConfigProvider) target;
				String key = (String) argument;

				// Returns a function object without calling it; the provider and key are only
				// captured for later use.
				return new NamedFunction("internal.remoteConfig", new RemoteConfigFunction(provider, key));
			}
		}
	}

	public TaskCallable(RemoteConfigProvider provider, String key) {
		this.taskType = 2;
		target = provider;
		argument = key;
	}

	public TaskCallable(MeasurementManager manager, AppMetadata appMetadata) {
		this.taskType = 1;
		target = manager;
		argument = appMetadata;
	}
}
