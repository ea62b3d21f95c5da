/*
 * Covers logging in or registering with an SMS code, the refusal of a wrong code and the
 * phone-number rules. A new phone ends on the profile form with state STATE_NEW, a completed
 * account ends on the main screen, and both hold the server's token. A wrong code or a bad number
 * leaves no account, no login and no new screen.
 */
package com.brimerio.jktc.account;

import android.widget.CheckBox;

import com.brimerio.jktc.R;
import com.brimerio.jktc.module.main.activity.MainActivity;
import com.brimerio.jktc.module.user.activity.LoginRegistActivity;
import com.brimerio.jktc.module.user.activity.ReciveSmsCodeActivity;
import com.brimerio.jktc.module.user.activity.WriteUserInfoActivity;
import com.brimerio.jktc.utils.UserInfoHelper;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import stubserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Log in or register with the phone and an SMS code. */
public class SmsLoginTest extends AccountTestBase {
    @Test
    public void newPhoneRegistersAndGoesToTheProfileForm() {
        smsLogin(openLogin(), PHONE);
        follow(WriteUserInfoActivity.class);
        Store.User u = server.store.user(PHONE);
        assertEquals(u.token, UserInfoHelper.getInstance().getToken());
        assertEquals(Store.STATE_NEW, UserInfoHelper.getInstance().getState());
        // isCheckAgree reflects the agreement box that smsLogin ticked.
        assertTrue(UserInfoHelper.getInstance().getPrivacy().isCheckAgree());
    }

    @Test
    public void completedAccountGoesToMain() {
        Store.User u = completedUser(PHONE);
        smsLogin(openLogin(), PHONE);
        started(MainActivity.class);
        assertEquals(u.token, UserInfoHelper.getInstance().getToken());
        assertTrue(UserInfoHelper.getInstance().isCompleteRegist());
    }

    @Test
    public void wrongCodeIsRefused() {
        LoginRegistActivity login = openLogin();
        type(login, R.id.edt_phone, PHONE);
        click(login, R.id.cb_check_agree);
        click(login, R.id.tv_send_code);
        ReciveSmsCodeActivity code = follow(ReciveSmsCodeActivity.class);
        assertTrue(view(code, R.id.tv_phone).getWidth() > 0);
        // The code screen shows "code sent to phone", a space, then the number.
        assertEquals("已发送验证码至手机 " + PHONE, text(code.getWindow().getDecorView(), R.id.tv_phone));
        String sent = server.store.lastSms(PHONE, SMS_LOGIN);
        // Swapping the first character makes the code differ from the one sent: 123456 becomes
        // 223456, 456789 becomes 156789.
        type(code, R.id.edt_code, (sent.charAt(0) == '1' ? "2" : "1") + sent.substring(1));
        waitForToast("验证码错误");
        // The store has no user for the phone after the refusal, so the wrong code stopped
        // registration.
        assertNull(server.store.user(PHONE));
        assertFalse(UserInfoHelper.getInstance().isLogin());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void phoneMustBeAnElevenDigitMobileNumber() {
        LoginRegistActivity login = openLogin();
        click(login, R.id.cb_check_agree);
        // Ten digits keep the send button disabled; eleven digits starting with 2 enable it but
        // are refused with a toast, and no code is sent.
        type(login, R.id.edt_phone, "1380013800");
        assertFalse(view(login, R.id.tv_send_code).isEnabled());
        type(login, R.id.edt_phone, "23800138000");
        // Typing into the phone field left the agreement box ticked, so the refusal that follows
        // is about the number alone.
        assertTrue(((CheckBox) view(login, R.id.cb_check_agree)).isChecked());
        click(login, R.id.tv_send_code);
        waitForToast("请输入正确的手机号");
        assertNull(server.store.lastSms("23800138000", SMS_LOGIN));
    }
}
