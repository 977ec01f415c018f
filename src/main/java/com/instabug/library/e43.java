package com.instabug.library;

/** Data access for the orderMetaData table of HistoryDatabase; its queries come with the screens that call them. */
public abstract class e43 {
}
