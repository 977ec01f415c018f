/*
 * Holds what an asset pack extraction service works with: the asset pack manager, an extraction
 * tracker, a task runner, the app context and a tagged logger. The notification manager is looked
 * up from the context inside the constructor. The context passed in must therefore already be able
 * to serve system services.
 */
package com.instabug.library;

import android.app.NotificationManager;
import android.content.Context;

public final class AssetPackExtractionService extends ExtractionServiceStub {

    public final com.google.android.play.core.assetpacks.c assetPackManager;
    public final ExtractionTracker extractionStatus;
    public final NotificationManager notificationManager;

    public final TaskRunner taskRunner;

    public final Context context;

    public final TaggedLogger logger = new TaggedLogger("AssetPackExtractionService", 0);

    public AssetPackExtractionService(
        Context context,
        com.google.android.play.core.assetpacks.c assetPackManager,
        ExtractionTracker extractionStatus,
        TaskRunner taskRunner
    ) {
        this.context = context;
        this.assetPackManager = assetPackManager;
        this.extractionStatus = extractionStatus;
        this.taskRunner = taskRunner;
        this.notificationManager = (NotificationManager) context.getSystemService("notification");
    }
}
