/*
 * Lets the user pick one of three alert rings, stores the choice in the default MMKV store under
 * "warnRingName", and plays it as a preview through a bound MyMusicService. onStart binds the
 * service and records whether binding succeeded. The radio listener saves a choice only after a
 * successful bind, and onDestroy unbinds only in that case. The stored value is the checked
 * button's text, which initView matches against three fixed labels to restore the selection.
 */
package com.brimerio.jktc.module.health.activity;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.util.Log;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;

import com.hjq.bar.TitleBar;
import com.tencent.mmkv.MMKV;
import com.brimerio.biz.common.base.BaseActivity;
import com.brimerio.jktc.R;
import com.brimerio.jktc.service.IMusicPlay;
import com.brimerio.jktc.service.MyMusicService;

public class RingSettingActivity extends BaseActivity {
    @BindView(R.id.titlebar)
    TitleBar mTitlebar;
    @BindView(R.id.radioBtn_woman)
    RadioButton mRadioBtnWoman;
    @BindView(R.id.radioBtn_man)
    RadioButton mRadioBtnMan;
    @BindView(R.id.radioBtn_child)
    RadioButton mRadioBtnChild;
    @BindView(R.id.radioGroup)
    RadioGroup mRadioGroup;
    private IMusicPlay iMusicPlay;//播放器服务接口
    /**
     * True when bindService reported success; it gates both saving choices and unbinding.
     */
    private boolean isRegist;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_warn_ring;
    }

    @Override
    protected int getTitleBarId() {
        return R.id.titlebar;
    }


    @Override
    protected void initView() {
        super.initView();
        // With no stored value the first label is used, so mRadioBtnWoman is checked by default; a
        // stored name matching none of the cases leaves all three unchecked.
        String ringName = MMKV.defaultMMKV().decodeString("warnRingName", "标准女声");
        switch (ringName) {
            case "标准女声":
                mRadioBtnWoman.setChecked(true);
                break;
            case "标准男声":
                mRadioBtnMan.setChecked(true);
                break;
            case "童声":
                mRadioBtnChild.setChecked(true);
                break;
        }
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        mRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Changes made while the service bind has not succeeded are neither saved nor
                // previewed.
                if (!isRegist) return;
                switch (checkedId) {
                    case R.id.radioBtn_woman:
                        // Saving the button text means the layout labels must equal the strings
                        // matched in initView, or the choice will not be restored next time.
                        MMKV.defaultMMKV().encode("warnRingName", mRadioBtnWoman.getText().toString());
                        break;
                    case R.id.radioBtn_man:
                        MMKV.defaultMMKV().encode("warnRingName", mRadioBtnMan.getText().toString());
                        break;
                    case R.id.radioBtn_child:
                        MMKV.defaultMMKV().encode("warnRingName", mRadioBtnChild.getText().toString());
                        break;
                }
                // Plays the newly chosen ring as a preview through the service, once it is connected.
                if (iMusicPlay != null) {
                    iMusicPlay.playMusic();
                }
            }
        });
    }

    //连接的服务
    private ServiceConnection mConnection = new ServiceConnection() {

        @Override
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            //播放服务接口管理对象
            iMusicPlay = (IMusicPlay) iBinder;
            Log.e("tag", "连接成功");
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {

        }
    };

    @Override
    protected void onStart() {
        super.onStart();
        Intent intent = new Intent(this, MyMusicService.class);
        intent.putExtra("isLoope", false);
        // BIND_AUTO_CREATE creates the service if it is not running; the returned flag becomes
        // isRegist.
        isRegist = bindService(intent, mConnection, Context.BIND_AUTO_CREATE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // unbindService throws for a connection that was never bound, hence the isRegist check.
        if (mConnection != null && isRegist) {
            unbindService(mConnection);//销毁绑定
        }
    }
}
