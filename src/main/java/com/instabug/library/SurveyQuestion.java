/*
 * A mutable holder whose public answer field is read and written directly.
 */
package com.instabug.library;

/** A survey's question with the user's answer, null until answered. */
public class SurveyQuestion {
    public String answer;
}
