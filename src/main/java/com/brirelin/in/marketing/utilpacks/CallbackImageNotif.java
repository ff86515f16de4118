/*
 * Reports either a resulting bitmap or a failure message to the caller.
 */
package com.brirelin.in.marketing.utilpacks;

import android.graphics.Bitmap;

public interface CallbackImageNotif {
    void onSuccess(Bitmap result);
    void onFailed(String msg);
}
