// Stand-in for the Kongzue dialog library's MessageDialog (not served by any registry): a message with ok/cancel buttons.
package com.kongzue.dialog.v3;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.kongzue.dialog.interfaces.OnDialogButtonClickListener;
import com.kongzue.dialog.util.BaseDialog;

/**
 * Drawn as a plain platform AlertDialog, not in the library's own styled layouts.
 */
public class MessageDialog extends BaseDialog {
    private OnDialogButtonClickListener ok, cancel;

    public static MessageDialog show(AppCompatActivity activity, String title, String message, String okText, String cancelText) {
        MessageDialog d = new MessageDialog();
        d.show(activity, title, message, okText, cancelText, null);
        return d;
    }

    public MessageDialog setOnOkButtonClickListener(OnDialogButtonClickListener l) {
        ok = l;
        return this;
    }

    public MessageDialog setOnCancelButtonClickListener(OnDialogButtonClickListener l) {
        cancel = l;
        return this;
    }

    @Override
    protected boolean onButton(boolean isOk, View v) {
        OnDialogButtonClickListener l = isOk ? ok : cancel;
        return l != null && l.onClick(this, v);
    }
}
