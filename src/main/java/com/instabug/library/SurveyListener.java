/*
 * Callback contract for survey shown, dismissed and error events; errors report an integer code
 * instead of a Survey.
 */
package com.instabug.library;

import com.instabug.survey.models.Survey;

public interface SurveyListener {
	void onSurveyShown(Survey survey);

	void onSurveyDismissed(Survey survey);

	void onSurveyError(int errorCode);
}
