package com.instabug.library;

import kotlin.Unit;
import kotlinx.coroutines.flow.Flow;

/**
 * Session data source that can fetch, reset and report whether it is active.
 */
public interface SessionSource {
    boolean isActive();

    void reset();

    Flow<DataResource<Unit>> fetchWithParams(SessionParams params);

    Flow<DataResource<SessionData>> fetchItems(SessionParams params);

    Flow<DataResource<SessionData>> fetchAll();
}
