/*
 * Kotlin one-argument lambda that maps a User to a summary through JobsiteChipMapper, using the
 * presenter's string provider and the captured user.
 */
package com.instabug.library;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class TransformLambda extends Lambda implements Function1 {
    public final FilterChipsPresenter presenter;
    public final User user;

    public TransformLambda(FilterChipsPresenter filterChipsPresenter, User user) {
        super(1);
        this.presenter = filterChipsPresenter;
        this.user = user;
    }

    @Override
    public Object invoke(Object obj) {
        User it = (User) obj;
        // A null argument fails at once, before any mapping runs.
        Intrinsics.checkNotNullParameter(it, "");
        return JobsiteChipMapper.toSummaryWithName(it, this.presenter.stringProvider, this.user);
    }
}
