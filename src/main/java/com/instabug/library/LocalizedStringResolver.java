/*
 * Resolves Android string resources through the Context held by the LocaleHelper, so every lookup
 * goes through that context's resources. getString turns a resource name into an id and then hands
 * it to formatString with no format arguments.
 */
package com.instabug.library;

import android.content.Context;
import android.content.res.Resources;

import java.util.Arrays;
import kotlin.jvm.internal.Intrinsics;

public final class LocalizedStringResolver implements StringResolver {
    public final LocaleHelper localeProvider;

    public LocalizedStringResolver(LocaleHelper localeHelper) {
        Intrinsics.checkNotNullParameter(localeHelper, "localeProvider");
        this.localeProvider = localeHelper;
    }

    @Override
    public String formatString(int i, Object... objArr) {
        // Context.getString formats the resource with a copy of the varargs array, so an empty
        // array returns the resource text unformatted.
        String string = this.localeProvider.localizedContext.getString(i, Arrays.copyOf(objArr, objArr.length));
        Intrinsics.checkNotNullExpressionValue(string, "localeProvider.localized…tring(resId, *formatArgs)");
        return string;
    }

    @Override
    public String getString(String str) {
        if (str == null) {
            return null;
        }
        Context context = this.localeProvider.localizedContext;
        Resources resources = context.getResources();
        // getIdentifier returns 0 when the app package has no string resource with this name, and
        // 0 is turned into null so an unknown name returns null instead of being looked up.
        Integer num = resources.getIdentifier(str, "string", context.getPackageName());
        if (!(num != 0)) {
            num = null;
        }
        if (num != null) {
            return formatString(num.intValue(), new Object[0]);
        }
        return null;
    }
}
