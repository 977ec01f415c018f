/*
 * Receiver for pz2-keyed metrics, string events and two argument-less calls.
 */
package com.instabug.library;

import java.util.Map;

public interface s52
{
    void a(Map<pz2, String> metrics);

    void c(String event);

    void d();

    void e();
}
