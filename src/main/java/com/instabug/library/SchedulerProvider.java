package com.instabug.library;

/** Written: the scheduler source that {@link OrderViewModel} takes (its factory passes null; nothing calls a member). */
public interface SchedulerProvider {
}
