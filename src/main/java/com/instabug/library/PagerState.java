package com.instabug.library;

/** A pager's current state ({@link BasePagerAdapter}); it declares no members. */
public class PagerState {
}
