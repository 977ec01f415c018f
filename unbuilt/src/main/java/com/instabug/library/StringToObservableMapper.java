package com.instabug.library;

import io.reactivex.plugins.RxJavaPlugins;

public class StringToObservableMapper implements MapperFunction {
    public final SessionSyncer source;

    public StringToObservableMapper(SessionSyncer sessionSyncer) {
        this.source = sessionSyncer;
    }

    @Override
    public Object apply(Object obj) throws Exception {
        // The input must be a String session id. The source field is not used here.
        String sessionId = (String) obj;
        SessionAction action = new SessionAction(sessionId);
        // Goes through RxJavaPlugins so that installed assembly hooks see the new source.
        return RxJavaPlugins.onAssembly(new ActionSource(action));
    }
}
