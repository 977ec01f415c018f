/*
 * Handles the survey fetch response, turning the published array into survey objects for the
 * listener. Every error path goes to the listener's d.
 */
package com.instabug.library;

import com.instabug.library.networkv2.request.Request;
import com.instabug.library.util.TimeUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class lx4 implements Request.Callbacks {
    public final iy4 a;

    public lx4(iy4 listener) {
        this.a = listener;
    }

    @Override
    public void onSucceeded(Object obj) {
        JSONObject response = (JSONObject) obj;

        try {
            // The fetch time is stored before parsing, so it is recorded even when parsing later
            // fails.
            qp4.a().b(TimeUtils.currentTimeMillis());
            if (response != null) {
                // getJSONArray throws JSONException when the key is missing or not an array; the
                // catch below passes that exception to the listener.
                JSONArray surveyArray = response.getJSONArray("published");
                ArrayList<com.instabug.survey.e> surveys = new ArrayList<>();
                for (int i = 0; i < surveyArray.length(); i++) {
                    JSONObject surveyJson = surveyArray.getJSONObject(i);
                    com.instabug.survey.e announcement = new com.instabug.survey.e();
                    // Each element is turned back into a string and parsed again by fromJson.
                    announcement.fromJson(surveyJson.toString());
                    surveys.add(announcement);
                }
                // The list is delivered only after every element parsed; an empty array still
                // delivers an empty list.
                iy4.c(a, surveys);
            } else {
                a.d(new NullPointerException("json response is null"));
            }
        } catch (JSONException e) {
            a.d(e);
        }
    }

    @Override
    public void onFailed(Object obj) {
        // This assumes the failure object is a Throwable; anything else throws ClassCastException.
        Throwable throwable = (Throwable) obj;
        a.d(throwable);
    }
}
