/*
 * Shows notification settings as a list and flips one when its row is acted on. onViewCreated sets
 * a vertical LinearLayoutManager, and each time the list items arrive as a ResourceSuccess it
 * gives the list a new fd2 adapter with onSettingChanged as its callback. onSettingChanged asks
 * the mapper for settings with that one setting negated and passes them to updateSettings, and
 * onPause then calls saveSettings.
 */
package com.eltara.k.common.notifications;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.eltara.k.common.app.ui.BaseFragment;
import com.eltara.k.customer.standalone.R;
import com.instabug.library.AccountRole;
import com.instabug.library.ItemActionCallback;
import com.instabug.library.NotificationListItem;
import com.instabug.library.NotificationSetting;
import com.instabug.library.NotificationSettingsContract;
import com.instabug.library.NotificationSettingsUiMapper;
import com.instabug.library.ResourceSuccess;
import com.instabug.library.ar1;
import com.instabug.library.fd2;
import com.instabug.library.i34;

import java.util.List;

/**
 * The notification settings screen, opened from the About list: the model's rows; a flipped setting is shown at
 * once, and the settings are sent to the user's account when the screen is left.
 */
@i34(R.string.kMCapp_settings_listElement_notifications)
@ar1(R.layout.fragment_notification_settings)
public final class NotificationSettingsFragment extends BaseFragment {
    /**
     * Both fields are public and set from outside, and onViewCreated and onSettingChanged read
     * them without null checks.
     */
    public NotificationSettingsContract viewModel;
    public NotificationSettingsUiMapper mapper;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        RecyclerView list = view.findViewById(R.id.notificationSettingsList);
        list.setLayoutManager(new LinearLayoutManager(requireContext()));
        ItemActionCallback<NotificationListItem> callback = this::onSettingChanged;
        // Non-success results are ignored, so the previous adapter stays in place while loading or
        // after a failure.
        viewModel.getListItems().observe(getViewLifecycleOwner(), result -> {
            if (result instanceof ResourceSuccess) {
                list.setAdapter(new fd2(((ResourceSuccess<List<NotificationListItem>>) result).data, callback));
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        viewModel.saveSettings();
    }

    private void onSettingChanged(NotificationListItem item) {
        AccountRole settings = viewModel.getSettings();
        NotificationSetting setting = item.getAction();
        // If either value is null, the tap changes nothing.
        if (settings != null && setting != null) {
            // The new value is the opposite of getAction(): a setting that reports true is mapped
            // to false.
            viewModel.updateSettings(mapper.map(settings, setting, !setting.getAction()));
        }
    }
}
