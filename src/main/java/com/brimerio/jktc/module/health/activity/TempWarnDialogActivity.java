/*
 * Shows a full-screen warning for a measured temperature and, when ringing is enabled in MMKV,
 * plays a sound through a bound MyMusicService for a limited time. start packs the temperature and
 * a ring duration in seconds into the intent, and prepare reads them back. update fills the texts
 * and reads isRingWarn, which onStart then uses to decide whether to bind the service. When
 * binding connects, playback starts at once. initEvent's countdown shows the remaining mm:ss and
 * pauses playback when it ends. onDestroy unbinds and cancels the timer.
 */
package com.brimerio.jktc.module.health.activity;

import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.CountDownTimer;
import android.os.IBinder;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
import com.noober.background.view.BLTextView;
import com.tencent.mmkv.MMKV;
import com.brimerio.biz.common.base.BaseActivity;
import com.brimerio.jktc.R;
import com.brimerio.jktc.service.IMusicPlay;
import com.brimerio.jktc.service.MyMusicService;

public class TempWarnDialogActivity extends BaseActivity {


    /**
     * Intent key for the ring duration, measured in seconds.
     */
    public static final String KEY_DURATION = "duration";
    /**
     * Seconds to ring; initEvent multiplies it by 1000 for the countdown.
     */
    private long ringDuration;
    private CountDownTimer mCountDownTimer;
    double temp;
    /**
     * Same text as the literal key that start writes with putExtra, so the two must stay equal.
     */
    final String KEY_TEMP = "temp";

    @BindView(R.id.tv_temp)
    TextView mTvTemp;
    @BindView(R.id.tv_desc)
    TextView mTvDesc;
    @BindView(R.id.tv_close)
    BLTextView mTvClose;
    @BindView(R.id.tv_unenable_ring)
    TextView mTvUnenableRing;
    @BindView(R.id.tv_time)
    TextView mTvTime;
    boolean isRingWarn;

    private IMusicPlay iMusicPlay;
    /**
     * Playback starts as soon as the binder arrives; a disconnect leaves iMusicPlay as it was.
     */
    private ServiceConnection mConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            iMusicPlay = (IMusicPlay) service;
            Log.e("tag","连接成功");
            iMusicPlay.playMusic();
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {

        }
    };
    /**
     * Holds bindService's return value, so onDestroy unbinds only a binding that actually
     * succeeded.
     */
    boolean isRegist;


    @Override
    protected void prepare() {
        super.prepare();
        temp = getIntent().getDoubleExtra(KEY_TEMP, 0);
        // A missing extra gives -1. Any value of zero or below, including an explicit 0 from
        // start, falls back to the stored setting.
        ringDuration = getIntent().getLongExtra(KEY_DURATION, -1);

        if (ringDuration <= 0) {
            setRingDurationFromSetting();
        }
    }


    /**
     * Turns a stored value such as "5分钟" into 5 minutes by stripping the unit and parsing the
     * rest, then stores 300 seconds. If the text does not parse, the preset 10 stays, giving 600
     * seconds.
     */
    private void setRingDurationFromSetting() {
        int duration = 10;
        try {
            duration = Integer.valueOf(MMKV.defaultMMKV().decodeString("warnRingDuration", "10分钟").replace("分钟","").trim());
        } catch (Exception e) {
        }
        ringDuration = duration * 60;
    }

    /**
     * Uses the current top activity as the context, so it can be called from non-UI code that
     * holds no Context.
     */
    public static void start(double temp, long duration) {
        Intent intent = new Intent(ActivityUtils.getTopActivity(), TempWarnDialogActivity.class);
        intent.putExtra("temp", temp);
        intent.putExtra(KEY_DURATION, duration);
        ActivityUtils.startActivity(intent);
    }

    @Override
    protected void initView() {
        super.initView();
        LogUtils.e("tag","重新创建了铃声播放窗口");
        update();
    }

    private void update() {
        String avergeTimeStr = MMKV.defaultMMKV().decodeString("warnTempAvergeTime", "15分钟");
        mTvDesc.setText(avergeTimeStr + "平均体温(℃)");
        // String concatenation of the double, so 37.5 shows as "37.5".
        mTvTemp.setText("" + temp);
        // Defaults to true, so ringing is on until the user turns it off through tv_unenable_ring.
        this.isRingWarn = MMKV.defaultMMKV().decodeBool("isRingWarn", true);
        if (this.isRingWarn) {
            mTvTime.setVisibility(View.VISIBLE);
            mTvUnenableRing.setVisibility(View.VISIBLE);
        } else {
            mTvTime.setVisibility(View.GONE);
            mTvUnenableRing.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        // One tick per second over ringDuration seconds. For 600 the first tick shows "10:00".
        // Minutes are not capped, so 6000 seconds shows "100:00".
        mCountDownTimer = new CountDownTimer(ringDuration * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Guards against a tick that arrives after the view field has been cleared.
                if (mTvTime != null) {
                    long seconds = millisUntilFinished / 1000;
                    int mm = (int) (seconds / 60);
                    int ss = (int) (seconds % 60);
                    String m = "";
                    String s = "";
                    if (mm < 10) {
                        m = "0" + mm;
                    } else {
                        m = mm + "";
                    }
                    if (ss < 10) {
                        s = "0" + ss;
                    } else {
                        s = ss + "";
                    }
                    mTvTime.setText(m + ":" + s);
                }
            }

            @Override
            public void onFinish() {
                // iMusicPlay is still null when ringing is off or the service has not connected
                // yet, so there is nothing to pause.
                if(iMusicPlay != null) {
                    iMusicPlay.pausedPlay();
                }
            }
        };
        mCountDownTimer.start();
    }



    @Override
    protected int getContentViewId() {
        return R.layout.activity_temp_wran_dialog;
    }

    @Override
    protected int getTitleBarId() {
        return 0;
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (isRingWarn) {
            Intent intent = new Intent(this,MyMusicService.class);
            intent.putExtra("isLoope",true);
            // Binding happens on every onStart while ringing is enabled; the "isLoope" extra is
            // passed to the service.
            isRegist = bindService(intent,mConnection,BIND_AUTO_CREATE);
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Skips unbinding when bindService was never called or returned false, since unbinding an
        // unregistered connection throws.
        if(mConnection!=null && isRegist)
        unbindService(mConnection);
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
    }

    @OnClick({R.id.tv_close, R.id.tv_unenable_ring})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_close:
                finish();
                break;
            // Persists isRingWarn as false, so later warnings hide the timer and never bind the
            // service; this dialog still closes.
            case R.id.tv_unenable_ring:
                MMKV mmkv = MMKV.defaultMMKV();
                mmkv.encode("isRingWarn", false);
                finish();
                break;
        }
    }
}
