// Stand-in for the Kongzue dialog library's InputDialog (not served by any registry): a message, a text field and ok/cancel buttons.
package com.kongzue.dialog.v3;

import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.kongzue.dialog.interfaces.OnInputDialogButtonClickListener;
import com.kongzue.dialog.util.BaseDialog;

/**
 * Drawn as a plain platform AlertDialog holding an EditText, not in the library's own styled
 * layouts.
 */
public class InputDialog extends BaseDialog {
    private EditText edit;
    private OnInputDialogButtonClickListener ok, cancel;

    public static InputDialog show(AppCompatActivity activity, String title, String message, String okText, String cancelText) {
        InputDialog d = new InputDialog();
        d.edit = new EditText(activity);
        d.edit.setId(android.R.id.edit);
        d.edit.setSingleLine();
        d.show(activity, title, message, okText, cancelText, d.edit);
        return d;
    }

    public InputDialog setOnOkButtonClickListener(OnInputDialogButtonClickListener l) {
        ok = l;
        return this;
    }

    public InputDialog setOnCancelButtonClickListener(OnInputDialogButtonClickListener l) {
        cancel = l;
        return this;
    }

    @Override
    protected boolean onButton(boolean isOk, View v) {
        OnInputDialogButtonClickListener l = isOk ? ok : cancel;
        return l != null && l.onClick(this, v, edit.getText().toString());
    }
}
