/*
 * One-argument function that turns a share URL into the ticket share message, filling the string
 * resource with the ticket count, the label, the date and time of the ticket period, and the URL.
 */
package com.instabug.library;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class TicketShareAction extends Lambda implements Function1 {
  public final TicketShareData ticketData;
  public final Integer count;
  public final LocaleSettings locale;

  public TicketShareAction(TicketShareData ticketData, Integer count, LocaleSettings locale) {
    // super(1) declares the lambda's arity as one.
    super(1);
    this.ticketData = ticketData;
    this.count = count;
    this.locale = locale;
  }

  @Override
  public Object invoke(Object obj) {
    String url = (String) obj;
    Intrinsics.checkNotNullParameter(url, "url");
    // The format arguments go in this order: count, the label twice, the period date from
    // OrderDisplayFormatter.formatDate, the period time, then url.
    return this.ticketData.strings.getString(com.eltara.k.customer.standalone.R.string.common_shareTicketMessage_text_itemTickets, this.count, this.ticketData.label(), this.ticketData.label(), OrderDisplayFormatter.formatDate(this.ticketData.period, this.locale.locale, false, 2), this.ticketData.period.formatTime(this.locale.locale), url);
  }
}
