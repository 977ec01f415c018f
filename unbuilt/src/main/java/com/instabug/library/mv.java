/*
 * Builds the rows of a ticket's comment list and hands them to the host fragment's RecyclerView.
 * d() passes the view's payload flow and the data source's progress flow to
 * ExtensionKt.launchWhenStarted, and registers an hv callback on each of the two status members of
 * e, all bound to the fragment presenter's lifecycle. e() and m() render the current payload: m()
 * turns driver authors in r into customers, then merges r with q and s. It marks each comment as
 * sent, connecting or failed from the status maps, maps it to a bv row, and wraps the rows with a
 * count header and a trailing new-comment row. Each use of the host casts it to TicketsFragment,
 * so it must be one at runtime.
 */
package com.instabug.library;

import androidx.recyclerview.widget.RecyclerView;

import com.eltara.k.common.app.ExtensionKt;
import com.eltara.k.common.payload.ticket.TicketsFragment;
import com.eltara.k.common.payload.ui.list.NoScrollLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import androidx.lifecycle.LifecycleOwner;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;

public abstract class mv implements dv {
    public final cv a_4;
    public final n14 b;
    /**
     * Cast to TicketsFragment at every use, both for its presenter in d() and for its RecyclerView
     * in m().
     */
    public final ev c;
    public final ov d;
    /**
     * Its a and b members each expose, through d(), a map from payload id to comment list; m()
     * reads them to mark comments as connecting or failed.
     */
    public final nv e;
    public final ol4 f;

    public mv(cv view, n14 dataSource, ev fragmentHost,
              ov resources,
              nv commentStatusFlows,
              ol4 clock) {
        this.a_4 = view;
        this.b = dataSource;
        this.c = fragmentHost;
        this.d = resources;
        this.e = commentStatusFlows;
        f = clock;
    }

    @Override
    public void b(String message) {
        // The message is passed to the view's P4 only when st3.D returns false for it.
        if (!st3.D(message)) {
            a_4.P4(message);
        }
    }

    @Override
    public void d() {
        // Both flows are bound to the host fragment's presenter rather than to this object, so
        // collection follows that owner's started state.
        vr3<ht2> payloadFlow = a_4.x0();
        LifecycleOwner payloadOwner = ((TicketsFragment) c).getPresenter();
        jv payloadCollector = new jv(this, null);
        ExtensionKt.launchWhenStarted(payloadOwner, new iv(payloadFlow, payloadCollector, null));
        vr3<Float> progressFlow = b.Y();
        LifecycleOwner progressOwner = ((TicketsFragment) c).getPresenter();
        lv progressCollector = new lv(this, null);
        ExtensionKt.launchWhenStarted(progressOwner, new kv(progressFlow, progressCollector, null));
        // Each status source gets its own hv, built with 1 for e.a and 0 for e.b, on the same
        // presenter lifecycle.
        e.a.f(((TicketsFragment) c).getPresenter(), new hv(this, 1));
        e.b.f(((TicketsFragment) c).getPresenter(), new hv(this, 0));
    }

    @Override
    public void e() {
        // A null current value skips rendering, so the list keeps its old rows; calling m(null)
        // directly would instead clear them.
        ht2 payload = (ht2) a_4.x0().getValue();
        if (payload != null) {
            m(payload);
        }
    }

    /**
     * A null payload gives cu0.q as the item list, but the adapter update and the t3 call still
     * run, which records a null id.
     */
    public final void m(ht2 payload) {
        List items;
        if (payload == null) {
            items = null;
        } else {
            ov resources = this.d;
            Iterable sourceComments = payload.r;
            // Presized to the source's size when it is a Collection, otherwise to 10.
            ArrayList comments = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(sourceComments, 10));
            // Driver comments are shown as customer comments
            for (nt2 comment : (Iterable<nt2>) sourceComments) {
                u94 user = comment.d;
                if ((user == null ? null : user.g) == gb4.DRIVER) {
                    u94 customer = user == null ? null
                            : u94.a(user, "", null, null, null, null, null, gb4.CUSTOMER, null, null, null, null, null,
                            null, null, null, null, null, 130622);
                    String id = comment.a;
                    String text = comment.b;
                    nl4 createdAt = comment.c;
                    // The rebuilt comment keeps the original id, text and creation time, so only
                    // the author changes.
                    comment = new nt2(id, text, createdAt, customer);
                }
                comments.add(comment);
            }
            // Merge order is the rewritten r comments, then q, then s; the shown order is set
            // later by uu.I0 with pv.
            List allComments = uu.F0(uu.F0(comments, payload.q), payload.s);
            Map<String, List<nt2>> connectingComments = e.a.d();
            List connectingItems;
            if (connectingComments == null) {
                connectingItems = null;
            } else {
                // Both status maps are keyed by the payload's a; a missing map or a missing key
                // each fall back to cu0.q.
                connectingItems = connectingComments.get(payload.a);
            }
            if (connectingItems == null) {
                connectingItems = cu0.q;
            }
            Map<String, List<nt2>> failedComments = e.b.d();
            List failedItems;
            if (failedComments == null) {
                failedItems = null;
            } else {
                failedItems = failedComments.get(payload.a);
            }
            if (failedItems == null) {
                failedItems = cu0.q;
            }
            // With no D the flag is true; otherwise it is the result of deadline.z on the current
            // time converted with fl4.v, where the deadline is D's q after U(5L), rebuilt with D's
            // r and s.
            nl4 expiresAt = payload.D;
            boolean isEndReached;
            if (expiresAt == null) {
                isEndReached = true;
            } else {
                ds deadline = nl4.S(expiresAt.q.U(5L), expiresAt.r, expiresAt.s);
                isEndReached = deadline.z(nl4.P().K(fl4.v));
            }
            Logger.verbose("BUSINESS", Intrinsics.stringPlus("New comment field isEnabled :", isEndReached));
            String timeZone = a_4.R1();
            ArrayList commentItems = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(allComments, 10));
            for (nt2 comment : (Iterable<nt2>) allComments) {
                // 1 = sent, 2 = connecting, 3 = failed
                int status;
                // Connecting is tested first, so a comment found in both status lists is shown as
                // connecting (2), not failed (3).
                if (connectingItems.contains(comment)) {
                    status = 2;
                } else if (failedItems.contains(comment)) {
                    status = 3;
                } else {
                    status = 1;
                }
                String commentId = comment.a;
                // A comment without an id gets a random UUID, which differs on every render.
                if (commentId == null) {
                    commentId = UUID.randomUUID().toString();
                }
                u94 user = comment.d;
                gb4 userType;
                if (user == null) {
                    userType = null;
                } else {
                    userType = user.g;
                }
                int userTypeCase;
                if (userType == null) {
                    userTypeCase = -1;
                } else {
                    // A null author type becomes -1; together with any mapped case other than 1, 2
                    // or 3, it falls to the plain grey user icon below.
                    userTypeCase = ov.a.$SwitchMap$com$instabug$library$gb4[userType.ordinal()];
                }
                int avatarIcon;
                if (userTypeCase != 1) {
                    if (userTypeCase != 2) {
                        if (userTypeCase != 3) {
                            avatarIcon = com.eltara.k.customer.standalone.R.drawable.ic_user_light_grey;
                        } else {
                            // ov.a.b indexed by vp3.u(status) yields 1 for sent and 2 or 3 for
                            // pending rows; any other value throws tr3. Driver authors reach the
                            // driver branch only from q or s, since r's drivers were rewritten.
                            switch (ov.a.b[vp3.u(status)]) {
                                case 1:
                                    avatarIcon = com.eltara.k.customer.standalone.R.drawable.ic_user_customer_light_grey;
                                    break;
                                case 2:
                                case 3:
                                    avatarIcon = com.eltara.k.customer.standalone.R.drawable.ic_user_customer_middleweight;
                                    break;
                                default:
                                    throw new tr3(4);
                            }
                        }
                    } else {
                        avatarIcon = com.eltara.k.customer.standalone.R.drawable.ic_user_dispatcher_light_gray;
                    }
                } else {
                    switch (ov.a.b[vp3.u(status)]) {
                        case 1:
                            avatarIcon = com.eltara.k.customer.standalone.R.drawable.ic_user_driver_light_grey;
                            break;
                        case 2:
                        case 3:
                            avatarIcon = com.eltara.k.customer.standalone.R.drawable.ic_user_driver_middleweight;
                            break;
                        default:
                            throw new tr3(4);
                    }
                }
                // Falls back to the unknown-user string when vd5.g gives null, which covers a null
                // author.
                String userName = vd5.g(comment.d);
                if (userName == null) {
                    userName = resources.a.a(com.eltara.k.customer.standalone.R.string.common_text_unknownUserName);
                }
                u94 author = comment.d;
                String label;
                if (author != null) {
                    // The label is the string for the type's b() resource id; a null author, null
                    // type or null string each give an empty label.
                    gb4 authorType = author.g;
                    if (authorType != null) {
                        int typeLabelRes = authorType.b();
                        label = resources.a.a(typeLabelRes);
                        if (label == null) {
                            label = "";
                        }
                    } else {
                        label = "";
                    }
                } else {
                    label = "";
                }
                String text = comment.b;
                String commentText = text == null ? "" : text;
                int[] statusMapping = ov.a.b;
                String subLabel;
                // Sent rows show the date and time from resources.b, formatted in the view's time
                // zone and joined by four spaces; a missing creation time is replaced by nl4.P().
                // Connecting and failed rows show a status string instead.
                switch (statusMapping[vp3.u(status)]) {
                    case 1:
                        {
                            nl4 createdAt = comment.c;
                            if (createdAt == null) {
                                createdAt = nl4.P();
                            }
                            subLabel = v13.a(resources.b.c(createdAt, timeZone), "    ", resources.b.q(createdAt, timeZone));
                            break;
                        }
                    case 2:
                        subLabel = resources.a.a(com.eltara.k.customer.standalone.R.string.common_text_ticketCommentConnecting);
                        break;
                    case 3:
                        subLabel = resources.a.a(com.eltara.k.customer.standalone.R.string.common_errorText_ticketCommentsCantBeSent);
                        break;
                    default:
                        throw new tr3(4);
                }
                // Connecting and failed rows use fontDisabled for name, label and text; only
                // failed rows give the sub-label the attention colour, while connecting keeps the
                // secondary colour.
                int userNameColor;
                switch (statusMapping[vp3.u(status)]) {
                    case 1:
                        userNameColor = com.eltara.k.customer.standalone.R.color.fontPrimaryDark;
                        break;
                    case 2:
                    case 3:
                        userNameColor = com.eltara.k.customer.standalone.R.color.fontDisabled;
                        break;
                    default:
                        throw new tr3(4);
                }
                int labelColor;
                switch (statusMapping[vp3.u(status)]) {
                    case 1:
                        labelColor = com.eltara.k.customer.standalone.R.color.fontSecondaryDark;
                        break;
                    case 2:
                    case 3:
                        labelColor = com.eltara.k.customer.standalone.R.color.fontDisabled;
                        break;
                    default:
                        throw new tr3(4);
                }
                int textColor;
                switch (statusMapping[vp3.u(status)]) {
                    case 1:
                        textColor = com.eltara.k.customer.standalone.R.color.fontPrimaryDark;
                        break;
                    case 2:
                    case 3:
                        textColor = com.eltara.k.customer.standalone.R.color.fontDisabled;
                        break;
                    default:
                        throw new tr3(4);
                }
                int subLabelColor;
                switch (statusMapping[vp3.u(status)]) {
                    case 1:
                    case 2:
                        subLabelColor = com.eltara.k.customer.standalone.R.color.fontSecondaryDark;
                        break;
                    case 3:
                        subLabelColor = com.eltara.k.customer.standalone.R.color.app_attentionLight;
                        break;
                    default:
                        throw new tr3(4);
                }
                // Same null fallback as for the sub-label, so every row carries a non-null time.
                nl4 createdAt = comment.c;
                if (createdAt == null) {
                    createdAt = nl4.P();
                }
                commentItems.add(new bv(commentId, avatarIcon, userName, label, commentText, subLabel, userNameColor,
                        labelColor, textColor, subLabelColor, createdAt));
            }
            // The header text is formatted with the row count; with zero rows it is dropped and
            // headerItems ends up as cu0.q.
            fv header = new fv(resources.a.a(com.eltara.k.customer.standalone.R.string.common_deliveryTicket_subHeader_ticketComments,
                    commentItems.size()));
            if (commentItems.isEmpty()) {
                header = null;
            }
            List headerItems;
            if (header == null) {
                headerItems = null;
            } else {
                headerItems = o7.F(header);
            }
            if (headerItems == null) {
                headerItems = cu0.q;
            }
            // resources.c.a() selects customer icons, light when the end is reached; otherwise
            // c.b() with the end reached gives the light driver icon. Example: a() false, b()
            // true, isEndReached false gives ic_user_driver_middleweight.
            int newCommentIcon = resources.c.a() && isEndReached ? com.eltara.k.customer.standalone.R.drawable.ic_user_customer_light_grey
                    : resources.c.a() && !isEndReached ? com.eltara.k.customer.standalone.R.drawable.ic_user_customer_middleweight
                    : resources.c.b() && isEndReached ? com.eltara.k.customer.standalone.R.drawable.ic_user_driver_light_grey
                    : com.eltara.k.customer.standalone.R.drawable.ic_user_driver_middleweight;
            int newCommentBackground = isEndReached ? com.eltara.k.customer.standalone.R.color.backgroundPrimaryLight
                    : com.eltara.k.customer.standalone.R.color.backgroundTertiaryLight;
            Integer padding = Integer.valueOf(com.eltara.k.customer.standalone.R.dimen.padding);
            // The new-comment row gets top padding only when no header precedes it.
            Integer topPadding = !headerItems.isEmpty() ? null : padding;
            // The row's last argument is isEndReached, the value logged above as the field's
            // enabled state.
            List newCommentItems = o7.F(new gb2("", newCommentIcon, newCommentBackground, topPadding, isEndReached));
            // Final order: header if any, the comment rows passed through uu.I0 with a new pv,
            // then the new-comment row.
            items = uu.F0(uu.F0(headerItems, uu.I0(commentItems, new pv<>())), newCommentItems);
        }
        if (items == null) {
            items = cu0.q;
        }
        ev host = this.c;
        // Compares the id recorded by the previous render with this one; t3 stores the new id only
        // after the adapter is updated, so the comparison always sees the earlier value.
        boolean payloadChanged = !Intrinsics.areEqual(a_4.v2(), payload == null ? null : payload.a);
        TicketsFragment fragment = (TicketsFragment) host;
        RecyclerView recyclerView = fragment.getRecyclerView();
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        // An existing wv adapter is updated in place with the change flag; otherwise a new wv is
        // built with the items, the fragment's item listener and the fv, bv and gb2 members, and
        // the flag is not used.
        if (adapter instanceof wv) {
            ((wv) adapter).g(items, payloadChanged);
        } else {
            recyclerView.setAdapter(new wv<>(items, fragment.getItemListener(), fv.r, bv.B, gb2.v));
            recyclerView.setLayoutManager(new NoScrollLinearLayoutManager(recyclerView.getContext()));
        }
        a_4.t3(payload == null ? null : payload.a);
    }
}
