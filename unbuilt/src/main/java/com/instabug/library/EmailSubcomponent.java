/*
 * Activity-result contract that requests one runtime permission, named by a String input, and
 * yields a Boolean telling whether it was granted. parseSynchronousResult answers without
 * launching when it can. Otherwise the request built by createIntent goes out, and parseResult
 * reads the reply.
 */
package com.instabug.library;

import android.content.Context;
import android.content.Intent;

public final class EmailSubcomponent extends ResultContract {
    @Override
    public Intent createIntent(Context context, Object input) {
        return new Intent("androidx.activity.result.contract.action.REQUEST_PERMISSIONS")
                .putExtra("androidx.activity.result.contract.extra.PERMISSIONS", new String[]{(String) input});
    }

    @Override
    public ResultContract.SynchronousResult parseSynchronousResult(Context context, Object input) {
        String str = (String) input;
        if (str == null) {
            return new ResultContract.SynchronousResult<>(Boolean.FALSE);
        }
        // 0 is PackageManager.PERMISSION_GRANTED; returning null signals no shortcut, so the
        // request intent is launched.
        if (ContextCompatUtils.checkSelfPermission(context, str) == 0) {
            return new ResultContract.SynchronousResult<>(Boolean.TRUE);
        }
        return null;
    }

    @Override
    public Object parseResult(int resultCode, Intent intent) {
        if (intent != null && resultCode == -1) { // RESULT_OK
            int[] grantResults = intent.getIntArrayExtra("androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS");
            // Only the first grant result is read, matching the one-element array that was sent;
            // an empty or missing array counts as denied.
            return grantResults != null && grantResults.length != 0
                    ? Boolean.valueOf(grantResults[0] == 0)
                    : Boolean.FALSE;
        }
        return Boolean.FALSE;
    }
}
