/*
 * Binds the plan RadioGroup and routes the wx and ali pay buttons through one shared listener to
 * pay, passing on the clicked view so that pay can tell the channels apart. The back control calls
 * back, and unbind clears the group and all three listeners.
 */
package com.lanrilia.excel.ui.main.activity;

import android.view.View;
import android.widget.RadioGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanrilia.excel.R;

/**
 * Binds the plan group, both pay buttons (one handler) and the back control of MemberCenterActivity.
 */
public class MemberCenterActivity_ViewBinding implements Unbinder {
    private MemberCenterActivity target;

    private View viewWx, viewAli, viewBack;

    @UiThread
    public MemberCenterActivity_ViewBinding(MemberCenterActivity target) {
        // Searches the window decor view, so the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MemberCenterActivity_ViewBinding(final MemberCenterActivity target, View source) {
        this.target = target;

        // Throws at bind time if rg_member_plan is missing or is not a RadioGroup.
        target.plans = Utils.findRequiredViewAsType(source, R.id.rg_member_plan, "field 'plans'", RadioGroup.class);
        // One listener instance serves both pay buttons; p0 is the clicked view, and pay uses its
        // id to choose wxPay or aliPay.
        DebouncingOnClickListener pay = new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.pay(p0);
            }
        };
        viewWx = Utils.findRequiredView(source, R.id.btn_member_wx_pay, "method 'pay'");
        viewWx.setOnClickListener(pay);
        viewAli = Utils.findRequiredView(source, R.id.btn_member_ali_pay, "method 'pay'");
        viewAli.setOnClickListener(pay);
        viewBack = Utils.findRequiredView(source, R.id.iv_member_back, "method 'back'");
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
        MemberCenterActivity target = this.target;
        // A second unbind throws because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.plans = null;

        // Both pay buttons hold the same listener, so each one is cleared on its own.
        viewWx.setOnClickListener(null);
        viewWx = null;
        viewAli.setOnClickListener(null);
        viewAli = null;
        viewBack.setOnClickListener(null);
        viewBack = null;
    }
}
