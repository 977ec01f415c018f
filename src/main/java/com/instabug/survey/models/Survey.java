package com.instabug.survey.models;

/** A survey, with the number of sessions counted towards showing it. */
public class Survey {
    long id;
    int sessionCounter;

    public long getId() {
        return id;
    }

    public int getSessionCounter() {
        return sessionCounter;
    }
}
