/*
 * Reads the latest user snapshot from the repository's live data and returns two default ids from
 * that user's region record. Each getter returns null when no user or region is present yet.
 */
package com.instabug.library;

/**
 * Supplies the default ids of the current user's settings.
 */
public final class UserProfileSource implements LabeledText {
    public final UserRepository userRepository;

    public UserProfileSource(UserRepository userRepository) {
        this.userRepository = userRepository;
    }

    public final OrderFlags getUserDetails() {
        // getValue returns the current snapshot without waiting, so this is null before any user
        // has been posted.
        User user = (User) this.userRepository.getUserLiveData().getValue();
        if (user == null) {
            return null;
        }
        return user.region;
    }

    @Override
    public String getDefaultGroutItemId() {
        OrderFlags userDetails = getUserDetails();
        if (userDetails == null) {
            return null;
        }
        return userDetails.defaultGroutItemId;
    }

    @Override
    public String getDefaultUnknownMixId() {
        OrderFlags userDetails = getUserDetails();
        if (userDetails == null) {
            return null;
        }
        return userDetails.defaultUnknownMixId;
    }
}
