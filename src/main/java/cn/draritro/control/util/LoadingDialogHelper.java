package cn.draritro.control.util;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;

/** The loading dialog shown while an order is made. */
public class LoadingDialogHelper {

    /** Shows a cancellable spinner with that message and returns it. */
    public static Dialog showLoadingDialog(Activity activity, String message) {
        return ProgressDialog.show(activity, null, message, true, true);
    }
}
