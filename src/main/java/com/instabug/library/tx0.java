/*
 * Zero-argument action that asks the exportable files screen's presenter, through
 * requirePresenter, to send the report, then returns Unit as Function0 requires.
 */
package com.instabug.library;

import com.eltara.k.customer.report.files.ExportableFileFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** The send button of the exportable files screen. */
public final class tx0 implements Function0<Unit> {
    public final ExportableFileFragment fragment;

    public tx0(ExportableFileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Unit invoke() {
        fragment.requirePresenter().sendReport();
        return Unit.INSTANCE;
    }
}
