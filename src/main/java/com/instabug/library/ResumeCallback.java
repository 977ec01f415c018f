package com.instabug.library;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Function0 adapter that forwards a parameterless call to the owning presenter's view.
 */
public final class ResumeCallback extends Lambda implements Function0 {
    public final JobSiteChooserPresenter owner;

    public ResumeCallback(JobSiteChooserPresenter $receiver) {
        super(0);
        this.owner = $receiver;
    }

    @Override
    public final Object invoke() {
        // Only the view's resume is triggered; the Unit return satisfies the supplier contract.
        owner.view.resume();
        return Unit.INSTANCE;
    }
}
