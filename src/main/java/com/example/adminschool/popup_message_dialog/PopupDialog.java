package com.example.adminschool.popup_message_dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.res.ColorStateList;
import android.widget.ProgressBar;

import com.example.adminschool.R;

/**
 * Holder for a progress dialog, with setters that return this so calls can be chained. There is
 * one instance per context.
 */
public class PopupDialog {
    private static PopupDialog instance;
    private final Context context;
    private int tint;
    private boolean cancelable = true;
    private Dialog dialog;

    private PopupDialog(Context context) {
        this.context = context;
    }

    // one dialog per screen: every call with the same context gets the same instance
    public static PopupDialog getInstance(Context context) {
        // Contexts are compared by identity. A new context replaces the instance, and a dialog the
        // old instance still shows is no longer reachable here.
        if (instance == null || instance.context != context) {
            instance = new PopupDialog(context);
        }
        return instance;
    }

    // PROGRESS, the one style this app uses, is the only one there is
    public PopupDialog setStyle(Styles style) {
        return this;
    }

    public PopupDialog setProgressDialogTint(int tint) {
        this.tint = tint;
        return this;
    }

    public PopupDialog setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        return this;
    }

    public void showDialog() {
        // a dialog still shown from an earlier call is closed, not lost
        dismissDialog();
        dialog = new Dialog(context);
        dialog.setContentView(R.layout.dialog_progress);
        // A tint of 0 keeps the layout's colour, so fully transparent black cannot be set as a
        // tint.
        if (tint != 0) {
            ProgressBar progressBar = dialog.findViewById(R.id.progress_bar);
            progressBar.setIndeterminateTintList(ColorStateList.valueOf(tint));
        }
        // Settings are applied when the dialog is built, so setCancelable after showDialog only
        // affects the next dialog.
        dialog.setCancelable(cancelable);
        dialog.show();
    }

    public void dismissDialog() {
        if (dialog != null) {
            dialog.dismiss();
            // The field is cleared, so dismissing again does nothing.
            dialog = null;
        }
    }
}
