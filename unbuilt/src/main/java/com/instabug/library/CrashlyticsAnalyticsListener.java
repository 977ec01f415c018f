package com.instabug.library;

import android.os.Bundle;
import android.util.Log;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/** Logs events through the analytics connector and briefly waits for the app exception callback. */
public class CrashlyticsAnalyticsListener implements AnalyticsEventLogger, AnalyticsEventListener {

  public final AnalyticsConnector analyticsConnector;
  public CountDownLatch awaitLatch;

  public final Object lock = new Object();

  public CrashlyticsAnalyticsListener(
      final AnalyticsConnector analyticsConnector,
      final int timeout,
      final TimeUnit timeUnit
  ) {
    this.analyticsConnector = analyticsConnector;
  }

  @Override
  public void logEvent(String name, Bundle params) {
    // The lock lets only one logEvent wait at a time, so only one latch is pending.
    synchronized (lock) {
      final CrashlyticsLogger logger = CrashlyticsLogger.INSTANCE;
      logger.debug("Logging event " + name + " to Firebase Analytics with params " + params);
      // The latch is created before logging, so an "_ae" callback that arrives during api.logEvent
      // still counts.
      awaitLatch = new CountDownLatch(1);

      // Log the event so that the analytics listener gets called back.
      AnalyticsApi api = (AnalyticsApi) analyticsConnector.api;
      api.logEvent("clx", name, params);

      logger.debug("Awaiting app exception callback from Analytics...");
      try {
        // Waits at most 500 ms and then carries on whether or not the callback came.
        if (awaitLatch.await(500, TimeUnit.MILLISECONDS)) {
          logger.debug("App exception callback received from Analytics listener.");
        } else {
          logger.error("Timeout exceeded while awaiting app exception callback from Analytics listener.");
        }
      } catch (InterruptedException e) {
        Log.e(
            "FirebaseCrashlytics",
            "Interrupted while awaiting app exception callback from Analytics listener.",
            null
        );

        // If the thread is interrupted, we continue and won't consider the app exception bit
        // successfully set.
      }

      // Cleared so that "_ae" events arriving when nobody is waiting are ignored.
      awaitLatch = null;
    }
  }

  @Override
  public void onEvent(String origin, Bundle extras) {
    // An "_ae" event releases the logger that is waiting for it.
    final CountDownLatch latch = awaitLatch;
    if (latch == null) {
      return;
    }

    // Only the "_ae" origin releases the waiter; every other event is ignored.
    if (("_ae").equals(origin)) {
      latch.countDown();
    }
  }
}
