package com.instabug.library;

import java.util.List;

/** Data access for the localAddress table of HistoryDatabase; its queries come with the screens that call them. */
public abstract class cv1 {
    /** The kept addresses of this job site with this place id (null: none) and address (the order details' edit). */
    public abstract List<AddressModel> findMatching(String jobSiteId, String googleId, String address);

    /** (suspending, as Room's) Keeps the address as used: the row of its job site, place and address is refreshed, else one is added. */
    public abstract Object upsert(AddressModel model, kotlin.coroutines.Continuation<? super kotlin.Unit> continuation);

    /** (suspending) The kept addresses of this job site whose address matches the LIKE pattern, the last used first. */
    public abstract Object e(String jobSiteId, String addressPattern, kotlin.coroutines.Continuation<? super List<AddressModel>> continuation);
}
