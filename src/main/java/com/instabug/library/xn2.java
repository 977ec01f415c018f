package com.instabug.library;

/** Data access for the deleted_announcement table of HistoryDatabase; its queries come with the screens that call them. */
public abstract class xn2 {
}
