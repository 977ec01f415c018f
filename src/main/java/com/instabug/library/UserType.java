/*
 * Enumerates user roles. Each role has a JSON name for Gson through SerializedName and a string
 * resource for its label. Companion.fromName parses a name without regard to case, maps "dispatch"
 * to DISPATCHER, and returns SYSTEM for anything null, blank or unknown.
 */
package com.instabug.library;

import com.eltara.k.common.app.ExtensionKt;
import com.google.gson.annotations.SerializedName;
import com.eltara.k.customer.standalone.R;
import java.util.Locale;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public enum UserType {
    @SerializedName("driver") DRIVER(R.string.common_userTypeDriver),
    @SerializedName("dispatch") DISPATCHER(R.string.common_userTypeDispatcher),
    @SerializedName("customer") CUSTOMER(R.string.common_userTypeCustomer),
    @SerializedName("admin") ADMIN(R.string.common_userTypeAdmin),
    @SerializedName("system") SYSTEM(R.string.common_userTypeSystem),
    @SerializedName("integration_api") INTEGRATION_API(R.string.common_userTypeIntegrationAPI),
    /**
     * Reuses the driver label resource, so MECHANIC shows the same text as DRIVER.
     */
    @SerializedName("mechanic") MECHANIC(R.string.common_userTypeDriver);

    public static final Companion Companion = new Companion(null);
    private final int translatedStringRes;

    UserType(int translatedStringRes) {
        this.translatedStringRes = translatedStringRes;
    }

    public final int getTranslatedStringRes() {
        return this.translatedStringRes;
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
        }

        public final UserType fromName(String name) {
            // Any name that fails isNotNullOrBlank is nulled here and ends as SYSTEM.
            if (!ExtensionKt.isNotNullOrBlank(name)) {
                name = null;
            }
            UserType type = null;
            if (name != null) {
                try {
                    // Upper-cased in Locale.ROOT, so the default locale's case rules can't miss a match.
                    String upperCase = name.toUpperCase(Locale.ROOT);
                    Intrinsics.checkNotNullExpressionValue(upperCase, "this as java.lang.String).toUpperCase()");
                    // DISPATCH needs its own case because the constant is DISPATCHER, and valueOf
                    // would throw on it; for example "dispatch" gives DISPATCHER, "Admin" gives
                    // ADMIN and "integration_api" gives INTEGRATION_API.
                    type = "DISPATCH".equals(upperCase) ? UserType.DISPATCHER : UserType.valueOf(upperCase);
                } catch (Exception e) {
                    // unknown names fall back to SYSTEM
                }
            }
            return type != null ? type : UserType.SYSTEM;
        }
    }
}
