/*
 * Connects ContactActivity's wx image field to the view with id wx and clears it again on unbind.
 */
package com.lanrilia.excel.ui.main.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanrilia.excel.R;

/**
 * Binds the QR image wx; the copy and save buttons use onClick in the layout.
 */
public class ContactActivity_ViewBinding implements Unbinder {
    private ContactActivity target;

    @UiThread
    public ContactActivity_ViewBinding(ContactActivity target) {
        // Searches the whole window decor view, so the activity's content view must already be set
        // or the required lookup fails.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ContactActivity_ViewBinding(ContactActivity target, View source) {
        this.target = target;

        target.wx = Utils.findRequiredViewAsType(source, R.id.wx, "field 'wx'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ContactActivity target = this.target;
        // A second unbind throws because the first one nulled target; nulling wx drops the
        // activity's hold on the view.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.wx = null;
    }
}
