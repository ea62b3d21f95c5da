/*
 * Checks the video-doctor screen's invite-code flow. Tapping tv_video while the service is
 * inactive shows a dialog fragment tagged "HHInviteCodeDialog". A code present in the server's
 * store activates the service, both on the server and in the app's user info. It also sends the
 * screen's report link and logs the user into the video SDK. A code the store lacks gets a toast
 * and changes nothing. hhLoggedIn reads the SDK's login by reflection on a private static field.
 */
package com.brimerio.jktc.recovery;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;
import androidx.test.core.app.ApplicationProvider;

import com.brimerio.jktc.R;
import com.brimerio.jktc.module.recovery.activity.HHVideoInfoActivity;
import com.brimerio.jktc.utils.UserInfoHelper;
import com.hhmedic.android.sdk.HHDoctor;

import org.junit.Test;

import java.lang.reflect.Field;
import java.time.Duration;

import stubserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class VideoDoctorTest extends RecoveryTestBase {
    static final String REPORT = "https://health.example/report/month-2025-05.html";
    /**
     * The first test adds this code to the server's store; the second does not, so the same code
     * is refused.
     */
    static final String CODE = "HH3T9V4W";

    /** The video screen as a web page's "videoDoctor" link opens it, with a report link. */
    private HHVideoInfoActivity videoScreen() {
        // Launched directly so the intent can carry the report link under "url".
        return launch(new Intent(ApplicationProvider.getApplicationContext(), HHVideoInfoActivity.class).putExtra("url", REPORT));
    }

    private View inviteDialog(HHVideoInfoActivity screen) {
        idle();
        DialogFragment f = (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("HHInviteCodeDialog");
        assertNotNull("the invite code dialog is shown", f);
        // A shown dialog's content is in its window's decor view; otherwise the fragment's own
        // view is used.
        return f.getDialog() != null ? f.getDialog().getWindow().getDecorView() : f.getView();
    }

    /** Who the video doctor stand-in has logged in (the SDK keeps no other trace of it). */
    private static String hhLoggedIn() {
        try {
            Field f = HHDoctor.class.getDeclaredField("loggedInToken");
            f.setAccessible(true);
            return (String) f.get(null);
        } catch (ReflectiveOperationException e) {
            // Any reflection failure fails the test with its cause attached.
            throw new AssertionError(e);
        }
    }

    @Test
    public void aValidInviteCodeActivatesTheServiceSendsTheReportAndStartsTheCall() throws Exception {
        Store.User user = loggedInUser("13800001241");
        server.store.hhInviteCodes.add(CODE);
        HHVideoInfoActivity screen = videoScreen();
        screen.findViewById(R.id.tv_video).performClick();
        View dialog = inviteDialog(screen);
        ((EditText) dialog.findViewById(R.id.tv_invite_code)).setText(CODE);
        dialog.findViewById(R.id.tv_confirm).performClick();

        waitUntil("the report to be sent", () -> !user.list("hhReports").isEmpty());
        assertTrue(user.info.get("activeProduct").getAsBoolean());
        assertEquals(REPORT, user.list("hhReports").get(0));
        assertTrue(UserInfoHelper.getInstance().getUserInfo().isActiveProduct());
        // the stand-in answers the login after a moment
        waitUntil("the video doctor login", () -> {
            // Each poll moves the main looper's clock on by 100 ms so delayed work can run; idling
            // alone would leave it pending.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            // The SDK token expected is "hh-" followed by the user's id.
            return ("hh-" + user.id).equals(hhLoggedIn());
        });

        // after the next login the service is still active: no code is asked for
        loggedIn(user);
        HHVideoInfoActivity again = videoScreen();
        again.findViewById(R.id.tv_video).performClick();
        waitUntil("the report to be sent again", () -> user.list("hhReports").size() == 2);
        assertNull(again.getSupportFragmentManager().findFragmentByTag("HHInviteCodeDialog"));
    }

    @Test
    public void aCodeTheServerWasNotGivenIsRefusedAndNothingIsSent() throws Exception {
        Store.User user = loggedInUser("13800001242");
        // Opened from the home tab's img_hh_info entry rather than launched with a report link.
        HHVideoInfoActivity screen = openFromTab(0, R.id.img_hh_info, HHVideoInfoActivity.class);
        screen.findViewById(R.id.tv_video).performClick();
        View dialog = inviteDialog(screen);
        ((EditText) dialog.findViewById(R.id.tv_invite_code)).setText(CODE);
        dialog.findViewById(R.id.tv_confirm).performClick();

        waitUntil("the answer", () -> "激活码无效".equals(lastToast()));
        assertFalse(user.info.get("activeProduct").getAsBoolean());
        assertFalse(UserInfoHelper.getInstance().getUserInfo().isActiveProduct());
        assertTrue(user.list("hhReports").isEmpty());
        // A full second, well past the 100 ms steps the first test needed, passes before checking
        // that no login took place.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertNull(hhLoggedIn());
    }
}
