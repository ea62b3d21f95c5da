/*
 * Logs in on the password login screen, reached from the SMS login screen, against an account
 * whose password is stored as dealPwd gives it. The second test shows the two refusals in order:
 * first without the agreement box ticked, then with a wrong password.
 */
package com.brimerio.jktc.account;

import com.brimerio.jktc.R;
import com.brimerio.jktc.module.main.activity.MainActivity;
import com.brimerio.jktc.module.user.activity.PwdLoginActivity;
import com.brimerio.jktc.utils.CommonUtils;
import com.brimerio.jktc.utils.UserInfoHelper;

import org.junit.Test;

import stubserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** Log in with the phone and password (sent DES-encrypted). */
public class PasswordLoginTest extends AccountTestBase {
    @Test
    public void logInWithPassword() {
        Store.User u = completedUser(PHONE);
        u.password = CommonUtils.dealPwd("secret-1");
        PwdLoginActivity pwd = openPasswordLogin();
        type(pwd, R.id.edt_phone, PHONE);
        type(pwd, R.id.edt_pwd, "secret-1");
        click(pwd, R.id.cb_check_agree);
        click(pwd, R.id.tv_login);
        started(MainActivity.class);
        assertEquals(u.token, UserInfoHelper.getInstance().getToken());
    }

    @Test
    public void noAgreementOrWrongPasswordIsRefused() {
        // The account exists with "secret-1", so "secret-2" can only fail on the password check
        // once the box is ticked.
        completedUser(PHONE).password = CommonUtils.dealPwd("secret-1");
        PwdLoginActivity pwd = openPasswordLogin();
        type(pwd, R.id.edt_phone, PHONE);
        type(pwd, R.id.edt_pwd, "secret-2");
        click(pwd, R.id.tv_login);
        waitForToast("请先阅读并同意协议");
        click(pwd, R.id.cb_check_agree);
        click(pwd, R.id.tv_login);
        waitForToast("账号或密码错误");
        // Neither refusal logged the app in.
        assertFalse(UserInfoHelper.getInstance().isLogin());
    }

    private PwdLoginActivity openPasswordLogin() {
        click(openLogin(), R.id.tv_pwd_login);
        return follow(PwdLoginActivity.class);
    }
}
