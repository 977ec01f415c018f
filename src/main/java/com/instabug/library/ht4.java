/*
 * Records a request outcome: failure stores false with setPushNotificationTokenSent, and success
 * stores the response cast to Boolean.
 */
package com.instabug.library;

import com.instabug.library.core.InstabugCore;
import com.instabug.library.networkv2.request.Request;

public class ht4 implements Request.Callbacks {
    @Override
    public void onFailed(Object error) {
        InstabugCore.setPushNotificationTokenSent(false);
    }

    @Override
    public void onSucceeded(Object response) {
        InstabugCore.setPushNotificationTokenSent((Boolean) response);
    }

}
