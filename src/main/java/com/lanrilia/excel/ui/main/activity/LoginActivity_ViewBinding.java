/*
 * Looks up the phone and code fields and three clickable views, wires their clicks to getCode,
 * login and back on the target, and undoes all of it in unbind. The click views are kept in fields
 * only so that unbind can remove their listeners.
 */
package com.lanrilia.excel.ui.main.activity;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanrilia.excel.R;

/**
 * Binds LoginActivity's two fields and its code, login and back clicks.
 */
public class LoginActivity_ViewBinding implements Unbinder {
    private LoginActivity target;

    private View viewCode, viewLogin, viewBack;

    @UiThread
    public LoginActivity_ViewBinding(LoginActivity target) {
        // Uses the window decor view as the search root, so the layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LoginActivity_ViewBinding(final LoginActivity target, View source) {
        this.target = target;

        // Required lookups throw when the id is missing or the view is not an EditText, so a
        // layout change shows up at bind time.
        target.phone = Utils.findRequiredViewAsType(source, R.id.et_login_phone, "field 'phone'", EditText.class);
        target.code = Utils.findRequiredViewAsType(source, R.id.et_login_code, "field 'code'", EditText.class);
        viewCode = Utils.findRequiredView(source, R.id.tv_login_get_code, "method 'getCode'");
        // The debouncing listener ignores further clicks until its reset has been posted to the
        // main thread, so a quick double tap calls getCode once.
        viewCode.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.getCode();
            }
        });
        viewLogin = Utils.findRequiredView(source, R.id.btn_login, "method 'login'");
        viewLogin.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.login();
            }
        });
        viewBack = Utils.findRequiredView(source, R.id.iv_activity_login_back, "method 'back'");
        viewBack.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.back();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        LoginActivity target = this.target;
        // Unbinding twice throws, since the first call cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.phone = null;
        target.code = null;

        // Listeners are removed before the references are dropped, so clicks on a view that is
        // still attached no longer reach the activity.
        viewCode.setOnClickListener(null);
        viewCode = null;
        viewLogin.setOnClickListener(null);
        viewLogin = null;
        viewBack.setOnClickListener(null);
        viewBack = null;
    }
}
