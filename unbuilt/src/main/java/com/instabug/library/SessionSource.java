package com.instabug.library;

import kotlin.Unit;

/**
 * Session data source that can fetch, reset and report whether it is active.
 */
public interface SessionSource {
    boolean isActive();

    void reset();

    Flow2<DataResource<Unit>> fetchWithParams(SessionParams params);

    Flow2<DataResource<SessionData>> fetchItems(SessionParams params);

    Flow2<DataResource<SessionData>> fetchAll();
}
