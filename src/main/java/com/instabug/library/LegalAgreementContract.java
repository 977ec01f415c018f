/*
 * Exposes the screen's state as LiveData and takes the two switches. Acceptance progress and its
 * outcome arrive through the LiveData that acceptLegalAgreement returns.
 */
package com.instabug.library;

import androidx.lifecycle.LiveData;

/** The legal agreements screen's view model as the fragment uses it. */
public interface LegalAgreementContract {
    LiveData<LegalAgreementState> getState();

    void setAgreed(boolean agreed);

    void setEmailConsent(boolean consent);

    LiveData<DataResource<LegalAgreement>> acceptLegalAgreement();

    boolean isDriverApp();

    void logout();
}
