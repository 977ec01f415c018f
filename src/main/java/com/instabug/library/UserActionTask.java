package com.instabug.library;

import com.instabug.library.internal.orchestrator.Action;
import com.instabug.library.internal.storage.cache.CacheManager;
import com.instabug.library.internal.storage.cache.db.userAttribute.UserAttributeCacheManager;
import com.instabug.library.internal.storage.cache.user.UserCacheManager;
import com.instabug.library.settings.SettingsManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class UserActionTask implements Action {
    public final String userId;

    public final int actionType;

    /**
     * @param userId String user id
     * @param actionType int action type
     */
    public UserActionTask(String userId, int actionType) {
        this.actionType = actionType;
        this.userId = userId;
    }

    @Override
    public void run() {
        // The default branch comes before case 2 in the source, but Java matches case 2 first.
        // Every other unknown type updates the session count.
        switch (actionType) {
            case 0:
                doInvalidateUserRelatedDbAndCachesAndUpdateLastSeen(userId);
                break;
            case 1:
                doUpdateUserId(userId);
                break;
            default:
                doUpdateUserSessionCount(userId);
                break;
            case 2:
                doMergeUserAttributes(userId);
        }
    }

    /**
     * Invalidates all caches that use the userId and resets the user's last seen.
     *
     * @param userId String user id
     */
    private void doInvalidateUserRelatedDbAndCachesAndUpdateLastSeen(String userId) {
        CacheManager.getInstance().invalidateAllCachesForIdentifyingUsers();
        // reset the user's last seen
        UserCacheManager.updateLastSeen(userId, 0L);
    }

    private void doUpdateUserId(String userId) {
        // Records the user as logged in before storing the id.
        SettingsManager.getInstance().setUserLoggedOut(false);
        SettingsManager.getInstance().setMD5Uuid(userId);
    }

    private void doUpdateUserSessionCount(String newUserId) {
        // get the current saved user's sessions count from the session table
        final int currentSessionsCount = SettingsManager.getInstance().getSessionsCount();
        // get the previous saved user's sessions count from the user's table
        final int previousSessionsCount = UserCacheManager.getUserSessionCount(newUserId);
        // the new user's session count is the sum of both
        final int newUserSessionCount = currentSessionsCount + previousSessionsCount;
        // update the new user's session count in the user's table as well as the settings
        UserCacheManager.insertUser(newUserId, newUserSessionCount);
        SettingsManager.getInstance().updateUserSessionCount(newUserSessionCount);
    }

    // Moves the anonymous user's attributes over to the given user
    private void doMergeUserAttributes(String newUserId) {
        // Lazy creation with no lock, so concurrent first calls can each create an instance.
        if (AttributeMerger.instance == null) {
            AttributeMerger.instance = new AttributeMerger();
        }
        AttributeMerger merger = AttributeMerger.instance;
        Objects.requireNonNull(merger);
        List<UserAttribute> anonymousAttributes = UserAttributeCacheManager.retrieveAnonymousUserAttributes();
        // When there are no anonymous attributes, nothing is written or deleted.
        if (!anonymousAttributes.isEmpty()) {
            HashMap<String, String> attributes = UserAttributeCacheManager.retrieveAll();
            for (UserAttribute attribute : anonymousAttributes) {
                // Anonymous values override existing ones that have the same key.
                attributes.put(attribute.key, attribute.value);
            }
            ArrayList<UserAttribute> mergedAttributes = new ArrayList<>();
            for (Map.Entry<String, String> entry : attributes.entrySet()) {
                String key = entry.getKey();
                String value = entry.getValue();
                // Every merged attribute is rewritten under newUserId, including ones that were
                // already stored.
                mergedAttributes.add(new UserAttribute(key, value, newUserId, false, 0, null));
            }
            UserAttributeCacheManager.insertAll(mergedAttributes);
            // Anonymous rows are deleted only after the merged set has been inserted.
            UserAttributeCacheManager.deleteAnonymousUserAttribute();
        }
    }

}
