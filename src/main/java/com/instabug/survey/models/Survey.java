/*
 * Holds a survey's id, session count and question list behind getters; the fields are
 * package-private, so only this package sets them.
 */
package com.instabug.survey.models;

import com.instabug.library.SurveyQuestion;

import java.util.ArrayList;
import java.util.List;

/** A survey: its questions and the number of sessions counted towards showing it. */
public class Survey {
    long id;
    int sessionCounter;
    final List<SurveyQuestion> questions = new ArrayList<>();

    public long getId() {
        return id;
    }

    public int getSessionCounter() {
        return sessionCounter;
    }

    public List<SurveyQuestion> getQuestions() {
        // Returns the field itself, so callers' changes alter the survey.
        return questions;
    }
}
