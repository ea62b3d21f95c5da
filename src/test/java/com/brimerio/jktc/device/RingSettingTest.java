/*
 * Checks that choosing a voice on the ring screen saves its name and plays it. The shadow media
 * player is given a length for each of the three raw voice files. A real music service is created
 * and its binder registered, so the ring screen's bind call reaches it. The test opens a patch's
 * details and expects the female voice at first. It then picks the male voice and reads the
 * service's private player to check its source and that it plays.
 */
package com.brimerio.jktc.device;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.IBinder;
import android.widget.RadioButton;
import android.widget.TextView;

import com.brimerio.jktc.R;
import com.brimerio.jktc.module.health.activity.DeviceDetailActivity;
import com.brimerio.jktc.module.health.activity.RingSettingActivity;
import com.brimerio.jktc.service.MyMusicService;
import com.tencent.mmkv.MMKV;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.lang.reflect.Field;

import stubserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Choosing the alarm voice on the ring screen, which plays the chosen one. */
public class RingSettingTest extends DeviceTestBase {
    @Test
    public void choosesAndPlaysTheAlarmVoice() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        for (String voice : new String[]{"woman", "man", "child"}) {
            // Without media info registered for each URI the shadow player cannot prepare it; 3000
            // is the duration in ms and 0 the preparation delay.
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, voice(voice)), new ShadowMediaPlayer.MediaInfo(3000, 0));
        }
        // the system binds the screen to the music service
        MyMusicService service = Robolectric.buildService(MyMusicService.class).create().get();
        // onBind is called by hand, with an isLoope extra of false. The binder it returns is what
        // any bindService for this component then gets.
        IBinder binder = service.onBind(new Intent(app, MyMusicService.class).putExtra("isLoope", false));
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, MyMusicService.class), binder);

        Store.User u = user();
        bound(u, TEMP, "BWTP-01A2");
        DeviceDetailActivity detail = detailsOf("智能电子体温贴", DeviceDetailActivity.class);
        TextView ringName = detail.findViewById(R.id.tv_ring_name);
        assertEquals("标准女声", ringName.getText().toString());
        ringName.performClick();
        RingSettingActivity ring = follow(RingSettingActivity.class);
        assertTrue(((RadioButton) ring.findViewById(R.id.radioBtn_woman)).isChecked());

        ((RadioButton) ring.findViewById(R.id.radioBtn_man)).performClick();
        assertEquals("标准男声", MMKV.defaultMMKV().decodeString("warnRingName"));
        MediaPlayer player = player(service);
        // Compared as DataSource values, the form in which the shadow player records what was set.
        assertEquals(DataSource.toDataSource(app, voice("man")), shadowOf(player).getDataSource());
        assertTrue(player.isPlaying());
    }

    private static Uri voice(String name) {
        return Uri.parse("android.resource://" + RuntimeEnvironment.getApplication().getPackageName() + "/raw/" + name);
    }

    /**
     * The player has no accessor, so the private field is read by reflection; renaming mediaPlayer
     * breaks this helper.
     */
    private static MediaPlayer player(MyMusicService service) throws Exception {
        Field f = MyMusicService.class.getDeclaredField("mediaPlayer");
        f.setAccessible(true);
        return (MediaPlayer) f.get(service);
    }
}
