package com.instabug.library;

/** Data access for the localAddress table of HistoryDatabase; its queries come with the screens that call them. */
public abstract class cv1 {
}
