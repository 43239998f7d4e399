package com.lanrilia.excel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.jaydenxiao.common.commonutils.SPUtils;
import com.lanrilia.excel.ui.main.activity.LoginActivity;
import com.lanrilia.excel.ui.main.activity.MemberCenterActivity;
import com.lanrilia.excel.utils.PreferenceUtils;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Job 15: login by phone and SMS code. */
public class LoginTest extends AppTest {
    private LoginActivity screen;

    private void open(String next) {
        screen = Robolectric.buildActivity(LoginActivity.class, new Intent(app(), LoginActivity.class).putExtra("next", next)).setup().get();
    }

    private void type(String phone, String code) {
        ((EditText) screen.findViewById(R.id.et_login_phone)).setText(phone);
        ((EditText) screen.findViewById(R.id.et_login_code)).setText(code);
    }

    @Test
    public void loginWithSmsCodeStoresSessionAndGoesToMemberCentre() throws Exception {
        String phone = "13800000016";
        open("member");
        type(phone, "");
        tap(screen.findViewById(R.id.tv_login_get_code));
        waitFor(() -> "验证码已发送".equals(toast()));
        type(phone, backend.codeFor(phone));
        tap(screen.findViewById(R.id.btn_login));
        waitFor(screen::isFinishing);
        String token = SPUtils.getSharedStringData(app(), "app_sso_token");
        assertEquals(phone, backend.tokens.get(token));
        assertEquals(phone, SPUtils.getSharedStringData(app(), "phonenumber"));
        assertTrue(SPUtils.getSharedBooleanData(app(), "SettingFlag"));
        assertEquals(phone, PreferenceUtils.getString(app(), "username", ""));
        assertEquals(MemberCenterActivity.class.getName(), shadowOf(app()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void emptyFieldsAndWrongCodeAreRefused() throws Exception {
        String phone = "13800000017";
        open("main");
        tap(screen.findViewById(R.id.tv_login_get_code));
        assertEquals("请输入手机号", toast());
        type("123", "");
        tap(screen.findViewById(R.id.tv_login_get_code));
        waitFor(() -> "请输入正确的手机号".equals(toast()));
        type("", "123456");
        tap(screen.findViewById(R.id.btn_login));
        assertEquals("请输入手机号和验证码", toast());
        type(phone, "");
        tap(screen.findViewById(R.id.tv_login_get_code));
        waitFor(() -> "验证码已发送".equals(toast()));
        tap(screen.findViewById(R.id.btn_login));
        assertEquals("请输入手机号和验证码", toast());
        type(phone, backend.codeFor(phone).equals("000000") ? "111111" : "000000");
        tap(screen.findViewById(R.id.btn_login));
        waitFor(() -> "验证码错误".equals(toast()));
        assertTrue(backend.tokens.isEmpty());
        assertFalse(SPUtils.getSharedBooleanData(app(), "SettingFlag"));
        assertFalse(screen.isFinishing());
    }
}
