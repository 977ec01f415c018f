/*
 * Deletes the row for one survey id from surveys_table inside a transaction, run as a Runnable.
 */
package com.instabug.library;

import com.instabug.library.internal.storage.cache.db.DatabaseManager;
import com.instabug.library.internal.storage.cache.db.SQLiteDatabaseWrapper;

public class SurveyDeletionTask implements Runnable {
    public final long surveyId;

    public SurveyDeletionTask(long surveyId) {
        this.surveyId = surveyId;
    }

    @Override
    public void run() {
        long surveyId = this.surveyId;
        // Holding the SurveysTableHelper class monitor serializes this delete with any other code
        // synchronized on that class.
        synchronized (SurveysTableHelper.class) {
            SQLiteDatabaseWrapper wrapper = DatabaseManager.getInstance().openDatabase();
            String[] whereArgs = {String.valueOf(surveyId)};
            wrapper.beginTransaction();
            try {
                wrapper.delete("surveys_table", "survey_id=? ", whereArgs);
                wrapper.setTransactionSuccessful();
            } finally {
                wrapper.endTransaction();
                wrapper.close();
            }
        }
    }
}
