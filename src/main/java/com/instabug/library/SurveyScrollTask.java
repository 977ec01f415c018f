/*
 * When run, scrolls the s member of the held object backward under a right-to-left locale.
 * Otherwise it scrolls forward only when the question at index u has a non-empty answer.
 */
package com.instabug.library;

import android.text.TextUtils;

import com.instabug.library.util.LocaleHelper;
import com.instabug.survey.s1;

public class SurveyScrollTask implements Runnable{


    public final s1 survey;

    public SurveyScrollTask(s1 survey) {
        this.survey = survey;
    }

    @Override
    public void run() {
        // If any of the three is null, run does nothing.
        if (survey.q != null && survey.getContext() != null && survey.s != null) {
            if (LocaleHelper.isRTL(survey.getContext())) {
                survey.s.scrollBackward(true);
            } else {
                // In a left-to-right locale, a null or empty answer stops forward scrolling and
                // falls through to return.
                if (((SurveyQuestion) survey.q.getQuestions().get(survey.u)).answer != null
                        && !TextUtils.isEmpty(((SurveyQuestion) survey.q.getQuestions().get(survey.u)).answer)) {
                    survey.s.scrollForward(true);
                } else {
                    return;
                }
            }
        }
    }
}
