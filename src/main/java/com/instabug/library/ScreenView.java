/*
 * View contract adding progress display and loading state to SizedMatchable item callbacks.
 */
package com.instabug.library;

public interface ScreenView extends ItemActionCallback<SizedMatchable> {

    void showProgress();

    void hideProgress();

    boolean isLoading();

}
