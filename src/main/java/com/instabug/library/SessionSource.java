/*
 * Session source contract: an active check, a reset, and flows of device validation and
 * authentication results wrapped in data resources.
 */
package com.instabug.library;

import kotlin.Unit;
import kotlinx.coroutines.flow.Flow;

public interface SessionSource {
    boolean isActive();

    void reset();

    Flow<DataResource<Unit>> fetchWithParams(DeviceValidation params);

    Flow<DataResource<DeviceAuthentication>> fetchItems(DeviceValidation params);

    Flow<DataResource<DeviceAuthentication>> fetchAll();
}
