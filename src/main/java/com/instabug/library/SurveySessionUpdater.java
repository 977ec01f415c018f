/*
 * Writes a survey's current session counter into its row of the surveys table inside a database
 * transaction, then logs the new count. The work runs under a lock on the SurveysTableHelper class
 * object, so it is serialised with any code that synchronises on that same class.
 */
package com.instabug.library;

import android.content.ContentValues;

import com.instabug.library.internal.storage.cache.db.DatabaseManager;
import com.instabug.library.internal.storage.cache.db.SQLiteDatabaseWrapper;
import com.instabug.library.util.InstabugSDKLogger;
import com.instabug.survey.models.Survey;

public class SurveySessionUpdater implements Runnable {
    public final Survey survey;

    public SurveySessionUpdater(Survey survey) {
        this.survey = survey;
    }

    @Override
    public void run() {
        Survey survey = this.survey;
        Class cls = SurveysTableHelper.class;
        synchronized (cls) {
            DatabaseManager databaseManager = DatabaseManager.getInstance();
            SQLiteDatabaseWrapper openDatabase = databaseManager.openDatabase();
            // The survey id is the only selection argument, so the update touches only rows whose
            // survey_id matches; when none match, nothing changes and the transaction is still
            // marked successful.
            String[] strArr = {String.valueOf(survey.getId())};
            try {
                openDatabase.beginTransaction();
                ContentValues contentValues = new ContentValues();
                contentValues.put("sessionCounter", Integer.valueOf(survey.getSessionCounter()));
                openDatabase.update("surveys_table", contentValues, "survey_id=? ", strArr);
                openDatabase.setTransactionSuccessful();
                InstabugSDKLogger.d(cls, "survey id: " + survey.getId() + " sessions count has been updated to " + survey.getSessionCounter() + " in  surveys_table");
            } finally {
                // Ending the transaction and closing the database sit in finally, so both run even
                // when the update or the logging throws.
                openDatabase.endTransaction();
                openDatabase.close();
            }
        }
    }
}
