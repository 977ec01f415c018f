/*
 * Zero-argument action for the email screen's Next button. It calls next on the fragment's
 * presenter and returns Unit; super(0) gives the Lambda its arity.
 */
package com.instabug.library;

import com.eltara.k.customer.registration.email.EmailFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/** The email screen's Next: the form is sent. */
public final class tt0 extends Lambda implements Function0 {
    public final EmailFragment fragment;

    public tt0(EmailFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        fragment.getPresenter().next();
        return Unit.INSTANCE;
    }
}
