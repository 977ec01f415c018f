/*
 * Action that sends the text typed in the order-messages screen as a chat message. It reads the
 * fragment's input field and trims it, and only when the text is non-empty and the presenter's
 * router has both a user and an order does it build an OrderMessage, add it, refresh the messages
 * and clear the input. In every other case it does nothing, and it always returns Unit.
 */
package com.instabug.library;

import android.text.Editable;

import com.google.android.material.textfield.TextInputEditText;
import com.eltara.k.customer.messages.ui.OrderMessagesFragment;
import com.eltara.k.customer.standalone.R;

import java.util.UUID;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

public final class OrderMessageSender extends Lambda implements Action {

    public final OrderMessagesFragment fragment;

    public OrderMessageSender(final OrderMessagesFragment fragment) {

        // super(0) tells Kotlin's Lambda base that this function takes no arguments.
        super(0);
        this.fragment = fragment;

    }

    @Override
    public Object sendMessage() {

        final Disposable2 presenterBase = this.fragment.getPresenter();

        final TextInputEditText input = (TextInputEditText)this.fragment._$_findCachedViewById(R.id.input);
        final Editable editable = null != input ? input.getText() : null;
        final String messageText = null != editable ? editable.toString() : null;

        // The presenter is cast to OrderMessagesPresenter to reach its router and view; any other
        // presenter type throws ClassCastException.
        final OrderMessagesPresenter presenter = (OrderMessagesPresenter)presenterBase;

        if (null != messageText) {

            final String newMessageText = StringUtils.trim(messageText).toString();
            // Whitespace-only input trims to an empty string and becomes null, so nothing is sent;
            // e.g. "  hi " is sent as "hi".
            final String safeMessageText = null != newMessageText && newMessageText.length() > 0 ? newMessageText : null;

            if (null != safeMessageText) {

                final User user = presenter.router.getUser();
                if (null != user) {

                    final Order order = presenter.router.getOrder();
                    if (null != order) {

                        // A random UUID gives each message its own id; the sender name joins given
                        // and last name with one space, and the timestamp is taken at send time.
                        final OrderMessage message = new OrderMessage(UUID.randomUUID().toString(),
                                user.givenName + " " + user.lastName,
                                null,
                                user.userId,
                                user.userType,
                                order.orderId,
                                order.orderType,
                                order.orderNumber,
                                null,
                                safeMessageText,
                                null,
                                Timestamp.now(),
                                MessageType.CHAT,
                                null);

                        presenter.router.addMessage(message);
                        presenter.router.refreshMessages();

                        // The input is cleared only after addMessage and refreshMessages, through
                        // the presenter's view rather than this.fragment.
                        final OrderMessagesFragment view = (OrderMessagesFragment)presenter.view;
                        final TextInputEditText viewInput = (TextInputEditText)view._$_findCachedViewById(R.id.input);
                        if (null != viewInput) {
                            viewInput.setText((CharSequence)null);
                        }

                    }

                }

            }

        }

        return Unit.INSTANCE;

    }

}
