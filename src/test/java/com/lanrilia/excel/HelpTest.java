/*
 * Submits feedback through the help screen. It checks the toasts for empty text and for an address
 * without @, then checks that the trimmed text, the address and the app code reach the backend.
 */
package com.lanrilia.excel;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;

import com.lanrilia.excel.ui.main.activity.HelpActivity;

import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Job 18: help and feedback. */
public class HelpTest extends AppTest {
    private HelpActivity screen;

    /**
     * Fills both fields and taps confirm, which idles the main looper once.
     */
    private void send(String text, String address) {
        ((EditText) screen.findViewById(R.id.et_help)).setText(text);
        ((EditText) screen.findViewById(R.id.et_contact)).setText(address);
        tap(screen.findViewById(R.id.help_confirm));
    }

    @Test
    public void feedbackRefusesEmptyTextAndBadAddressThenReachesTheBackend() throws Exception {
        screen = Robolectric.buildActivity(HelpActivity.class).setup().get();
        send("", "user@example.com");
        assertEquals("请输入反馈内容", toast());
        send("模板打不开", "user.example.com");
        assertEquals("邮箱地址不规范", toast());
        send(" 模板打不开 ", "user@example.com");
        // Submission goes over the network, so the test polls for the success toast instead of
        // checking right away.
        waitFor(() -> "您的反馈已提交，感谢！".equals(toast()));
        assertEquals(List.of(Map.of("appCode", "excel_course", "problemDescription", "模板打不开", "contactEmail", "user@example.com")), backend.feedback);
    }
}
