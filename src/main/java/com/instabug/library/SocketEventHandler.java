/*
 * Socket.IO listener that turns one kind of incoming event into work for CustomerSocketService,
 * chosen by eventType: 0 handles a chat message, 1 a new order, and any other value an
 * announcement. Each branch parses args[0] as JSON with the service's Gson, passes any failure to
 * logParseError and stops. Otherwise it launches the follow-up work as a coroutine in the
 * service's coroutine scope, so call returns without waiting for it. The chat branch also reads
 * the current user and the observable orders to decide whether the message may be shown.
 */
package com.instabug.library;

import com.eltara.k.customer.CustomerSocketService;

import java.util.List;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;

public final class SocketEventHandler implements io.socket.emitter.Emitter.Listener {
  /**
   * Selects the branch taken in call; fixed at construction.
   */
  public final int eventType;
  public final CustomerSocketService service;

  public SocketEventHandler(CustomerSocketService customerSocketService, int i) {
    this.eventType = i;
    this.service = customerSocketService;
  }

  @Override
  public final void call(Object... args) {
    int i = this.eventType;
    CustomerSocketService customerSocketService = this.service;
    switch (i) {
      case 0:
        List<DeliveryStatus> list = CustomerSocketService.notifiableStatuses;
        Intrinsics.checkNotNullParameter(customerSocketService, "this$0");
        Logger.verbose("BUSINESS", "handle 'new chat message event', size: ", args != null ? Integer.valueOf(args.length) : null);
        ChatMessageApiObject parsedChatMessage = null;
        // Any exception while parsing, including one from an empty args array, lands in the catch
        // and drops the event.
        try {
        Object parseToType = customerSocketService.getGson().fromJson(args[0].toString(), ChatMessageApiObject.class);
            Intrinsics.checkNotNullExpressionValue(parseToType, "gson.fromJson(args[0].to…ageApiObject::class.java)");
            parsedChatMessage = (ChatMessageApiObject)parseToType;
            Logger.verbose("BUSINESS", "parsed MessageApiObject from socketEvent: ", parsedChatMessage.id);
        } catch (Exception e) {
            Intrinsics.checkNotNullExpressionValue(args, "args");
            customerSocketService.logParseError(e, args);
            return;
        }
        String str = parsedChatMessage.order_id;
     
        User user = (User)customerSocketService.getUserRepository().getUserLiveData().getValue();
        List<Permission> permissions;
        // A null user or a null permission list counts as lacking CHAT_WRITE.
        boolean canWriteChat = user != null && (permissions = user.permissions) != null && permissions.contains(Permission.CHAT_WRITE);
        // Without the chat permission, only chats of orders in an active delivery state are shown
        boolean shouldProcessChat;
        // Without the permission, a missing order_id, an order not found locally or an order with
        // a null status each drop the chat.
        if (canWriteChat) {
            shouldProcessChat = true;
        } else if (str != null) {
            Order chatOrder = customerSocketService.getOrderRepository().getObservableOrders().findById(str);
            if (chatOrder != null) {
                OrderState state = chatOrder.status;
                if (state != null) {
                    shouldProcessChat = OrderMessagesModel.activeDeliveryStates.contains(state);
                } else {
                    shouldProcessChat = false;
                }
            } else {
                shouldProcessChat = false;
            }
        } else {
            shouldProcessChat = false;
        }
        if (!shouldProcessChat) {
            Logger.debug("BUSINESS", Intrinsics.stringPlus("Chat received but user is not allowed to see it, ignoring!", parsedChatMessage.id));
            return;
        }
        // The message counts as displayed only when its order id equals the currently selected id
        // and the service has been started. This flag and the looked-up order, which may be null,
        // go to NewChatMessageSuspendAction.
        boolean isDisplayed = Intrinsics.areEqual(parsedChatMessage.order_id, customerSocketService.selectedCustomerId.getValue()) && customerSocketService.isStarted;
        ObservableOrders orders = customerSocketService.getOrderRepository().getObservableOrders();
        
        String orderId = parsedChatMessage.order_id;
        Intrinsics.checkNotNullExpressionValue(orderId, "newChatMessage.order_id");
        Order orderForMsg = orders.findById(orderId);
        NewChatMessageSuspendAction chatAction = new NewChatMessageSuspendAction(customerSocketService, parsedChatMessage, isDisplayed, orderForMsg);
        // Launched with the default start mode in the service scope, so the action runs
        // asynchronously and call returns at once.
        BuildersKt.launch(customerSocketService.getCoroutineHelper().getScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> chatAction.invoke(continuation));
        return;
      case 1:
        List<DeliveryStatus> list3 = CustomerSocketService.notifiableStatuses;
        Intrinsics.checkNotNullParameter(customerSocketService, "this$0");
        Logger.verbose("BUSINESS", "handle 'new order event', size: ", args == null ? null : Integer.valueOf(args.length));
        OrderApiObject parsedOrderObj = null;
        try {
        Object parseToType = customerSocketService.getGson().fromJson(args[0].toString(), OrderApiObject.class);
            Intrinsics.checkNotNullExpressionValue(parseToType, "gson.fromJson(args[0].to…derApiObject::class.java)");
            parsedOrderObj = (OrderApiObject)parseToType;
            Logger.verbose("BUSINESS", "parsed MessageApiObject from socketEvent:", parsedOrderObj.getId());
        } catch (Exception e) {
            Intrinsics.checkNotNullExpressionValue(args, "args");
            customerSocketService.logParseError(e, args);
            return;
        }

        OrderApiObject newOrder = parsedOrderObj;
        // The parsed order and the service are passed to handleNewOrderEvent inside a coroutine in
        // the same scope.
        BuildersKt.launch(customerSocketService.getCoroutineHelper().getScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> NewOrderEventHandlerKt.handleNewOrderEvent(newOrder, customerSocketService, continuation));
        break;
      // Every eventType other than 0 and 1 is handled as an announcement event.
      default:
        List<DeliveryStatus> list4 = CustomerSocketService.notifiableStatuses;
        Intrinsics.checkNotNullParameter(customerSocketService, "this$0");
        Logger.verbose("BUSINESS", "handle 'new spotlight event', size: ", args == null ? null : Integer.valueOf(args.length));
        AnnouncementApiObject announcementApi = null;
        try {

        Object parseToType = customerSocketService.getGson().fromJson(args[0].toString(), AnnouncementApiObject.class);         
            Intrinsics.checkNotNullExpressionValue(parseToType, "gson.fromJson(args[0].to…entApiObject::class.java)");
            announcementApi = (AnnouncementApiObject)parseToType;
            Logger.verbose("BUSINESS", "parsed AnnouncementApiObject from socketEvent:", announcementApi.getId());
        } catch (Exception e) {
            Intrinsics.checkNotNullExpressionValue(args, "args");
            customerSocketService.logParseError(e, args);
            return;
        }
        NewAnnouncementEventHandler announcementAction = new NewAnnouncementEventHandler(customerSocketService, announcementApi);
        BuildersKt.launch(customerSocketService.getCoroutineHelper().getScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> announcementAction.invoke(continuation));
        break;
    }
  }
}
