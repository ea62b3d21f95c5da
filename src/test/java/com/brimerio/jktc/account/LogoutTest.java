/*
 * Logs a completed account in, opens the main screen, switches to the fourth tab and logs out
 * through the confirm dialog. It checks that the login screen follows, that the server dropped the
 * account's token and that the app no longer counts as logged in.
 */
package com.brimerio.jktc.account;

import com.brimerio.jktc.R;
import com.brimerio.jktc.module.main.activity.MainActivity;
import com.brimerio.jktc.module.user.activity.LoginRegistActivity;
import com.brimerio.jktc.utils.UserInfoHelper;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;

import stubserver.Store;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

/** Log out on the Mine tab. */
public class LogoutTest extends AccountTestBase {
    @Test
    public void logOutFromMineGoesBackToLogin() {
        Store.User u = completedUser(PHONE);
        MainActivity main = launch(logIn(u));
        TabLayout tabs = view(main, R.id.tabLayout);
        tabs.getTabAt(3).view.performClick();
        idle();
        click(main, R.id.tv_logout);
        clickInDialog(main, "circleDialog", "确定");
        follow(LoginRegistActivity.class);
        assertNull(u.token);
        assertFalse(UserInfoHelper.getInstance().isLogin());
    }
}
