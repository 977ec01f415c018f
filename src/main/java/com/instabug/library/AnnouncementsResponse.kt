package com.instabug.library

/** Body of GET v1/messaging/announcements. */
class AnnouncementsResponse(val announcements: List<AnnouncementApiObject>)
