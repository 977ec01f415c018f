/*
 * Writes the export status of a report into the report screen. showExportStatus casts the stored
 * view to ReportFragment and makes the mainOptions group visible. It then hides the loading
 * indicator and fills two text fields: a localized count of orders found and the poured volume.
 * Views looked up through the fragment's cache are skipped when absent, except the loading
 * indicator.
 */
package com.instabug.library;

import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import com.eltara.k.common.app.ExtensionKt;
import com.eltara.k.common.app.ui.layouts.BackgroundLoadingIndicator;
import com.eltara.k.customer.report.ReportFragment;
import kotlin.jvm.internal.Intrinsics;

public final class ReportViewBinder {
	public final NetworkStateHelper networkStateHelper;

	public final EmptyMarker2 view;

	public final StringResolver strings;

	/**
	 * Holds the path argument; the constructor does not check it for null.
	 */
	public final ha0 navigator;

    /**
     * Not null-checked by the constructor, unlike view, networkStateHelper and strings.
     */
    public final OrderReportContract listener;

	public ReportViewBinder(EmptyMarker2 view, OrderReportContract listener, NetworkStateHelper networkStateHelper, StringResolver strings, ha0 path) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(networkStateHelper, "networkStateHelper");
        Intrinsics.checkNotNullParameter(strings, "strings");
		this.view = view;
        this.listener = listener;
		this.networkStateHelper = networkStateHelper;
		this.strings = strings;
		this.navigator = path;
	}

	public final void showExportStatus(ReportOverview status) {
		// The stored view must be a ReportFragment, or this cast throws ClassCastException.
		Group group = (Group) ((ReportFragment) this.view)
				._$_findCachedViewById(com.eltara.k.customer.standalone.R.id.mainOptions);
		if (group != null) {
			ExtensionKt.setVisible(group, true);
		}

		((BackgroundLoadingIndicator) ((ReportFragment) this.view)
				._$_findCachedViewById(com.eltara.k.customer.standalone.R.id.loadingIndicator)).hideContainer();
		// Formats the count of orders found into the localized text.
		String string = this.strings.formatString(com.eltara.k.customer.standalone.R.string.kMCapp_report_listElement_exportableFilesFound, status.ordersFound);
		// The same view is cast again for each text field.
		ReportFragment fragment = (ReportFragment) this.view;
		// Checks the formatted text, so a null result from formatString throws before any text is
		// set.
		Intrinsics.checkNotNullParameter(string, "ordersFound");
		TextView filesView = (TextView) fragment._$_findCachedViewById(com.eltara.k.customer.standalone.R.id.exportableFilesValue);
		if (filesView != null) {
			filesView.setText(string);
		}
		String pouredVolume = status.pouredVolume;
		ReportFragment volumeFragment = (ReportFragment) this.view;
		// A null pouredVolume throws here, after the orders count has already been displayed.
		Intrinsics.checkNotNullParameter(pouredVolume, "pouredVolume");
		TextView volumeView = (TextView) volumeFragment._$_findCachedViewById(com.eltara.k.customer.standalone.R.id.pouredVolumeValue);
		if (volumeView != null) {
			volumeView.setText(pouredVolume);
		}
	}
}
