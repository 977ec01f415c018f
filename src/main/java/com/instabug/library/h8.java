package com.instabug.library;

/** Data access for the recentAdditive table of HistoryDatabase; its queries come with the screens that call them. */
public abstract class h8 {
}
