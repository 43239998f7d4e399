/*
 * Binds PayedMemberCenterActivity's view fields by id and attaches click listeners that forward to
 * showMore, hideMore, payed_back and renew. The four clicked views are kept in fields so that
 * unbind can remove their listeners after it has nulled the activity's fields. The constructor
 * must run before unbind, and unbind works only once.
 */
package com.lanrilia.excel.ui.main.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanrilia.excel.R;

public class PayedMemberCenterActivity_ViewBinding implements Unbinder {
    private PayedMemberCenterActivity target;

    /**
     * These are kept because payed_back and renew have no activity field, so their views could not
     * be reached again during unbind without these references.
     */
    private View btnShowMoreView, btnHideView, payedBackView, renewView;

    @UiThread
    public PayedMemberCenterActivity_ViewBinding(PayedMemberCenterActivity target) {
        // With no source given, views are looked up in the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PayedMemberCenterActivity_ViewBinding(final PayedMemberCenterActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing or the view has another type. The
        // description string names the field in that error. The field name is bound to member_id.
        target.name = Utils.findRequiredViewAsType(source, R.id.member_id, "field 'name'", TextView.class);
        target.expire = Utils.findRequiredViewAsType(source, R.id.expire, "field 'expire'", TextView.class);
        target.content1 = Utils.findRequiredViewAsType(source, R.id.content1, "field 'content1'", TextView.class);
        target.content2 = Utils.findRequiredViewAsType(source, R.id.content2, "field 'content2'", TextView.class);
        target.content3 = Utils.findRequiredViewAsType(source, R.id.content3, "field 'content3'", TextView.class);
        target.content4 = Utils.findRequiredViewAsType(source, R.id.content4, "field 'content4'", TextView.class);
        target.content5 = Utils.findRequiredViewAsType(source, R.id.content5, "field 'content5'", TextView.class);
        target.content6 = Utils.findRequiredViewAsType(source, R.id.content6, "field 'content6'", TextView.class);
        target.content7 = Utils.findRequiredViewAsType(source, R.id.content7, "field 'content7'", TextView.class);
        target.content8 = Utils.findRequiredViewAsType(source, R.id.content8, "field 'content8'", TextView.class);
        target.more1 = Utils.findRequiredViewAsType(source, R.id.more1, "field 'more1'", LinearLayout.class);
        target.more2 = Utils.findRequiredViewAsType(source, R.id.more2, "field 'more2'", LinearLayout.class);
        target.more3 = Utils.findRequiredViewAsType(source, R.id.more3, "field 'more3'", LinearLayout.class);
        target.more4 = Utils.findRequiredViewAsType(source, R.id.more4, "field 'more4'", LinearLayout.class);
        target.ll_more_plan = Utils.findRequiredViewAsType(source, R.id.ll_more_plan, "field 'll_more_plan'", LinearLayout.class);
        // A view that is both a field and a click target is found once and then cast, so the same
        // instance receives both the field and the listener.
        view = Utils.findRequiredView(source, R.id.btn_show_more, "field 'btn_show_more' and method 'showMore'");
        target.btn_show_more = Utils.castView(view, R.id.btn_show_more, "field 'btn_show_more'", ImageView.class);
        btnShowMoreView = view;
        // DebouncingOnClickListener drops a further click that arrives before the previous one has
        // been handled, so rapid taps do not run showMore twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.showMore();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_hide, "field 'btn_hide' and method 'hideMore'");
        target.btn_hide = Utils.castView(view, R.id.btn_hide, "field 'btn_hide'", ImageView.class);
        btnHideView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.hideMore();
            }
        });
        // These click targets have no matching field. payed_back and renew receive the clicked
        // view as their View argument.
        payedBackView = Utils.findRequiredView(source, R.id.payed_back, "method 'payed_back'");
        payedBackView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.payed_back(p0);
            }
        });
        renewView = Utils.findRequiredView(source, R.id.renew, "method 'renew'");
        renewView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.renew(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        PayedMemberCenterActivity target = this.target;
        // Unbind can run only once. A repeated call finds target null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Target is cleared first, so a failure later in unbind still leaves this binding marked
        // as cleared.
        this.target = null;

        target.name = null;
        target.expire = null;
        target.content1 = null;
        target.content2 = null;
        target.content3 = null;
        target.content4 = null;
        target.content5 = null;
        target.content6 = null;
        target.content7 = null;
        target.content8 = null;
        target.more1 = null;
        target.more2 = null;
        target.more3 = null;
        target.more4 = null;
        target.ll_more_plan = null;
        target.btn_show_more = null;
        target.btn_hide = null;

        // Each anonymous listener captures the activity. Removing the listeners ensures the views
        // no longer lead back to it after unbind.
        btnShowMoreView.setOnClickListener(null);
        btnShowMoreView = null;

        btnHideView.setOnClickListener(null);
        btnHideView = null;

        payedBackView.setOnClickListener(null);
        payedBackView = null;

        renewView.setOnClickListener(null);
        renewView = null;
    }
}
