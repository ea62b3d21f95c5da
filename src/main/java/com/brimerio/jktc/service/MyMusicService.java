/*
 * Bound service that plays a warning sound from the app's raw resources. onBind stores the looping
 * flag and returns a PlayMusicBinder, and that binder's constructor creates and prepares the
 * shared mediaPlayer. Because isLoope is set before the binder exists, prepare() applies it to the
 * new player. The binder's methods drive that one player. onUnbind releases the player and clears
 * the field.
 */
package com.brimerio.jktc.service;

import android.app.Service;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Binder;
import android.os.IBinder;
import android.util.Log;

import com.blankj.utilcode.util.AppUtils;
import com.tencent.mmkv.MMKV;

import java.io.IOException;

public class MyMusicService extends Service {
    private MediaPlayer mediaPlayer;
    private final String TAG = MyMusicService.class.getSimpleName();
    /**
     * Set to true by the onPrepared listener.
     */
    boolean isPrepared;
    /**
     * Defaults to looping; each bind replaces it with the "isLoope" extra, which also defaults to
     * true.
     */
    boolean isLoope = true;

    public MyMusicService() {
    }

    @Override
    public IBinder onBind(Intent intent) {
        Log.d(TAG, "绑定成功");
        isLoope = intent.getBooleanExtra("isLoope", true);
        Log.e("tag","==isLoope==1=="+isLoope);
        return new PlayMusicBinder();
    }

    class PlayMusicBinder extends Binder implements IMusicPlay {

        public PlayMusicBinder() {
            // Each binder creation replaces the service's mediaPlayer field with a new player.
            mediaPlayer = new MediaPlayer();
            // Prepares synchronously, before the listeners below are attached.
            prepare();
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    Log.e("tag", "==onPrepared====");
                    isPrepared = true;
                }
            });
            mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mp, int what, int extra) {
                    Log.e("tag", "==onError====");

                    // Returning false means MediaPlayer treats the error as unhandled and then
                    // invokes its completion listener.
                    return false;
                }
            });
        }

        @Override
        public void playMusic() {
            // reset() clears the data source, so prepare() must set it again; this also reloads
            // the ring chosen in the current setting. Playback then starts from position 0.
            stop();
            mediaPlayer.reset();
            prepare();
            mediaPlayer.seekTo(0);
            mediaPlayer.start();
            Log.e("tag", "=调用了播放音乐====");
        }

        @Override
        public void pausedPlay() {
            if (mediaPlayer != null) {
                mediaPlayer.pause();
            }
        }

        @Override
        public void continuePlay() {
            if (mediaPlayer != null) {
                mediaPlayer.start();
            }
        }

        @Override
        public void stopPlay() {
            stop();
        }
    }


    public void prepare() {
        //这样就可以直接将raw文件夹中的资源文件转成一个uri
        String uri = "android.resource://" + AppUtils.getAppPackageName() + "/raw/" + getResName();
        try {
            mediaPlayer.setDataSource(MyMusicService.this, Uri.parse(uri));
            mediaPlayer.prepare();
            mediaPlayer.setVolume(0.5f, 0.5f);
            Log.e("tag","==isLoope==2=="+isLoope);
            mediaPlayer.setLooping(isLoope);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * A stopped MediaPlayer has to be prepared again before it can start, so this re-prepares it
     * and rewinds to 0.
     */
    public void stop() {
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            try {
                mediaPlayer.prepare();
                mediaPlayer.seekTo(0);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }




    /**
     * Clearing the field afterwards makes the null-checked binder methods skip the released
     * player.
     */
    @Override
    public boolean onUnbind(Intent intent) {
        Log.d(TAG, "解绑成功");
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }
            mediaPlayer.release();
            mediaPlayer = null;
        }
        return super.onUnbind(intent);
    }

    /**
     * 返回音乐文件
     */
    public String getResName() {

        // The stored "warnRingName" label, whose default is the first label, maps to "woman". The
        // second label maps to "man", and any other value maps to "child".
        String string = MMKV.defaultMMKV().decodeString("warnRingName", "标准女声");
        if (string.equals("标准女声")) {
            return "woman";
        } else if (string.equals("标准男声")) {
            return "man";
        }
        return "child";
    }
}
