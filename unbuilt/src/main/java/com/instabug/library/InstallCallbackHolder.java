/*
 * Holds an install handler and an install listener together with a RequestCallback it creates,
 * named "OnRequestInstallCallback".
 */
package com.instabug.library;

public final class InstallCallbackHolder extends InstallCallbackBase {
    public final InstallHandler handler;
    public final RequestCallback requestCallback;
    public final InstallListener installListener;

    public InstallCallbackHolder(InstallHandler installHandler, InstallListener listener, String str) {
        super();
        RequestCallback callback = new RequestCallback("OnRequestInstallCallback", 0);
        this.handler = installHandler;
        this.requestCallback = callback;
        this.installListener = listener;
    }
}
