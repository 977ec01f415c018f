package com.instabug.survey.ui;

/** How much of the screen a survey takes: primary, secondary or a single question. */
public enum SurveyLayoutType { PRIMARY, SECONDARY, SINGLE_QUESTION }
