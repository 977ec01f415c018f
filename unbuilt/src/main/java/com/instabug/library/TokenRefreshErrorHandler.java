/*
 * Serves two kinds of owner through one Object field. Built with a TokenRefreshManager, it
 * reschedules the token refresh after a refresh failure; built with an ItemHolder, it copies that
 * holder's parcel items. Each method casts owner to its own type, so calling the other method
 * throws ClassCastException.
 */
package com.instabug.library;

import java.util.ArrayList;
import java.util.List;

public final class TokenRefreshErrorHandler implements FailureListener {
  public final Object owner;

  public TokenRefreshErrorHandler(TokenRefreshManager TokenRefreshManager) {
    this.owner = TokenRefreshManager;
  }

  public TokenRefreshErrorHandler(ItemHolder ItemHolder) {
    this.owner = ItemHolder;
  }

  @Override public void onFailure(Exception e) {
    // Other exception types are ignored.
    if (e instanceof RefreshException) {
      TagLogger tagLogger = RefreshScheduler.LOG;
      Object debugMessage = "Failure to refresh token; scheduling refresh after failure";
      tagLogger.debug((String) debugMessage);
      RefreshScheduler scheduler = (RefreshScheduler) ((TokenRefreshManager) owner).scheduler;
      // Doubles the delay up to 960 seconds; any other value restarts at 30.
      switch ((int) scheduler.backoff) {
        case 30:
        case 60:
        case 120:
        case 240:
        case 480:
          // Example: 480 becomes 960, which then stays 960 on each later failure.
          scheduler.backoff = scheduler.backoff + scheduler.backoff;
          break;
        case 960:
          scheduler.backoff = 960;
          break;
        default:
          scheduler.backoff = 30;
          break;
      }
      long currentTimeMillis = System.currentTimeMillis();
      // An absolute time in epoch milliseconds; the delay posted below is the same backoff in
      // milliseconds.
      scheduler.scheduledAt = scheduler.backoff * 1000 + currentTimeMillis;
      long l = scheduler.scheduledAt;
      tagLogger.debug(new StringBuilder(43).append("Scheduling refresh for ").append(l).toString());
      scheduler.handler.postDelayed(scheduler.refreshRunnable, scheduler.backoff * 1000);
    }
  }

  public List<ItemListEntry> getItems() {
    List<ItemListEntry> localList = new ArrayList<ItemListEntry>();
    ItemListParcel itemListParcel = ((ItemHolder) owner).itemList;
    // A missing item list gives an empty result rather than null.
    if (itemListParcel != null) {
      for (ParcelItem localItem : itemListParcel.items) {
        localList.add(localItem);
      }
    }
    return localList;
  }


}
