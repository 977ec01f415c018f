/*
 * Abstract data-access contract for stored order notifications. The methods that take a
 * Continuation are Kotlin suspend functions that write, update, fetch or delete rows. The rest
 * return Flow or LiveData streams for observing notifications, badges and badge counts. Four of
 * the badge queries take the same filter set: site ids, an allUsers switch, user ids, the
 * includeUnknownProfiles flag and a list of order states.
 */
package com.instabug.library;

import androidx.lifecycle.LiveData;

import java.util.List;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;
import org.threeten.bp.LocalDateTime;

public abstract class InAppNotificationDaoBase {
  /**
   * Seen from Java, each suspend method takes the Continuation last and returns Object, either the
   * result or the coroutine-suspended marker, so it must be driven from a coroutine.
   */
  public abstract Object upsert(
      OrderNotification orderNotification, Continuation<? super Unit> continuation);

  public abstract Object upsertAll(
      List<OrderNotification> list, Continuation<? super Unit> continuation);

  public abstract Object clearSystemNotificationIds(
      List<Integer> list, Continuation<? super Unit> continuation);

  public abstract Object deleteWithoutSystemIds(Continuation<? super Unit> continuation);

  public abstract Object updateOrderState(
      String orderId, OrderState orderState, LocalDateTime lastStateChange, String reason, Continuation<? super Unit> continuation);

  /**
   * The only Flow-based query; every other observer here returns LiveData.
   */
  public abstract Flow<List<OrderNotification>> observeActiveByOrderId(String orderId);

  public abstract LiveData<List<OrderNotification>> observeSystemNotifications();

  public abstract LiveData<List<SiteDigitalBadge>> observeSiteDigitalBadges();

  public abstract LiveData<List<SiteBadgeCount>> observeSiteBadgeCounts();

  public abstract LiveData<List<UserDigitalBadge>> observeUserDigitalBadges();

  public abstract LiveData<List<UserBadgeCount>> observeUserBadgeCounts();

  /**
   * Rows of the given sites pass when allUsers is true, their user is in userIds, or they have no
   * user and includeUnknownProfiles is true.
   */
  public abstract LiveData<List<OrderDigitalBadge>> observeDigitalBadgeOrderIds(List<String> siteIds, boolean allUsers, List<String> userIds, boolean includeUnknownProfiles, List<? extends OrderState> states);

  /**
   * Takes the same five filters, in the same order, as observeDigitalBadgeOrderIds above.
   */
  public abstract LiveData<List<OrderWithBadgeCount>> observeBadgeCountsByOrderId(List<String> siteIds, boolean allUsers, List<String> userIds, boolean includeUnknownProfiles, List<? extends OrderState> states);

  /**
   * Fetches one notification by its message id, while getByOrderId yields a list.
   */
  public abstract Object getByOrderMessageId(String orderMessageId, Continuation<? super OrderNotification> continuation);

  public abstract Object getByOrderId(String orderId, Continuation<? super List<OrderNotification>> continuation);

  public abstract LiveData<OrderWithBadgeCount> observeOrderBadgeCount(String orderId);

  /**
   * Uses the same filter parameters, in the same order, as observeDigitalBadgeOrderIds.
   */
  public abstract LiveData<List<OrderDigitalBadge>> observeOrderDigitalBadges(List<String> siteIds, boolean allUsers, List<String> userIds, boolean includeUnknownProfiles, List<? extends OrderState> states);

  /**
   * Uses the same filter parameters as observeDigitalBadgeOrderIds, but emits badge counts per
   * order.
   */
  public abstract LiveData<List<OrderWithBadgeCount>> observeOrderBadgeCounts(List<String> siteIds, boolean allUsers, List<String> userIds, boolean includeUnknownProfiles, List<? extends OrderState> states);

  public abstract Object deleteByOrderItemId(String orderItemId, Continuation<? super Unit> continuation);

  public abstract Object deleteByOrderId(String orderId, Continuation<? super Unit> continuation);

  public abstract Object deleteExpiredByStatuses(List<? extends OrderState> list, Continuation<? super Unit> continuation);
}
