package com.eltara.k.common.notifications;

import com.eltara.k.common.app.ui.BaseFragment;
import com.eltara.k.customer.standalone.R;
import com.instabug.library.i34;

/**
 * The notification settings screen, opened from the About list. Its list (presenter, view model,
 * rows) still waits in unbuilt/.
 */
@i34(R.string.kMCapp_settings_listElement_notifications)
public final class NotificationSettingsFragment extends BaseFragment {
}
