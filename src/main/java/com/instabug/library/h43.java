package com.instabug.library;

/** Data access for the recentApprovedProduct table of HistoryDatabase; its queries come with the screens that call them. */
public abstract class h43 {
}
