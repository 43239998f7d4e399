/*
 * Connects MineFragment's annotated fields and click methods to views in its inflated layout. The
 * constructor looks up each required view and fails if it is absent or of the wrong type. It
 * stores the view in the fragment's field where one exists and attaches a debouncing listener that
 * calls the matching fragment method. Both tv_mine and iv_mine route to mine(). unbind undoes all
 * of this: it clears the fields and listeners and refuses a second call.
 */
package com.lanrilia.excel.ui.main.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanrilia.excel.R;

public class MineFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, and that null is the guard against unbinding twice.
     */
    private MineFragment target;

    /**
     * The clickable views are kept here so unbind can detach their listeners. This includes views
     * such as cache, help and setting that have no field in the fragment.
     */
    private View contactView;

    private View user_member_centerView;

    private View cacheView;

    private View helpView;

    private View settingView;

    private View mineView;

    private View iv_mineView;

    @UiThread
    public MineFragment_ViewBinding(final MineFragment target, View source) {
        this.target = target;

        View view;
        target.tvCache = Utils.findRequiredViewAsType(source, R.id.tv_cache, "field 'tvCache'", TextView.class);
        target.llweb = Utils.findRequiredViewAsType(source, R.id.user, "field 'llweb'", LinearLayout.class);
        target.llpri = Utils.findRequiredViewAsType(source, R.id.pri, "field 'llpri'", LinearLayout.class);
        // The view is found once and then cast, so the same instance serves both as the contact
        // field and as the click source.
        view = Utils.findRequiredView(source, R.id.contact, "field 'contact' and method 'contact'");
        target.contact = Utils.castView(view, R.id.contact, "field 'contact'", LinearLayout.class);
        contactView = view;
        // ButterKnife's debouncing listener drops further clicks until the main looper re-enables
        // it, so a fast double tap does not start ContactActivity twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.contact();
            }
        });
        view = Utils.findRequiredView(source, R.id.user_member_center, "field 'user_member_center' and method 'checkMember'");
        target.user_member_center = Utils.castView(view, R.id.user_member_center, "field 'user_member_center'", LinearLayout.class);
        user_member_centerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.checkMember();
            }
        });
        view = Utils.findRequiredView(source, R.id.cache, "method 'clear_cache'");
        cacheView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clear_cache();
            }
        });
        view = Utils.findRequiredView(source, R.id.help, "method 'help'");
        helpView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.help();
            }
        });
        view = Utils.findRequiredView(source, R.id.setting, "method 'setting'");
        settingView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setting();
            }
        });
        // tv_mine and iv_mine are separate views with separate listeners, but both call mine(), so
        // tapping the text or the image behaves the same.
        view = Utils.findRequiredView(source, R.id.tv_mine, "method 'mine'");
        mineView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.mine();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_mine, "method 'mine'");
        iv_mineView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.mine();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MineFragment target = this.target;
        // A second unbind throws instead of dereferencing the already cleared views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvCache = null;
        target.llweb = null;
        target.llpri = null;
        target.contact = null;
        target.user_member_center = null;

        // Detaching each listener drops the anonymous listener's reference to the fragment, so a
        // view that outlives the binding does not keep the fragment alive.
        contactView.setOnClickListener(null);
        contactView = null;
        user_member_centerView.setOnClickListener(null);
        user_member_centerView = null;
        cacheView.setOnClickListener(null);
        cacheView = null;
        helpView.setOnClickListener(null);
        helpView = null;
        settingView.setOnClickListener(null);
        settingView = null;
        mineView.setOnClickListener(null);
        mineView = null;
        iv_mineView.setOnClickListener(null);
        iv_mineView = null;
    }
}
