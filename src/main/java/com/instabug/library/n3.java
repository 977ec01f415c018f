package com.instabug.library;

/** The additive chooser screen (AdditiveChooserFragment) as its presenter drives it. */
public interface n3 extends SearchView<t3> {
}
