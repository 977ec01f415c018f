/*
 * Exposes a survey, its pager and the shown question's index as public mutable fields on a
 * fragment.
 */
package com.instabug.survey;

import androidx.fragment.app.Fragment;

import com.instabug.library.ui.custom.InstabugViewPager;
import com.instabug.survey.models.Survey;

/** The survey screen: its survey (q), the pager of its questions (s) and the question shown (u). */
public class s1 extends Fragment {
    public Survey q;
    public InstabugViewPager s;
    public int u;
}
