package com.brimerio.jktc.account;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.brimerio.jktc.AppTest;
import com.brimerio.jktc.R;
import com.brimerio.jktc.module.main.activity.MainActivity;
import com.brimerio.jktc.module.main.activity.SplashActivity;
import com.brimerio.jktc.module.user.activity.LoginRegistActivity;
import com.brimerio.jktc.module.user.activity.ReciveSmsCodeActivity;

import org.junit.After;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** What the account tests share: finding, filling and clicking views, and getting to the login screen. */
public abstract class AccountTestBase extends AppTest {
    protected static final String PHONE = "13800138000";
    protected static final String SMS_LOGIN = "1";
    protected static final String SMS_FORGET = "3";

    @After
    public void noSim() {
        System.clearProperty("onetap.phone");
    }

    protected <V extends View> V view(Activity a, int id) {
        V v = a.findViewById(id);
        assertNotNull("no view " + a.getResources().getResourceEntryName(id) + " on " + a.getClass().getSimpleName(), v);
        return v;
    }

    /** Clicks a view; toasts shown before are forgotten. */
    protected void click(Activity a, int id) {
        ShadowToast.reset();
        view(a, id).performClick();
        idle();
    }

    protected void type(Activity a, int id, String text) {
        EditText e = view(a, id);
        ShadowToast.reset();
        e.setText(text);
        idle();
    }

    protected static TextView findText(Activity a, String text) {
        return findText(a.getWindow().getDecorView(), text);
    }

    /** Clicks a button of a dialog fragment shown by the activity. */
    protected void clickInDialog(FragmentActivity a, String tag, String text) {
        waitUntil("dialog " + tag, () -> a.getSupportFragmentManager().findFragmentByTag(tag) != null);
        DialogFragment f = (DialogFragment) a.getSupportFragmentManager().findFragmentByTag(tag);
        Dialog d = f.getDialog();
        TextView button = findText(d.getWindow().getDecorView(), text);
        assertNotNull("no button " + text + " in " + tag, button);
        button.performClick();
        idle();
    }

    protected void waitForToast(String text) {
        waitUntil("toast " + text, () -> text.equals(lastToast()));
    }

    /** Waits for the app to start a screen without opening it. */
    protected Intent started(Class<? extends Activity> cls) {
        Intent[] next = new Intent[1];
        waitUntil("a screen to start", () -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertEquals(cls.getName(), next[0].getComponent().getClassName());
        return next[0];
    }

    /** From the app's start to the login screen, with the privacy terms accepted. */
    protected LoginRegistActivity openLogin() {
        launch(SplashActivity.class);
        LoginRegistActivity login = follow(LoginRegistActivity.class);
        clickInDialog(login, "ConfirmPrivacyInfoDialog", "同意");
        return login;
    }

    /** On the login screen: phone, agreement box, send the code; then types the code the server sent. */
    protected ReciveSmsCodeActivity smsLogin(LoginRegistActivity login, String phone) {
        type(login, R.id.edt_phone, phone);
        click(login, R.id.cb_check_agree);
        click(login, R.id.tv_send_code);
        ReciveSmsCodeActivity code = follow(ReciveSmsCodeActivity.class);
        type(code, R.id.edt_code, server.store.lastSms(phone, SMS_LOGIN));
        return code;
    }

    /** An account whose profile is filled in, as the server keeps it. */
    protected Store.User completedUser(String phone) {
        Store.User u = server.store.createUser(phone);
        u.info.addProperty("completeState", Store.STATE_COMPLETE);
        u.info.addProperty("gender", 1);
        u.info.addProperty("birthday", "1980-06-01");
        u.info.addProperty("age", 45);
        u.info.addProperty("height", 175);
        u.info.addProperty("weight", 70);
        return u;
    }

    /** Logs a completed account in through the app's screens; gives the MainActivity the app then starts. */
    protected Intent logIn(Store.User u) {
        smsLogin(openLogin(), u.phone);
        return started(MainActivity.class);
    }
}
