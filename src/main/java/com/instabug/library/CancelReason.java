package com.instabug.library;

/** Why a task was cancelled ({@link CancelWithReasonException}); it declares no members. */
public interface CancelReason {
}
