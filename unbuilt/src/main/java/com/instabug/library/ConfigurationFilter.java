/*
 * Filter built from the tracker CallContext returns for a context and scheduler. It skips jobs
 * whose constraints are marked required and reports the negation of each Boolean result.
 */
package com.instabug.library;

import android.content.Context;

public class ConfigurationFilter extends BaseFilter {

    public ConfigurationFilter(Context context, TaskScheduler scheduler) {
        super((StateTracker) CallContext.get(context, scheduler).tracker);
    }

    @Override
    public boolean shouldSkip(JobSpec job) {
        return job.constraints.required;
    }

    @Override
    public boolean invert(Object result) {
        // The result must be a Boolean, and a null result throws NullPointerException on unboxing.
        return !(Boolean) result;
    }
}
