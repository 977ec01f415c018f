package com.eltara.k.common.notifications;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.eltara.k.common.app.ui.BaseFragment;
import com.eltara.k.customer.standalone.R;
import com.instabug.library.AccountRole;
import com.instabug.library.BaseViewHolder;
import com.instabug.library.ItemActionCallback;
import com.instabug.library.NotificationListItem;
import com.instabug.library.NotificationSetting;
import com.instabug.library.NotificationSettingsContract;
import com.instabug.library.NotificationSettingsItem;
import com.instabug.library.NotificationSettingsUiMapper;
import com.instabug.library.ResourceSuccess;
import com.instabug.library.SpacingItem;
import com.instabug.library.SubHeaderItem;
import com.instabug.library.TruckItem;
import com.instabug.library.ar1;
import com.instabug.library.i34;

import java.util.ArrayList;
import java.util.List;

/**
 * The notification settings screen, opened from the About list: the model's rows; a flipped setting is shown at
 * once, and the settings are sent to the user's account when the screen is left.
 */
@i34(R.string.kMCapp_settings_listElement_notifications)
@ar1(R.layout.fragment_notification_settings)
public final class NotificationSettingsFragment extends BaseFragment {
    public NotificationSettingsContract viewModel;
    public NotificationSettingsUiMapper mapper;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        RecyclerView list = view.findViewById(R.id.notificationSettingsList);
        list.setLayoutManager(new LinearLayoutManager(requireContext()));
        Adapter adapter = new Adapter(this::onSettingChanged);
        list.setAdapter(adapter);
        viewModel.getListItems().observe(getViewLifecycleOwner(), result -> {
            if (result instanceof ResourceSuccess) {
                adapter.show(((ResourceSuccess<List<NotificationListItem>>) result).data);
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
        if (settings != null && setting != null) {
            viewModel.updateSettings(mapper.map(settings, setting, !setting.getAction()));
        }
    }

    /** The rows, each by its own holder. */
    static final class Adapter extends RecyclerView.Adapter<BaseViewHolder> {
        private final ItemActionCallback<NotificationListItem> callback;
        private final List<NotificationListItem> items = new ArrayList<>();

        Adapter(ItemActionCallback<NotificationListItem> callback) {
            this.callback = callback;
        }

        void show(List<NotificationListItem> rows) {
            items.clear();
            items.addAll(rows);
            notifyDataSetChanged();
        }

        @Override
        public int getItemViewType(int position) {
            NotificationListItem item = items.get(position);
            return item instanceof SubHeaderItem ? 1 : item instanceof SpacingItem ? 2 : item instanceof TruckItem ? 3 : 0;
        }

        @Override
        public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            switch (viewType) {
                case 1:
                    return new SubHeaderItem.HeaderViewHolder(inflater.inflate(R.layout.view_holder_notification_header, parent, false));
                case 2:
                    return new SpacingItem.ViewHolder(inflater.inflate(R.layout.view_holder_notification_spacing, parent, false));
                case 3:
                    return new TruckItem.ViewHolder(inflater.inflate(R.layout.view_holder_notification_truck, parent, false));
                default:
                    return new NotificationSettingsItem.NotificationSettingsViewHolder(
                            inflater.inflate(R.layout.view_holder_notification_setting, parent, false));
            }
        }

        @Override
        @SuppressWarnings("unchecked")
        public void onBindViewHolder(BaseViewHolder holder, int position) {
            holder.bind(items.get(position), callback);
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }
}
