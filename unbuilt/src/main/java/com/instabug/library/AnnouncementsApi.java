package com.instabug.library;

public interface AnnouncementsApi {
    @GetRequest("v1/messaging/announcements")
    retrofit2.Call<AnnouncementsResponse> fetchAnnouncements();
}
