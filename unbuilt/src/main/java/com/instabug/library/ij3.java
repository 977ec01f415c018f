/*
 * Observes the state of a report request and drives the share chooser through it. lr1 shows a
 * loading indicator. fd3 turns the report's accessId into a download URL, hands it to the share
 * path chosen by the owner's shareType, and then dismisses the chooser. bs0 passes the error to
 * the host activity. Every lookup of the view, the strings and the ticket data goes through owner.
 */
package com.instabug.library;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import androidx.core.app.ShareCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.eltara.k.common.share.ShareQrCodeFragment;
import com.eltara.k.customer.share.chooser.ShareTarget;
import com.eltara.k.customer.share.chooser.ShareTicketChooserBottomSheetDialogFragment;
import com.eltara.k.customer.standalone.R;

import java.util.Arrays;
import java.util.Objects;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import com.instabug.library.BaseActivity;
import kotlin.Pair;
import androidx.core.os.BundleKt;

public final class ij3 implements qf2 {
    /**
     * owner supplies the chooser view, shareType, string resolver, display formatter and the
     * ticket, mix and order data.
     */
    public final jj3 owner;
    public final ShareTarget ticketType;
    public final String title;
    /**
     * textProvider turns the download URL into the text for the share sheet.
     */
    public final Function1 textProvider;

    public ij3(jj3 owner, ShareTarget ticketType, String title, Function1 textProvider) {
        this.owner = owner;
        this.ticketType = ticketType;
        this.title = title;
        this.textProvider = textProvider;
    }

    @Override
    public final void onChanged(Object obj) {
        nu1 value = (nu1) obj;
        Intrinsics.checkNotNullParameter(this.owner, "this$0");
        Intrinsics.checkNotNullParameter(this.ticketType, "$ticketType");
        Intrinsics.checkNotNullParameter(this.title, "$title");
        Intrinsics.checkNotNullParameter(this.textProvider, "$getText");
        // A null value throws here before any branch runs. Any other nu1 subtype falls through all
        // three checks and is ignored.
        Objects.requireNonNull(value);
        if (value instanceof lr1) {
            FragmentActivity activity = ((ShareTicketChooserBottomSheetDialogFragment) this.owner.view).getActivity();
            // The loading indicator is shown only when the host is a BaseActivity. A detached
            // fragment, or another kind of activity, leads to nothing.
            BaseActivity baseActivity = activity instanceof BaseActivity ? (BaseActivity) activity : null;
            if (baseActivity == null) {
                return;
            }
            baseActivity.showLoading();
            return;
        }
        if (value instanceof fd3) {
            ((ShareTicketChooserBottomSheetDialogFragment) this.owner.view).hideLoadingDialog();
            Object[] pathArgs = new Object[1];
            Object report = value.getValue();
            // The value must be a non-null k63, whose accessId fills the path.
            Intrinsics.checkNotNull(report);
            pathArgs[0] = ((k63) report).accessId;
            String path = String.format("v1/report/download/%s", Arrays.copyOf(pathArgs, 1));
            Intrinsics.checkNotNullExpressionValue(path, "format(this, *args)");
            // For example, accessId "abc" gives the path "v1/report/download/abc". stringPlus
            // joins the base URL and this path without adding a separator.
            String url = Intrinsics.stringPlus(ApiBaseUrl.get(), path);
            nj3 shareType = this.owner.shareType;
            switch (shareType) {
                case QR_CODE: {
                    ej3 view = this.owner.view;
                    Pair titleAndText;
                    // The QR title and caption depend on what is being shared. Any ShareTarget
                    // other than these three throws tr3.
                    switch (this.ticketType) {
                        case THIS_TICKET: {
                            String ticketTitle = this.owner.stringResolver.formatString(R.string.kMapp_ticketNumber_title, this.owner.getTicketNumber());
                            String ticketText = this.owner.stringResolver.formatString(R.string.kMCapp_text_qrCodeText_ticket);
                            titleAndText = new Pair<>(ticketTitle, ticketText);
                            break;
                        }
                        case THIS_MIX: {
                            mt3 stringResolver = this.owner.stringResolver;
                            Object[] formatArgs = new Object[1];
                            xp2 displayFormatter = this.owner.displayFormatter;
                            // getMix is read twice, and each read is null-guarded, so with no mix
                            // both summary and details reach the formatter as null.
                            rc0 mix = this.owner.getMix();
                            ki2 summary = mix == null ? null : mix.summary;
                            rc0 mixAgain = this.owner.getMix();
                            formatArgs[0] = displayFormatter.getSecondaryInfo(summary, mixAgain == null ? null : mixAgain.details);
                            String mixTitle = stringResolver.formatString(R.string.kMCapp_mixCode_title, formatArgs);
                            String mixText = this.owner.stringResolver.formatString(R.string.kMCapp_text_qrCodeText_tickets);
                            titleAndText = new Pair<>(mixTitle, mixText);
                            break;
                        }
                        case THIS_ORDER: {
                            String orderTitle = this.owner.stringResolver.formatString(R.string.kMCapp_appBarTitle_orderNumber, this.owner.getOrderNumber());
                            String orderText = this.owner.stringResolver.formatString(R.string.kMCapp_text_qrCodeText, this.owner.getOrderNumber());
                            titleAndText = new Pair<>(orderTitle, orderText);
                            break;
                        }
                        default:
                            throw new tr3(4);
                    }
                    String str = (String) titleAndText.getFirst();
                    String str2 = (String) titleAndText.getSecond();
                    // The title, caption and URL travel to the QR fragment as the
                    // "SHARE_QR_CODE_INPUT" argument.
                    yi3 shareQrCodeInput = new yi3(str, str2, url);
                    Fragment fragment = (ShareTicketChooserBottomSheetDialogFragment) view;
                    Objects.requireNonNull(fragment);
                    Intrinsics.checkNotNullParameter(shareQrCodeInput, "shareQrCodeInput");
                    Intrinsics.checkNotNullParameter(shareQrCodeInput, "shareQrCodeInput");
                    Fragment shareQrCodeFragment = new ShareQrCodeFragment();
                    shareQrCodeFragment.setArguments(BundleKt.bundleOf(new Pair<>("SHARE_QR_CODE_INPUT", shareQrCodeInput)));
                    FragmentActivity activity = fragment.getActivity();
                    BaseActivity baseActivity = activity instanceof BaseActivity ? (BaseActivity) activity : null;
                    // Without a BaseActivity host, the QR fragment is not shown, but the chooser
                    // is still dismissed after the switch.
                    if (baseActivity == null) {
                        break;
                    }
                    baseActivity.showFragmentWithAnimations(shareQrCodeFragment, true, R.anim.slide_in_bottom_complete, R.anim.fade_out, R.anim.fade_in, R.anim.slide_out_bottom_complete);
                    break;
                }
                case SHARE_SHEET: {
                    ej3 view = this.owner.view;
                    String text = (String) this.textProvider.invoke(url);
                    Fragment fragment = (ShareTicketChooserBottomSheetDialogFragment) view;
                    Objects.requireNonNull(fragment);
                    Intrinsics.checkNotNullParameter(this.title, "title");
                    Intrinsics.checkNotNullParameter(text, "text");
                    Activity activity = fragment.getActivity();
                    // A detached fragment skips the share sheet, and the chooser is then dismissed
                    // all the same.
                    if (activity == null) {
                        break;
                    }
                    // A plain-text chooser is started, and the title serves as both the chooser
                    // title and the subject.
                    ShareCompat.IntentBuilder.from(activity).setType("text/plain").setChooserTitle(this.title).setText(text).setSubject(this.title).startChooser();
                    // The transition is overridden after the chooser has been started.
                    activity.overridePendingTransition(R.anim.slide_in_bottom_complete, R.anim.stay);
                    break;
                }
                case OPEN_PDF: {
                    Fragment fragment = (ShareTicketChooserBottomSheetDialogFragment) this.owner.view;
                    Objects.requireNonNull(fragment);
                    Intrinsics.checkNotNullParameter(url, "url");
                    // The report URL is opened through a VIEW intent typed as PDF. Only
                    // ActivityNotFoundException is caught here.
                    Intent intent = new Intent("android.intent.action.VIEW");
                    intent.setDataAndType(Uri.parse(url), "application/pdf");
                    try {
                        fragment.startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        // No app can open the PDF; the dialog is still dismissed below.
                    }
                    break;
                }
                default:
                    break;
            }
            ((ShareTicketChooserBottomSheetDialogFragment) this.owner.view).dismiss();
            return;
        }
        if (value instanceof bs0) {
            ((ShareTicketChooserBottomSheetDialogFragment) this.owner.view).hideLoadingDialog();
            ej3 view = this.owner.view;
            Throwable error = value.getError();
            FragmentActivity activity = ((ShareTicketChooserBottomSheetDialogFragment) view).getActivity();
            BaseActivity baseActivity = activity instanceof BaseActivity ? (BaseActivity) activity : null;
            if (baseActivity == null) {
                return;
            }
            baseActivity.handleLoadingError(error);
        }
    }
}
