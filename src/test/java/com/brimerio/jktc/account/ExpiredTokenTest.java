/*
 * Logs a completed account in through the screens, then changes the server's record of its session
 * and restarts the app from the splash screen. Both tests expect the main screen first and then
 * the login screen, each with its own toast.
 */
package com.brimerio.jktc.account;

import com.brimerio.jktc.module.main.activity.MainActivity;
import com.brimerio.jktc.module.main.activity.SplashActivity;
import com.brimerio.jktc.module.user.activity.LoginRegistActivity;

import org.junit.Test;

import stubserver.Store;

/** A token the server no longer knows sends the user back to the login screen. */
public class ExpiredTokenTest extends AccountTestBase {
    @Test
    public void expiredTokenGoesBackToLogin() {
        Store.User u = completedUser(PHONE);
        logIn(u);
        server.store.expire(u);
        launch(SplashActivity.class);
        follow(MainActivity.class);
        follow(LoginRegistActivity.class);
        waitForToast("登录已过期，请重新登录");
    }

    @Test
    public void loginOnAnotherPhoneGoesBackToLogin() {
        Store.User u = completedUser(PHONE);
        logIn(u);
        // Here the same account is logged in again on the server, as from a second device, instead
        // of being expired.
        server.store.login(u);
        launch(SplashActivity.class);
        follow(MainActivity.class);
        follow(LoginRegistActivity.class);
        waitForToast("您的账号已在其他设备登录，请重新登录");
    }
}
