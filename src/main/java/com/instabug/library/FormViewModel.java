/*
 * Form field state, exposed as observable LiveData: enabled and loading flags plus title,
 * subtitle, hint and error texts, each with a setter.
 */
package com.instabug.library;

import androidx.lifecycle.LiveData;

public interface FormViewModel {
    LiveData<Boolean> isEnabled();

    LiveData<Boolean> isLoading();

    LiveData<String> getTitle();

    void setTitle(String title);

    LiveData<String> getSubtitle();

    void setSubtitle(String subtitle);

    LiveData<String> getHint();

    void setHint(String hint);

    LiveData<String> getError();

    void setError(String error);

    void setEnabled(boolean enabled);

    void setLoading(boolean loading);
}
