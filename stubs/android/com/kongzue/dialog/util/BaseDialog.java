// Stand-in for the Kongzue dialog library's BaseDialog (not served by any registry): an androidx AlertDialog with ok/cancel buttons.
package com.kongzue.dialog.util;

import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

public abstract class BaseDialog {
    protected AlertDialog dialog;

    protected void show(AppCompatActivity activity, String title, String message, String okText, String cancelText, View view) {
        dialog = new AlertDialog.Builder(activity).setTitle(title).setMessage(message).setView(view)
                .setPositiveButton(okText, null).setNegativeButton(cancelText, null)
                .setCancelable(DialogSettings.cancelable).show();
        // A listener returning true keeps the dialog open.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(v -> {
            if (!onButton(true, v)) dialog.dismiss();
        });
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setOnClickListener(v -> {
            if (!onButton(false, v)) dialog.dismiss();
        });
    }

    protected abstract boolean onButton(boolean ok, View v);
}
