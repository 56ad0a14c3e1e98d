package com.xmwsdk.view;

import android.app.AlertDialog;
import android.content.Context;

/**
 * Stand-in for the XMW SDK's two-button dialog (outside code, not available here): a subclass
 * gives the texts and the button actions, show() opens it.
 */
public abstract class ConAlertDialog {

    private final Context context;

    public ConAlertDialog(Context context) {
        this.context = context;
    }

    protected abstract void NegativeButton();

    protected abstract void onPositiveButton();

    protected abstract String Negativetext();

    protected abstract String Positivetext();

    protected abstract String Title();

    protected abstract String content();

    public void show() {
        new AlertDialog.Builder(context).setTitle(Title()).setMessage(content()).setCancelable(false)
                .setPositiveButton(Positivetext(), (dialog, which) -> onPositiveButton())
                .setNegativeButton(Negativetext(), (dialog, which) -> NegativeButton()).show();
    }
}
