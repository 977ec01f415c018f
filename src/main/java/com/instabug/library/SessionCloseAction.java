/*
 * A zero-argument Kotlin callback that passes the stored list item's contact to the presenter's
 * onContactSelected and returns Unit. When the presenter is null it does nothing.
 */
package com.instabug.library;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SessionCloseAction extends Lambda implements Function0 {

    public final ContactsPresenterContract target;
    public final ContactListItem config;

    public SessionCloseAction(ContactsPresenterContract contactsPresenterContract, ContactListItem contactListItem) {
        super(0);
        this.target = contactsPresenterContract;
        this.config = contactListItem;
    }

    @Override
    public Object invoke() {
        ContactsPresenterContract target = this.target;
        if (target != null) {
            target.onContactSelected(this.config.contact);
        }

        return Unit.INSTANCE;
    }
}
