/*
 * Downloads the icon assets of an announcement's first item and records the outcome through
 * AnnouncementRepository. One asset observable is built per content item that has a non-empty icon
 * URL, and the observables are merged into one stream. On completion the in-memory field v is set
 * to 1 and status 1 is stored on an IO thread, while an error stores status 2.
 */
package com.instabug.library;

import com.instabug.library.model.AssetEntity;
import com.instabug.library.util.InstabugSDKLogger;
import com.instabug.library.util.threading.PoolProvider;

import io.reactivex.plugins.RxJavaPlugins;

import java.util.ArrayList;

public class AnnouncementAssetDownloader {
    public static void downloadAssets(final com.instabug.survey.e announcement) {
        InstabugSDKLogger.d("INSTABUG", "downloading announcement assets for: " + announcement.q);
        // Returns at once when the announcement has no item list.
        if (announcement.t == null) {
            return;
        }
        ArrayList arrayList = null;
        // Only the first item's content items are examined.
        AnnouncementItem announcementItem = announcement.t.get(0);
        if (announcementItem.contentItems != null) {
            arrayList = new ArrayList(announcementItem.contentItems.size());
            for (int i = 0; i < announcementItem.contentItems.size(); i++) {
                ContentItem contentItem = announcementItem.contentItems.get(i);
                // Items with a null or empty icon URL are skipped, so the list may stay empty.
                if (contentItem.iconUrl != null && !contentItem.iconUrl.equals("")) {
                    arrayList.add(RxJavaPlugins.onAssembly(new AssetObservable(new AssetDownloadCallable(contentItem, announcementItem.announcementId))));
                }
            }
        }
        // A null list means the item had no contentItems, while an empty list still goes to the
        // merger.
        if (arrayList == null) {
            return;
        }
        AssetMerger.merge(arrayList).subscribe(new BaseObserver() {
            @Override
            public void handleNext(Object obj) {
                AssetEntity assetEntity = (AssetEntity) obj;
                InstabugSDKLogger.d(this, "downloading announcement " + announcement.q + " asset started");
            }

            @Override
            public void onComplete() {
                InstabugSDKLogger.d(this, "downloading announcement " + announcement.q + " assets completed");
                // v changes in memory right away, and the stored status is written later on an IO
                // thread.
                announcement.v = 1;
                PoolProvider.postIOTask(new Runnable() {
                    @Override
                    public void run() {
                        AnnouncementRepository.updateStatus(announcement.q, 1);
                    }
                });
            }

            @Override
            public void onError(Throwable throwable) {
                InstabugSDKLogger.d(this, "downloading announcement " + announcement.q + " assets failed");
                // On failure status 2 is stored, but v keeps its old value.
                PoolProvider.postIOTask(new Runnable() {
                    @Override
                    public void run() {
                        AnnouncementRepository.updateStatus(announcement.q, 2);
                    }
                });
            }
        });
    }
}
