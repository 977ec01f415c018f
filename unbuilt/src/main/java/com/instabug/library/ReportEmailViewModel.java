/*
 * Prepares the parts of a report email: the user's address, a subject naming the report's date
 * range, and a body listing the report's items. The item list comes from the main model as live
 * data, which ItemsObserver forwards into liveData; the body reads the latest value held there.
 * The date of the last sent report is kept in the preferences.
 */
package com.instabug.library;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.LiveData;

import java.util.List;
import java.util.Objects;

public final class ReportEmailViewModel extends ViewModel implements Repository {
    public final MainModel mainModel;
    public final StringResolver strings;
    public final AddressFormatter dateUtils;
    public final UserRepository userRepository;
    public final PreferencesManager preferencesManager;
    public final MediatorLiveData<DataResource<List<ReportItem>>> liveData;

    public ReportEmailViewModel(MainModel mainModel, StringResolver strings, AddressFormatter dateUtils,
            UserRepository userRepository, PreferencesManager preferencesManager,
            LiveDataFactory liveDataFactory) {
        this.mainModel = mainModel;
        this.strings = strings;
        this.dateUtils = dateUtils;
        this.userRepository = userRepository;
        this.preferencesManager = preferencesManager;
        liveData = liveDataFactory.resultStream();
        // Registers the main model's items as a source, so that changes to them reach observers of
        // liveData through ItemsObserver.
        liveData.addSource(mainModel.getItems(), new ItemsObserver(this));
    }

    // get user email from user repository
    @Override
    public String getSessionId() {
        // Returns the email, or an empty string when there is no current user or the user has no
        // email.
        User user = (User) userRepository.getUserLiveData().getCurrent();
        String email = "";
        if (user != null) {
            String userEmail = user.email;
            if (userEmail != null) {
                email = userEmail;
            }
        }
        return email;
    }

    @Override
    public LiveData observeItems() {
        return liveData;
    }

    @Override
    public void setPreferences(MeasureUnit value) {
        preferencesManager.putPreference(PreferenceKeys.LAST_REPORT_SENT_AT, value);
    }

    /*
     * Reads the date the last report was sent at.
     */
    @Override
    public MeasureUnit getPreferences() {
        PreferencesManager preferencesManager = this.preferencesManager;
        // Reads the raw JSON under the "last_report_sent_at" key directly from the shared
        // preferences and parses it as a MeasureUnit.
        String json = preferencesManager.sharedPreferences.getString("last_report_sent_at", null);
        Object value = preferencesManager.gson.fromJson(json, MeasureUnit.class);
        return (MeasureUnit) (value != null ? value : null);
    }

    @Override
    public String getToken() {
        ReportFilter filter = (ReportFilter) mainModel.getFilter().getCurrent();
        ValuePair range;
        MeasureUnit first;
        if (filter != null && (range = filter.dateRange) != null) {
            first = (MeasureUnit) range.first;
        } else {
            first = null;
        }
        // Without a filter or a date range, the start is 14 days before now and the end, below, is
        // now.
        String from = dateUtils.formatDate(first == null ? MeasureUnit.now().plusDays(-14L) : first);
        ReportFilter currentFilter = (ReportFilter) mainModel.getFilter().getCurrent();
        MeasureUnit second = null;
        if (currentFilter != null) {
            ValuePair currentRange = currentFilter.dateRange;
            if (currentRange != null) {
                second = (MeasureUnit) currentRange.second;
            }
        }
        // Gives "<from> - <to>", each formatted by dateUtils, which then fills the subject string.
        String dateRange = StringConcat.concat(from, " - ", dateUtils.formatDate(second == null ? MeasureUnit.now() : second));
        return strings.formatString(com.eltara.k.customer.standalone.R.string.kMCapp_report_email_subject, dateRange);
    }

    @Override
    public String getStringValue(String url) {
        DataResource<List<ReportItem>> resource = liveData.getValue();
        String content = null;
        if (resource != null) {
            List<ReportItem> items = resource.getData();
            if (items != null) {
                // Items are joined one per line. Each orders header after the first item gets an
                // extra leading newline so that it starts a new block. An item of any other type
                // yields an empty line.
                content = CollectionHelpers.joinToString(items, "\n", null, null, 0, null, item -> {
                    ReportItem reportItem = (ReportItem) item;
                    String line = "";
                    if (reportItem instanceof OrdersHeaderItem) {
                        if (!Objects.equals(CollectionHelpers.first(items), reportItem)) {
                            line = "\n";
                        }
                        line = line + strings.formatString(
                                com.eltara.k.customer.standalone.R.string.kMCapp_report_email_tableHeader_ordersFound,
                                ((OrdersHeaderItem) reportItem).ordersFound);
                    } else if (reportItem instanceof ReportLineItem) {
                        StringBuilder builder = new StringBuilder();
                        ReportLineItem lineItem = (ReportLineItem) reportItem;
                        // For example, label Milk and detail 2 give "Milk [2]".
                        line = builder.append((Object) lineItem.label).append(" [").append(lineItem.detail).append(']').toString();
                    }
                    return line;
                }, 30);
            }
        }
        // When there is no resource or no data yet, content stays null and is passed as such along
        // with the url.
        return strings.formatString(com.eltara.k.customer.standalone.R.string.kMCapp_report_email_text, content, url);
    }

}
