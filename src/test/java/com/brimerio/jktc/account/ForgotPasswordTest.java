/*
 * Drives the forgotten-password screens against the test server and checks the password the server
 * keeps. The first test walks login, password login, forget step one, the SMS code screen and the
 * last step, then logs in with the new password. The second checks the refusals for an
 * unregistered phone and for a wrong code. Passwords are compared in the form CommonUtils.dealPwd
 * gives, the form the server record holds after the app sets one.
 */
package com.brimerio.jktc.account;

import android.content.Intent;

import androidx.test.core.app.ApplicationProvider;

import com.brimerio.jktc.R;
import com.brimerio.jktc.module.main.activity.MainActivity;
import com.brimerio.jktc.module.user.activity.ForgetPwdFirstActivity;
import com.brimerio.jktc.module.user.activity.ForgetPwdLastActivity;
import com.brimerio.jktc.module.user.activity.PwdLoginActivity;
import com.brimerio.jktc.module.user.activity.ReciveSmsCodeActivity;
import com.brimerio.jktc.utils.CommonUtils;
import com.brimerio.jktc.utils.UserInfoHelper;

import org.junit.Test;

import stubserver.Store;

import static org.junit.Assert.assertEquals;

/** Reset a forgotten password with an SMS code, then log in with the new one. */
public class ForgotPasswordTest extends AccountTestBase {
    @Test
    public void resetThenLogInWithTheNewPassword() {
        Store.User u = completedUser(PHONE);
        u.password = CommonUtils.dealPwd("old-pass");
        click(openLogin(), R.id.tv_pwd_login);
        click(follow(PwdLoginActivity.class), R.id.tv_forget_pwd);
        ForgetPwdFirstActivity first = follow(ForgetPwdFirstActivity.class);
        type(first, R.id.edt_phone, PHONE);
        click(first, R.id.tv_send_code);
        ReciveSmsCodeActivity code = follow(ReciveSmsCodeActivity.class);
        // SMS_FORGET picks the code sent for this flow, not the login one.
        type(code, R.id.edt_code, server.store.lastSms(PHONE, SMS_FORGET));
        ForgetPwdLastActivity last = follow(ForgetPwdLastActivity.class);
        type(last, R.id.edt_pwd, "new-pass");
        type(last, R.id.edt_pwd_again, "new-pass");
        click(last, R.id.tv_complete);

        // Finishing the reset brings back the password login screen, and by then the server
        // already holds the new password.
        PwdLoginActivity login = follow(PwdLoginActivity.class);
        assertEquals(CommonUtils.dealPwd("new-pass"), u.password);
        type(login, R.id.edt_phone, PHONE);
        type(login, R.id.edt_pwd, "new-pass");
        click(login, R.id.cb_check_agree);
        click(login, R.id.tv_login);
        started(MainActivity.class);
        assertEquals(u.token, UserInfoHelper.getInstance().getToken());
    }

    @Test
    public void unknownPhoneOrWrongCodeIsRefused() {
        // No account exists yet, so sending a code for this phone is refused with the "not
        // registered" toast.
        ForgetPwdFirstActivity first = launch(ForgetPwdFirstActivity.class);
        type(first, R.id.edt_phone, PHONE);
        click(first, R.id.tv_send_code);
        waitForToast("该手机号未注册");

        Store.User u = completedUser(PHONE);
        u.password = CommonUtils.dealPwd("old-pass");
        String sent = server.store.sendSms(PHONE, SMS_FORGET);
        // Opens the last step directly with a phone and an altered code in its extras: the first
        // character is swapped, so 123456 becomes 223456 and 654321 becomes 154321, and the code
        // can't match.
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), ForgetPwdLastActivity.class)
                .putExtra("phone", PHONE).putExtra("smsCode", (sent.charAt(0) == '1' ? "2" : "1") + sent.substring(1));
        ForgetPwdLastActivity last = launch(intent);
        type(last, R.id.edt_pwd, "new-pass");
        type(last, R.id.edt_pwd_again, "new-pass");
        click(last, R.id.tv_complete);
        waitForToast("验证码错误");
        assertEquals(CommonUtils.dealPwd("old-pass"), u.password);
    }
}
