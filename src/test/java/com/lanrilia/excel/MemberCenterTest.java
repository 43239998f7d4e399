/*
 * Member-centre screens. The first test waits for the three plans to load and checks that the
 * first plan is selected by default. With the third plan selected, it taps each payment button and
 * expects an "unpaid" toast, with no change to the backend user, the stored member flag or the
 * screen. The second test marks the backend user as a member and checks the paid page's phone,
 * expiry date and benefits, its expand and collapse buttons, and that renewing hands over to the
 * member centre.
 */
package com.lanrilia.excel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.jaydenxiao.common.commonutils.SPUtils;
import com.lanrilia.excel.ui.main.activity.MemberCenterActivity;
import com.lanrilia.excel.ui.main.activity.PayedMemberCenterActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** Job 17: member centre (plans, unpaid payment) and the paid member's page. */
public class MemberCenterTest extends AppTest {

    @Test
    public void plansListedAndBothPaymentsAnswerUnpaid() throws Exception {
        String phone = "13800000020";
        login(phone);
        MemberCenterActivity screen = Robolectric.buildActivity(MemberCenterActivity.class).setup().get();
        RadioGroup plans = screen.findViewById(R.id.rg_member_plan);
        // The plans arrive from the backend asynchronously, so the test waits until all three
        // radio buttons have been added.
        waitFor(() -> plans.getChildCount() == 3);
        // Each button joins the name and description line and the price line (with the original
        // price) with a single newline.
        assertEquals("月度会员  30天畅享全部课程与模板\n￥18.00  原价￥30.00", ((RadioButton) plans.getChildAt(0)).getText().toString());
        assertEquals(plans.getChildAt(0).getId(), plans.getCheckedRadioButtonId());
        // Both payment buttons follow the same flow; the toast is reset each time so that an
        // earlier toast cannot satisfy the wait, and the third plan is chosen so a non-default
        // plan is tested.
        for (int button : new int[] {R.id.btn_member_wx_pay, R.id.btn_member_ali_pay}) {
            ShadowToast.reset();
            ((RadioButton) plans.getChildAt(2)).setChecked(true);
            tap(screen.findViewById(button));
            waitFor(() -> "支付服务暂未开通，订单未支付".equals(toast()));
        }
        // An unpaid order must leave both the backend member flag and the local "member"
        // preference unset.
        assertEquals(0, backend.users.get(phone).memberFlag);
        assertFalse(SPUtils.getSharedBooleanData(app(), "member"));
        assertFalse(screen.isFinishing());
        // Null means no activity was started, neither the paid page nor the login screen.
        assertNull(shadowOf(app()).getNextStartedActivity());
    }

    @Test
    public void memberSeesPhoneExpiryBenefitsAndRenews() throws Exception {
        String phone = "13800000021";
        login(phone);
        // The backend record is changed before the screen is built, so the page's request reads
        // the member data.
        backend.users.get(phone).memberFlag = 1;
        backend.users.get(phone).vipExpirationTime = "2030-12-31";
        PayedMemberCenterActivity screen = Robolectric.buildActivity(PayedMemberCenterActivity.class).setup().get();
        TextView last = screen.findViewById(R.id.content8);
        // Both the member id and the last benefit come from network answers, so the test waits
        // until both are filled.
        waitFor(() -> last.length() > 0 && ((TextView) screen.findViewById(R.id.member_id)).length() > 0);
        assertEquals(phone, ((TextView) screen.findViewById(R.id.member_id)).getText().toString());
        assertEquals("会员有效期至：2030-12-31", ((TextView) screen.findViewById(R.id.expire)).getText().toString());
        assertEquals("全部视频课程免费看", ((TextView) screen.findViewById(R.id.content1)).getText().toString());
        assertEquals("多设备同步使用", last.getText().toString());
        View more = screen.findViewById(R.id.ll_more_plan), show = screen.findViewById(R.id.btn_show_more);
        // The extra plans are collapsed at first and only the show button is visible.
        assertFalse(more.isShown());
        assertTrue(show.isShown());
        tap(show);
        assertTrue(last.isShown());
        assertTrue(screen.findViewById(R.id.more4).isShown());
        tap(screen.findViewById(R.id.btn_hide));
        assertFalse(more.isShown());
        assertTrue(show.isShown());
        // Renewing closes the paid page and opens MemberCenterActivity to buy again.
        tap(screen.findViewById(R.id.renew));
        assertTrue(screen.isFinishing());
        assertEquals(MemberCenterActivity.class.getName(), shadowOf(app()).getNextStartedActivity().getComponent().getClassName());
    }
}
