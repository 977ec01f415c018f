/*
 * Dialog button handler for a notification settings screen, whose behaviour is chosen by the
 * action code given at construction. Action 0 dismisses the dialog and opens the system
 * notification settings page for this app, launching it through the host BaseActivity's transition
 * helper. Every other code dismisses the dialog and asks the presenter's navigator to go back.
 */
package com.instabug.library;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.os.Build;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.eltara.k.common.notifications.NotificationSettingsFragment;

import java.util.Objects;
import kotlin.jvm.internal.Intrinsics;

public final class NotificationSettingsClickListener implements DialogInterface.OnClickListener {
    /**
     * 0 selects the open-settings branch; any other value selects navigate-back.
     */
    public final int action;
    public final NotificationSettingsFragment fragment;

    public NotificationSettingsClickListener(
            NotificationSettingsFragment notificationSettingsFragment, int i) {
        this.action = i;
        this.fragment = notificationSettingsFragment;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.action) {
            case 0:
                // Opens the system notification settings for this app.
                NotificationSettingsFragment notificationSettingsFragment = this.fragment;
                int defaultCode = NotificationSettingsFragment.DEFAULT_CODE;
                // Throws if a null fragment was passed to the constructor, before the dialog is
                // dismissed.
                Intrinsics.checkNotNullParameter(notificationSettingsFragment, "this$0");
                dialogInterface.dismiss();
                // The presenter's view is cast to the fragment type; requireNonNull makes a
                // missing view fail before any intent is built.
                Fragment view = (NotificationSettingsFragment) notificationSettingsFragment.getPresenter().view;
                Objects.requireNonNull(view);
                Intent intent = new Intent();
                // On API 26 and later the package goes in the platform's APP_PACKAGE extra. Older
                // releases use the app_package and app_uid extras instead. A detached fragment
                // (null activity) leaves these extras null.
                if (Build.VERSION.SDK_INT >= 26) {
                    Activity activity = view.getActivity();
                    intent.putExtra("android.provider.extra.APP_PACKAGE", activity == null ?
                            null : activity.getPackageName());
                    intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
                } else {
                    intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
                    Activity activity2 = view.getActivity();
                    intent.putExtra("app_package", activity2 == null ? null : activity2.getPackageName());
                    Activity activity3 = view.getActivity();
                    ApplicationInfo applicationInfo;
                    intent.putExtra("app_uid", (activity3 == null || (applicationInfo = activity3.getApplicationInfo()) == null) ? null : Integer.valueOf(applicationInfo.uid));
                }
                FragmentActivity hostActivity = view.getActivity();
                BaseActivity baseActivity = hostActivity instanceof BaseActivity ? (BaseActivity) hostActivity : null;
                // If the host is not a BaseActivity, the intent is dropped and no settings screen
                // opens.
                if (baseActivity != null) {
                    baseActivity.startActivityWithTransition(intent);
                    return;
                }
                return;
            default:
                NotificationSettingsFragment notificationSettingsFragment2 = this.fragment;
                int defaultCode2 = NotificationSettingsFragment.DEFAULT_CODE;
                Intrinsics.checkNotNullParameter(notificationSettingsFragment2, "this$0");
                dialogInterface.dismiss();
                notificationSettingsFragment2.getPresenter().navigator.navigateBack();
                return;
        }
    }
}
