/*
 * Exposes the question pager as a public field that other code sets and reads.
 */
package com.instabug.survey;

import androidx.fragment.app.Fragment;

import com.instabug.library.ui.custom.InstabugViewPager;

/** A survey screen holding the pager of its questions. */
public class SurveyPagerHost extends Fragment {
    public InstabugViewPager viewPager;
}
