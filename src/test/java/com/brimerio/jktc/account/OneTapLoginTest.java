/*
 * Sets the onetap.phone property, which AccountTestBase clears after the test, to the test phone,
 * accepts the terms, and expects the profile form for a new account holding the token the server
 * issued for that phone.
 */
package com.brimerio.jktc.account;

import com.brimerio.jktc.module.user.activity.WriteUserInfoActivity;
import com.brimerio.jktc.utils.UserInfoHelper;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

/** One-tap login with the SIM's number, through the sign-in stand-in and user/verify. */
public class OneTapLoginTest extends AccountTestBase {
    @Test
    public void acceptingTheTermsLogsInWithTheSimNumber() {
        System.setProperty("onetap.phone", PHONE);
        openLogin();
        idleFor(1000);
        follow(WriteUserInfoActivity.class);
        assertEquals(server.store.user(PHONE).token, UserInfoHelper.getInstance().getToken());
    }
}
