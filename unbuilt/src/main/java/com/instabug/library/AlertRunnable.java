/*
 * Runnable that calls AlertController.manageScrollIndicators with a field of the stored controller
 * and the two stored views, so the call happens later on whatever thread runs it.
 */
package com.instabug.library;

import android.view.View;

import androidx.appcompat.app.AlertController;

public class AlertRunnable implements Runnable {
    public final AlertController alertController;
    public final View view;
    public final View view1;

    public AlertRunnable(AlertController alertController, View view, View view1) {
        this.alertController = alertController;
        this.view = view;
        this.view1 = view1;
    }

    @Override
    public void run() {
        AlertController.manageScrollIndicators(alertController.g, view, view1);
    }
}
