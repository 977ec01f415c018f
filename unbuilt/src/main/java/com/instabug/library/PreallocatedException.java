/*
 * Exception that getInstance returns as one shared PREALLOCATED object with
 * BaseException.STACK_TRACE, unless BaseException.WRITABLE_STACK_TRACE is set, when each call
 * builds a new one.
 */
package com.instabug.library;

public final class PreallocatedException extends BaseException {

    public static final PreallocatedException PREALLOCATED;

    public PreallocatedException() {}

    static {
        PREALLOCATED = new PreallocatedException();
        PREALLOCATED.setStackTrace(BaseException.STACK_TRACE);
    }


    public PreallocatedException(Throwable cause) {
        super(cause);
    }


    public static PreallocatedException getInstance() {
        if (BaseException.WRITABLE_STACK_TRACE) {
            return new PreallocatedException();
        } else {
            return PREALLOCATED;
        }
    }
}
