/*
 * Retrofit interface whose single call GETs the announcements endpoint as AnnouncementsResponse.
 */
package com.instabug.library;

public interface AnnouncementsApi {
    @retrofit2.http.GET("v1/messaging/announcements")
    retrofit2.Call<AnnouncementsResponse> fetchAnnouncements();
}
