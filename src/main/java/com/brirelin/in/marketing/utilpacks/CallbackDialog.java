/*
 * Receives a dialog's positive or negative button click, passing that dialog.
 */
package com.brirelin.in.marketing.utilpacks;

import android.app.Dialog;

public interface CallbackDialog {

    public void onPositiveClick(Dialog dialog);

    public void onNegativeClick(Dialog dialog);

}
