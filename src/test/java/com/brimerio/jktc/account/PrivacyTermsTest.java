/*
 * Checks the privacy terms dialog on first reaching the login screen and the separate agreement
 * box on the login screens. The first test accepts the terms, sees sending a code refused without
 * the box, and finds no dialog on a second visit. The second opens the privacy policy page from
 * both login screens.
 */
package com.brimerio.jktc.account;

import com.brimerio.jktc.R;
import com.brimerio.jktc.module.main.activity.SplashActivity;
import com.brimerio.jktc.module.main.activity.WebActivity;
import com.brimerio.jktc.module.user.activity.LoginRegistActivity;
import com.brimerio.jktc.module.user.activity.PwdLoginActivity;
import com.brimerio.jktc.utils.UserInfoHelper;

import org.junit.Test;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The privacy terms on the login screen, and the agreement box before logging in. */
public class PrivacyTermsTest extends AccountTestBase {
    @Test
    public void termsAreAskedOnceAndTheAgreementBoxIsRequired() {
        launch(SplashActivity.class);
        LoginRegistActivity login = follow(LoginRegistActivity.class);
        assertNull(UserInfoHelper.getInstance().getPrivacy());
        clickInDialog(login, "ConfirmPrivacyInfoDialog", "同意");
        assertTrue(UserInfoHelper.getInstance().getPrivacy().isStatus());

        type(login, R.id.edt_phone, PHONE);
        click(login, R.id.tv_send_code);
        waitForToast("请先阅读并同意协议");
        // After the refusal the store holds no login code for the phone.
        assertNull(server.store.lastSms(PHONE, SMS_LOGIN));

        LoginRegistActivity again = launch(LoginRegistActivity.class);
        assertNull(again.getSupportFragmentManager().findFragmentByTag("ConfirmPrivacyInfoDialog"));
    }

    @Test
    public void thePrivacyPolicyShowsAndOpensFromBothLoginScreens() {
        LoginRegistActivity login = openLogin();
        // A width above zero shows the policy link was laid out on screen, not only present in the
        // layout.
        assertTrue(view(login, R.id.tv_personal_html).getWidth() > 0);
        click(login, R.id.tv_personal_html);
        started(WebActivity.class);

        // started only records the web screen's start without opening it, so the login screen is
        // still the one clicked here.
        click(login, R.id.tv_pwd_login);
        PwdLoginActivity pwd = follow(PwdLoginActivity.class);
        assertTrue(view(pwd, R.id.tv_personal_html).getWidth() > 0);
        click(pwd, R.id.tv_personal_html);
        started(WebActivity.class);
    }
}
