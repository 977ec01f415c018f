package com.instabug.library;

/** A pager's configuration ({@link BasePagerAdapter}); it declares no members. */
public class PagerConfig {
}
