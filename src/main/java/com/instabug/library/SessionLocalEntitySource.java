/*
 * Emits one session entity to an RxJava subscriber at subscribe time. The entity is built from the
 * application context, the stored session info and whether the users page is enabled.
 */
package com.instabug.library;

import android.content.Context;

import com.instabug.library.core.InstabugCore;
import com.instabug.library.model.session.SessionLocalEntity;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public class SessionLocalEntitySource implements ObservableOnSubscribe<SessionLocalEntity> {

    public final SessionInfo sessionStore;

    public SessionLocalEntitySource(SessionInfo sessionStore) {

        this.sessionStore = sessionStore;
    }

    @Override
    public void subscribe(ObservableEmitter<SessionLocalEntity> emitter) {
        Context currentContext = Instabug.getApplicationContext();
        boolean shouldIdentifyAttachUsers = InstabugCore.isUsersPageEnabled();

        // Without an application context, nothing is emitted and the emitter is neither completed
        // nor errored, so the subscriber receives no item.
        if (currentContext != null) {
            SessionLocalEntity sessionLocalEntity =
                    new SessionLocalEntity.Factory().create(
                            currentContext, sessionStore, shouldIdentifyAttachUsers);
            emitter.onNext(sessionLocalEntity);
        }
    }
}
