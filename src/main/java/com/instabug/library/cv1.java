package com.instabug.library;

import java.util.List;

/** Data access for the localAddress table of HistoryDatabase; its queries come with the screens that call them. */
public abstract class cv1 {
    /** The kept addresses of this job site with this place id (null: none) and address (the order details' edit). */
    public abstract List<AddressModel> findMatching(String jobSiteId, String googleId, String address);
}
