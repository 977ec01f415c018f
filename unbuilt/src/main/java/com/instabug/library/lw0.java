/*
 * Declares one request/response exchange: methods take an l73 request or a y83 response, plus
 * cancel, an accessor and two no-argument IOException steps.
 */
package com.instabug.library;

import java.io.IOException;

public interface lw0 {

    hn3 a(l73 request , long contentLength) throws IOException;

    void b(l73 request) throws IOException;

    void c() throws IOException;

    void cancel();

    void d() throws IOException;

    long e(y83 response) throws IOException;

    xp3 f(y83 response) throws IOException;

    y83.a g(boolean expectContinue) throws IOException;

    t33 h();
}
