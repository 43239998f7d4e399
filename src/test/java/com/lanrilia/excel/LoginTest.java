/*
 * Drives the SMS-code login screen against the backend. A successful login with "member" as next
 * stores the session and phone and heads to the member centre, while the HTTP log leaves out the
 * code and token. Empty fields, a malformed number and a wrong code are refused with toasts, and a
 * stopped backend shows the raw connection error.
 */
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

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Job 15: login by phone and SMS code. */
public class LoginTest extends AppTest {
    private LoginActivity screen;

    /**
     * The "next" extra tells the screen where to go after login; with "member" the first test
     * expects MemberCenterActivity.
     */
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
        List<String> log = new CopyOnWriteArrayList<>();
        // Collects every java.util.logging message through a handler on the root logger, so the
        // HTTP log lines can be searched afterwards.
        Handler logged = new Handler() {
            @Override public void publish(LogRecord record) { log.add(record.getMessage()); }
            @Override public void flush() {}
            @Override public void close() {}
        };
        Logger.getLogger("").addHandler(logged);
        open("member");
        type(phone, "");
        tap(screen.findViewById(R.id.tv_login_get_code));
        waitFor(() -> "验证码已发送".equals(toast()));
        String code = backend.codeFor(phone);
        type(phone, code);
        tap(screen.findViewById(R.id.btn_login));
        waitFor(screen::isFinishing);
        // Detaches the handler as soon as login finishes, so later logging is not collected.
        Logger.getLogger("").removeHandler(logged);
        String token = SPUtils.getSharedStringData(app(), "app_sso_token");
        // the HTTP log names the calls but holds neither the SMS code nor the session token
        assertTrue(log.toString(), log.stream().anyMatch(line -> line.contains("/app/sso/login")));
        // The token is read from preferences after login, and both it and the code the backend
        // issued are checked against every captured line.
        assertFalse(log.toString(), log.stream().anyMatch(line -> line.contains(code) || line.contains(token)));
        assertEquals(phone, backend.tokens.get(token));
        assertEquals(phone, SPUtils.getSharedStringData(app(), "phonenumber"));
        assertTrue(SPUtils.getSharedBooleanData(app(), "SettingFlag"));
        // Login also writes the phone under "username" in the default SharedPreferences that
        // PreferenceUtils reads.
        assertEquals(phone, PreferenceUtils.getString(app(), "username", ""));
        assertEquals(MemberCenterActivity.class.getName(), shadowOf(app()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void emptyFieldsAndWrongCodeAreRefused() throws Exception {
        String phone = "13800000017";
        open("main");
        tap(screen.findViewById(R.id.tv_login_get_code));
        // An empty phone is refused on the spot, while the refusal for the malformed "123" below
        // is awaited with waitFor.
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
        // With a code already sent but the code field empty, login is refused with the same
        // message as for an empty phone.
        tap(screen.findViewById(R.id.btn_login));
        assertEquals("请输入手机号和验证码", toast());
        // Picks a six-digit code that is sure to differ from the one the backend issued.
        type(phone, backend.codeFor(phone).equals("000000") ? "111111" : "000000");
        tap(screen.findViewById(R.id.btn_login));
        waitFor(() -> "验证码错误".equals(toast()));
        assertTrue(backend.tokens.isEmpty());
        assertFalse(SPUtils.getSharedBooleanData(app(), "SettingFlag"));
        assertFalse(screen.isFinishing());
    }

    @Test
    public void networkErrorIsShownAsItIs() throws Exception {
        backend.stop();
        // Clearing the shared field makes AppTest start a fresh backend before the next test.
        backend = null; // the next test starts a new one
        open("main");
        type("13800000015", "");
        tap(screen.findViewById(R.id.tv_login_get_code));
        waitFor(() -> toast() != null);
        // The connection failure's message is shown unchanged, beginning with the host it could
        // not reach.
        assertTrue(toast(), toast().startsWith("Failed to connect to api.app-backend.example"));
    }
}
