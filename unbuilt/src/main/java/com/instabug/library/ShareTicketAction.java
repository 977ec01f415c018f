/*
 * Shares a ticket from the fragment's presenter when invoked: if the presenter has a ticket, it
 * passes a link built from the ticket id, a subject string and a callback to the presenter's share
 * method, then returns Unit.
 */
package com.instabug.library;

import com.eltara.k.customer.share.chooser.ShareTarget;
import com.eltara.k.customer.share.chooser.ShareTicketChooserBottomSheetDialogFragment;
import com.eltara.k.customer.standalone.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ShareTicketAction extends Lambda implements Function0 {
  public final ShareTicketChooserBottomSheetDialogFragment fragment;

  @Override
  public Object invoke() {
    // The cast throws ClassCastException if the presenter is not a ShareTicketPresenter.
    ShareTicketPresenter presenter = (ShareTicketPresenter) fragment.requirePresenter();
    TicketItem ticket = presenter.getTicket();
    // With no ticket, nothing is shared and Unit is still returned.
    if (ticket != null) {
      presenter.share(presenter.linkBuilder.buildLink(ticket.data.id),
          presenter.resources.getString(R.string.common_shareTicketMessage_subject_singleTicket, presenter.getShareMessageArgs()),
          ShareTarget.THIS_TICKET,
          new ShareCallback(presenter, ticket));
    }
    return Unit.INSTANCE;
  }

  public ShareTicketAction(ShareTicketChooserBottomSheetDialogFragment fragment) {
    // Arity 0 matches Function0's no-argument invoke.
    super(0);
    this.fragment = fragment;
  }
}
