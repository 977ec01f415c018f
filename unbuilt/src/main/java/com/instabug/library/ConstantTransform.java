package com.instabug.library;

/**
 * Ignores the task result and always yields -1.
 */
public final class ConstantTransform implements Transform {
    public static final Transform INSTANCE = new ConstantTransform();

    @Override
    public Object then(TaskResult result) {
        // The shared value is read but not used.
        Object unused = Defaults.VALUE;
        return -1;
    }
}
