/*
 * Records usage events in memory and in the debug log. The static c applies a bit mask that nulls
 * out arguments before delegating to b, and the one-argument c logs just the event name.
 */
package com.instabug.library;

import java.util.ArrayList;
import java.util.List;

/**
 * The customer app's usage events (screens report what the user does). The events are kept in
 * order of logging and written to the log.
 */
public class ha0 {
    public final List<String> events = new ArrayList<>();

    public void b(String event, Long value, String a, String b, String c) {
        // The events list receives only the event name, never the value.
        events.add(event);
        // The log line is the event, followed by a space and the value when there is one. For
        // example, "mix_cancel" with value 5 logs "mix_cancel 5".
        Logger.debug("Analytics", value == null ? event : event + " " + value);
    }

    /** Logs with the defaults left out (bits of mask: 2 value, 4/8/16 the extra texts). */
    public static void c(ha0 service, String event, Long value, String a, String b, String c, int mask) {
        // Example: mask 6 sets bits 2 and 4, so value and a become null. "mix_cancel" is then
        // logged alone.
        service.b(event, (mask & 2) != 0 ? null : value, (mask & 4) != 0 ? null : a, (mask & 8) != 0 ? null : b,
                (mask & 16) != 0 ? null : c);
    }

    /** Logs an event with nothing more (the order form's item step: "mix_cancel"). */
    public void c(String event) {
        b(event, null, null, null, null);
    }
}
