/*
 * Starts an APM session in two hops: run() passes an Executable to the manager's safeExecutor,
 * which queues SessionStarter on sessionExecutor. SessionStarter, holding APMPlugin.lock, starts a
 * session only if none is current, stores it on the manager, looks it up again by id and passes
 * both objects to each registered SessionListener. If a session already exists, it only logs a
 * skip message.
 */
package com.instabug.library;

import com.instabug.apm.APMPlugin;
import com.instabug.library.internal.utils.stability.execution.Executable;
import com.instabug.library.model.common.Session;
import com.instabug.library.util.InstabugSDKLogger;

import java.util.Collections;
import java.util.Objects;

public class StartSessionTask implements Runnable {
    public final ApmSessionManager apmManager;
    public final Session session;

    public StartSessionTask(ApmSessionManager manager, Session session) {
        this.apmManager = manager;
        this.session = session;
    }

    @Override // java.lang.Runnable
    public void run() {
        this.apmManager.safeExecutor.execute(new Executable() {
            class SessionStarter implements Runnable {
                SessionStarter() {
                }

                @Override // java.lang.Runnable
                public void run() {
                    // Holding the shared lock makes the null check and the start one step, so two
                    // tasks that take it cannot both start a session.
                    synchronized (APMPlugin.lock) {
                        if (StartSessionTask.this.apmManager.getCurrentSession() == null) {
                            ApmSessionManager manager = StartSessionTask.this.apmManager;
                            SessionHandler handler = manager.sessionHandler;
                            Session session = StartSessionTask.this.session;
                            SessionHandlerImpl handlerImpl = (SessionHandlerImpl) handler;
                            // The start operation runs through the handler's executor, and
                            // executeAndGet hands back its result.
                            ApmSession startedSession = (ApmSession) handlerImpl.executor.executeAndGet(new StartSessionOperation(handlerImpl, session));
                            // The new session is assigned under the manager's own monitor.
                            synchronized (manager) {
                                manager.currentSession = startedSession;
                            }
                            ApmSession currentSession = StartSessionTask.this.apmManager.getCurrentSession();
                            // If the start yielded null, no listener is told and the task ends.
                            if (currentSession != null) {
                                SessionHandler lookupHandler = StartSessionTask.this.apmManager.sessionHandler;
                                String sessionId = currentSession.id;
                                SessionHandlerImpl lookupHandlerImpl = (SessionHandlerImpl) lookupHandler;
                                // Looks the session up again by id; each listener receives the
                                // in-memory session plus this looked-up one.
                                ApmSession lookedUpSession = lookupHandlerImpl.executor.executeAndGet(new SessionLookupOperation(lookupHandlerImpl, sessionId));
                                for (SessionListener listener : Collections.unmodifiableCollection(SessionListenerRegistry.getInstance().listeners)) {
                                    listener.onNewSessionStarted(currentSession, lookedUpSession);
                                }
                                return;
                            }
                            return;
                        }
                        // Requires a non-null logger even though the message goes through the
                        // static InstabugSDKLogger.
                        Objects.requireNonNull(StartSessionTask.this.apmManager.logger);
                        InstabugSDKLogger.p("Instabug - APM", "Attempted to start session while another session is already running. Skipping..");
                    }
                }
            }

            @Override // com.instabug.library.internal.utils.stability.execution.Executable
            public void execute() {
                StartSessionTask.this.apmManager.sessionExecutor.execute(new SessionStarter());
            }
        });
    }
}
