/*
 * Drives the paper ticket screen. For a selected ticket item it opens an SSD screen or shows a
 * paperless-order dialog. It runs three lifecycle-bound collectors over the repository's ticket,
 * refreshing and connectivity flows and the use case's details flow, and it launches payload
 * header refreshes. Every use of the view casts it to PaperTicketFragment, so another
 * PaperTicketView implementation fails there. launchUpdate runs in a lazily built scope that joins
 * the fragment view lifecycle's context to a job that onDestroyView cancels.
 */
package com.instabug.library;

import android.content.Context;
import android.view.View;

import androidx.appcompat.app.AlertController;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleCoroutineScopeImpl;

import com.eltara.k.common.app.ExtensionKt;
import com.eltara.k.common.payload.ssd.SSDFragment;
import com.eltara.k.common.payload.ticket.paper.PaperTicketFragment;

import java.util.List;

import kotlinx.coroutines.BuildersKt;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.CoroutineScope;

/**
 * Presenter for the paper ticket screen.
 */
public final class PaperTicketPresenter extends BasePresenter
    implements PresenterContract {

    public final TicketRepository ticketRepository;

    public final TicketUseCase ticketUseCase;

    public final PaperTicketView view;

    public final TicketScreenUiMapper ticketUiMapper;

    public final CallContext shareStrings;

    public final ProductCatalog navigator;

    public final OutputSink dialogFactory;

    public final StringResolver strings;

    /**
     * Job that is cancelled when the view is destroyed.
     */
    public final ScopeContext scope;

    /**
     * Coroutine scope built from the fragment's view lifecycle scope and {@link #scope}.
     */
    public final kotlin.Lazy coroutineScope;

    public PaperTicketPresenter(
        final TicketRepository ticketRepository,
        final TicketUseCase ticketUseCase,
        final PaperTicketView view,
        final TicketScreenUiMapper ticketUiMapper,
        final CallContext shareStrings,
        final ProductCatalog navigator,
        final OutputSink dialogFactory,
        final StringResolver strings,
        final DispatcherProvider dispatcherProvider
    ) {
        // The base presenter receives the same use case and view together with the dispatcher
        // provider, which this class does not keep.
        super(ticketUseCase, view, dispatcherProvider);
        this.ticketRepository = ticketRepository;
        this.ticketUseCase = ticketUseCase;
        this.view = view;
        this.ticketUiMapper = ticketUiMapper;
        this.shareStrings = shareStrings;
        this.navigator = navigator;
        this.dialogFactory = dialogFactory;
        this.strings = strings;
        this.scope = Jobs.newJob(null, 1);
        // Deferred through LazyKt.lazy, so getViewLifecycleOwner runs only on the first use of
        // coroutineScope; a Fragment throws if its view does not exist then, so that first use
        // must come while the view is alive.
        final class ScopeInitializer extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                return new PresenterScope(
                    ((LifecycleCoroutineScopeImpl) LifecycleScopes.getLifecycleScope(
                        ((PaperTicketFragment) PaperTicketPresenter.this.view).getViewLifecycleOwner()))
                        .getCoroutineContext().plus(PaperTicketPresenter.this.scope)
                );
            }

            public ScopeInitializer() {
                super(0);
            }
        }
        this.coroutineScope = LazyKt.lazy(new ScopeInitializer());
    }

    @Override
    public void onItemTransition(final Object item, final View[] sharedTransitionViews) {
        // item must be a TicketListItem or this cast throws; the runtime type of its payload picks
        // one of three branches.
        TicketListItem selectedItem = (TicketListItem) item;
        TicketPayload payload = selectedItem.getPayload();
        FragmentHost host = null;
        if (payload instanceof TicketPayload.Ssd) {
            // Open the SSD screen in the hosting activity
            PaperTicketView ptv = view;
            // The payload id comes from ticketRepository and is passed to SSDFragment under the
            // key PAYLOAD_ID.
            String payloadId = ticketRepository.getPayloadId();
            Fragment fragment = (PaperTicketFragment) ptv;
            FragmentActivity activity = fragment.getActivity();
            // If the activity is null or is not a FragmentHost, host stays null and the SSD screen
            // is not shown.
            if (activity instanceof FragmentHost) {
                host = (FragmentHost) activity;
            }
            if (host != null) {
                Fragment ssdFragment = new SSDFragment();
                ssdFragment.setArguments(Bundles.bundleOf(new CellPair<>("PAYLOAD_ID", payloadId)));
                host.showFragment(ssdFragment);
            }
        } else if (payload instanceof TicketPayload.Paperless) {
            // Show the paperless order dialog
            PaperTicketFragment fragment = (PaperTicketFragment) view;
            Context context = fragment.getContext();
            // A fragment that is not attached has no context, and then no dialog is shown.
            if (context != null) {
                View headerView = fragment.getLayoutInflater()
                    .inflate(com.eltara.k.customer.standalone.R.layout.dialog_header_paperless, null, false);
                ComponentProvider<AlertDialogBuilderWrapper> wrapperProvider = fragment.alertDialogBuilderWrapper;
                // alertDialogBuilderWrapper is a late-initialized property; reading it before it
                // is set throws UninitializedPropertyAccessException naming it.
                if (wrapperProvider == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("alertDialogBuilderWrapper");
                    throw null;
                }
                AlertDialogBuilderWrapper wrapper = wrapperProvider.get();
                AlertDialog.Builder builder = AlertDialogBuilderWrapper.createBuilder(wrapper, context, 0, 2);
                // The message and the custom title are written straight into the builder's
                // AlertParams; the message text is resolved from the params' context, and the
                // inflated header replaces the standard title.
                AlertController.AlertParams params = builder.P;
                params.mMessage = params.mContext.getText(
                    com.eltara.k.customer.standalone.R.string.common_dialogText_paperlessOrder);
                builder.P.mCustomTitleView = headerView;
                builder.setPositiveButton(com.eltara.k.customer.standalone.R.string.common_dialog_button_ok,
                    DialogListeners.okListener);
                builder.show();
            }
        } else {
            // Any other payload type is only logged under the UI tag, and nothing is shown.
            Logger.log("UI", selectedItem.getPayload() + " not recognized");
        }
    }

    @Override
    public void observeTicket() {

        // All three collectors start through launchWhenStarted on the view lifecycle owner, which
        // exists only while the fragment has a view, so this must be called after the view is
        // created.
        ExtensionKt.launchWhenStarted(
            ((PaperTicketFragment) view).getViewLifecycleOwner(),
            new TicketUpdateLauncher(
                ticketRepository.getTicketFlow(),
                new TicketUpdateCollector(this, null),
                null
            )
        );

        // Second collector: TicketCombinedFlow joins the ticket flow and the use case's details
        // flow with a TicketStatusCollector bound to this presenter, and TicketCombineCollector
        // receives it together with a TicketMapper.
        ExtensionKt.launchWhenStarted(
            ((PaperTicketFragment) view).getViewLifecycleOwner(),
            new TicketCombineCollector(
                new TicketCombinedFlow(
                    ticketRepository.getTicketFlow(),
                    ticketUseCase.getTicketDetailsFlow(),
                    new TicketStatusCollector(this, null)
                ), new TicketMapper(null),
                null
            )
        );

        // Third collector: the ticket, refreshing and connectivity flows are combined through
        // TicketCombineTransform, and the combined values go to TicketErrorCollector.
        ExtensionKt.launchWhenStarted(
            ((PaperTicketFragment) view).getViewLifecycleOwner(),
            new TicketErrorLauncher(
                Flows.combine(
                    ticketRepository.getTicketFlow(),
                    ticketRepository.getRefreshingFlow(),
                    ticketRepository.getConnectivityFlow(),
                    new TicketCombineTransform(null)
                ),
                new TicketErrorCollector(this, null),
                null
            )
        );
    }

    @Override
    public void onDestroyView() {
        // coroutineScope's context includes scope, so cancelling scope here also cancels the
        // coroutines that launchUpdate started.
        JobCancellation.cancel(scope, null, 1, null);
    }

    /**
     * Launches the payload header refresh in {@link #coroutineScope}.
     */
    public static final void launchUpdate(
        final PaperTicketPresenter paperTicketPresenter,
        final TicketData value,
        final List exceptionListener,
        final List detailRVListeners) {
        // Reading coroutineScope.getValue() builds the scope on the first call, so the first
        // launch needs the fragment's view to exist.
        BuildersKt.launch$default(
            (CoroutineScope) paperTicketPresenter.coroutineScope.getValue(),
            null,
            null,
            new RefreshPayloadHeaderAction(
                paperTicketPresenter,
                value,
                detailRVListeners,
                exceptionListener,
                null
            ),
            3,
            null
        );
    }
}
