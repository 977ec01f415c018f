/*
 * A no-argument callback that, when invoked, passes the row's permission to onPermissionChanged
 * and returns Unit, so Kotlin code can hold it as () -> Unit.
 */
package com.instabug.library;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/** A tapped permission row (PermissionOptionItem) chooses its option. */
public final class PermissionClickAction extends Lambda implements Function0 {
    public final UserConfigContract target;
    public final PermissionOptionItem item;

    public PermissionClickAction(UserConfigContract target, PermissionOptionItem item) {
        super(0);
        this.target = target;
        this.item = item;
    }

    @Override
    public Object invoke() {
        target.onPermissionChanged(item.userConfigPermission);
        return Unit.INSTANCE;
    }
}
