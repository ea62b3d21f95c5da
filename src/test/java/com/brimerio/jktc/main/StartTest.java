package com.brimerio.jktc.main;

import android.app.Activity;

import com.brimerio.jktc.AppTest;
import com.brimerio.jktc.MyApplication;
import com.brimerio.jktc.module.main.activity.MainActivity;
import com.brimerio.jktc.module.main.activity.SplashActivity;
import com.brimerio.jktc.module.user.activity.LoginRegistActivity;

import org.junit.Test;

import static org.junit.Assert.assertTrue;

public class StartTest extends AppTest {
    @Test
    public void withNobodyLoggedInTheSplashLeadsToTheLoginScreen() {
        Activity splash = launch(SplashActivity.class);
        assertTrue(splash.getApplication() instanceof MyApplication);
        follow(LoginRegistActivity.class);
    }
}
