/*
 * Sets and changes an account's password from the account-safety screen and checks the server's
 * stored value after each step. An account made by completedUser has no password, so the safety
 * screen offers to set one; once set, the same entry offers to change it and opens a different
 * screen. The other tests check refusals: a wrong old password, and two different new passwords on
 * the set, change and reset screens.
 */
package com.brimerio.jktc.account;

import android.content.Intent;

import androidx.test.core.app.ApplicationProvider;

import com.brimerio.jktc.R;
import com.brimerio.jktc.module.user.activity.AccountSafeActivity;
import com.brimerio.jktc.module.user.activity.ForgetPwdLastActivity;
import com.brimerio.jktc.module.user.activity.SetNewPwdActivity;
import com.brimerio.jktc.module.user.activity.UpdatePwdActivity;
import com.brimerio.jktc.utils.CommonUtils;

import org.junit.Test;

import stubserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

/** Set a password on an account without one, then change it. */
public class PasswordSettingsTest extends AccountTestBase {
    @Test
    public void setAPasswordThenChangeIt() {
        Store.User u = completedUser(PHONE);
        logIn(u);
        // The entry's label shows which case applies: "set password" here, "change password"
        // further down.
        AccountSafeActivity safe = launch(AccountSafeActivity.class);
        assertNotNull(findText(safe, "设置密码"));
        click(safe, R.id.settingBar_update_pwd);
        SetNewPwdActivity set = follow(SetNewPwdActivity.class);
        type(set, R.id.edt_pwd, "first-pass");
        type(set, R.id.edt_pwd_again, "first-pass");
        click(set, R.id.tv_complete);
        waitUntil("the set screen to close", set::isFinishing);
        assertEquals(CommonUtils.dealPwd("first-pass"), u.password);

        AccountSafeActivity again = launch(AccountSafeActivity.class);
        assertNotNull(findText(again, "修改密码"));
        click(again, R.id.settingBar_update_pwd);
        UpdatePwdActivity update = follow(UpdatePwdActivity.class);
        type(update, R.id.edt_pwd_old, "first-pass");
        type(update, R.id.edt_pwd_new, "second-pass");
        type(update, R.id.edt_pwd_again, "second-pass");
        click(update, R.id.tv_complete);
        waitUntil("the change screen to close", update::isFinishing);
        assertEquals(CommonUtils.dealPwd("second-pass"), u.password);
    }

    @Test
    public void wrongOldPasswordIsRefused() {
        Store.User u = completedUser(PHONE);
        // This account starts with a password, which "not-it" does not match, so the server keeps
        // "first-pass".
        u.password = CommonUtils.dealPwd("first-pass");
        logIn(u);
        UpdatePwdActivity update = launch(UpdatePwdActivity.class);
        type(update, R.id.edt_pwd_old, "not-it");
        type(update, R.id.edt_pwd_new, "second-pass");
        type(update, R.id.edt_pwd_again, "second-pass");
        click(update, R.id.tv_complete);
        waitForToast("原密码错误");
        assertEquals(CommonUtils.dealPwd("first-pass"), u.password);
    }

    @Test
    public void twoDifferentNewPasswordsAreRefusedOnEveryScreen() {
        Store.User u = completedUser(PHONE);
        logIn(u);
        // Every screen is launched directly and given two different new passwords; the expected
        // toasts are worded differently on the change screen, so each text is matched exactly.
        SetNewPwdActivity set = launch(SetNewPwdActivity.class);
        type(set, R.id.edt_pwd, "pass-one");
        type(set, R.id.edt_pwd_again, "pass-two");
        click(set, R.id.tv_complete);
        waitForToast("两次密码输入不一致");

        UpdatePwdActivity update = launch(UpdatePwdActivity.class);
        // The old password "pass-zero" plays no part: the account has none, and the toast reports
        // the mismatch of the new ones.
        type(update, R.id.edt_pwd_old, "pass-zero");
        type(update, R.id.edt_pwd_new, "pass-one");
        type(update, R.id.edt_pwd_again, "pass-two");
        click(update, R.id.tv_complete);
        waitForToast("两次密码不一致");

        // A real code from the store, so the reset screen's refusal can only come from the
        // mismatched passwords.
        String code = server.store.sendSms(PHONE, SMS_FORGET);
        ForgetPwdLastActivity last = launch(new Intent(ApplicationProvider.getApplicationContext(), ForgetPwdLastActivity.class)
                .putExtra("phone", PHONE).putExtra("smsCode", code));
        type(last, R.id.edt_pwd, "pass-one");
        type(last, R.id.edt_pwd_again, "pass-two");
        click(last, R.id.tv_complete);
        waitForToast("两次密码输入不一致");
        // completedUser set no password and it is still null after all three refusals.
        assertNull(u.password);
    }
}
