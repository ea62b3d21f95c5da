/*
 * Checks where the splash screen leads: with no stored user to the login screen, and with a
 * logged-in user to the main screen with its four tabs. It also checks the running application is
 * MyApplication, so the tests use the app's own application class.
 */
package com.brimerio.jktc.main;

import android.app.Activity;

import com.brimerio.jktc.AppTest;
import com.brimerio.jktc.MyApplication;
import com.brimerio.jktc.module.main.activity.MainActivity;
import com.brimerio.jktc.module.main.activity.SplashActivity;
import com.brimerio.jktc.module.user.activity.LoginRegistActivity;

import com.brimerio.jktc.R;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class StartTest extends AppTest {
    @Test
    public void withNobodyLoggedInTheSplashLeadsToTheLoginScreen() {
        Activity splash = launch(SplashActivity.class);
        assertTrue(splash.getApplication() instanceof MyApplication);
        follow(LoginRegistActivity.class);
    }

    @Test
    public void withACompletedUserStoredTheSplashLeadsToTheMainScreen() {
        // A stored, completed user is what routes the splash to the main screen rather than to
        // login.
        loggedInUser("13800000001");
        launch(SplashActivity.class);
        MainActivity main = follow(MainActivity.class);
        TabLayout tabs = main.findViewById(R.id.tabLayout);
        assertEquals(4, tabs.getTabCount());
    }
}
