package com.instabug.library;

/** Follows the SDK's sessions; its tasks (e.g. {@link CacheCleanupTask}) are handed it. */
public class SdkSessionController {
}
