/*
 * Plays short audio resources through one shared SoundPool that allows a single stream at a time.
 * Callers must call init with an Application first; until then load, unload, play, stop and
 * release do nothing, and play returns 0. load starts an asynchronous SoundPool load and marks the
 * resource as loading in a SparseArray keyed by resource id. The pool then calls onLoadComplete,
 * which marks that record loaded or drops it. play works only on loaded records, and release
 * unloads everything and returns the manager to its uninitialised state, so init can run again.
 */
package com.brimerio.jktc.utils;

import android.app.Application;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Build;
import android.util.SparseArray;

public class SoundManager implements SoundPool.OnLoadCompleteListener {
    /**
     * The holder class is initialised only on the first getInstance call, so the single instance
     * is created lazily and the JVM's class initialisation runs its construction exactly once.
     */
    private static class SoundManagerHolder {
        final static SoundManager soundManager = new SoundManager();
    }

    /**
     * 是否已经待过初始化
     */
    private boolean hasInited;
    private SoundPool soundPool;

    /**
     * 加载好的资源的索引
     */

    private SparseArray<LoadRecord> loadRecordSparseArray;

    /**
     * Application
     */
    private Application application;
    /**
     * 当前正在播放的音频对应的 streamId
     */
    private int currentPlayStreamId;


    private SoundManager() {
    }

    public static SoundManager getInstance() {
        return SoundManagerHolder.soundManager;
    }

    /**
     * 初始化
     *
     * @param application application
     */
    public SoundManager init(Application application) {
        if (hasInited) {
            return this;
        }
        initSoundPool();
        this.application = application;
        hasInited = true;
        // A new map is created on each init; release empties the old one, so a re-init always
        // starts with no records.
        loadRecordSparseArray = new SparseArray<>();
        return this;
    }


    /**
     * 释放
     */
    public void release() {
        if (!hasInited) {
            return;
        }
        // Sounds are unloaded while soundPool is still live, because uploadAll calls unload on it;
        // releasing or nulling the pool first would break that loop.
        uploadAll();
        soundPool.release();
        soundPool = null;
        application = null;
        hasInited = false;
    }

    /**
     * 加载指定的资源
     *
     * @param resId 资源id
     */
    public void load(int resId) {
        if (!hasInited) {
            return;
        }
        LoadRecord loadRecord = loadRecordSparseArray.get(resId);
        // Ids that are already loading or loaded are skipped, so two load calls for the same id
        // make only one pool request.
        if (loadRecord != null && (loadRecord.getLoadStatus() == LoadRecord.LOAD_STATUS_LOADING || loadRecord.getLoadStatus() == LoadRecord.LOAD_STATUS_LOADED)) {
            return;
        }

        if (loadRecord == null) {
            loadRecord = new LoadRecord(resId);
        }
        loadRecordSparseArray.put(resId, loadRecord);

        try {
            // The status is set before the pool call. soundPool.load returns the sample id at once
            // while decoding continues in the background, and onLoadComplete later matches that
            // sample id back to this record.
            loadRecord.setLoadStatus(LoadRecord.LOAD_STATUS_LOADING);
            loadRecord.setSoundId(soundPool.load(application, resId, 1));
        } catch (Exception e) {
            e.printStackTrace();
            // On failure the record is removed, so a later load call starts again from a new
            // record.
            loadRecord.setLoadStatus(LoadRecord.LOAD_STATUS_NOT_LOAD);
            loadRecordSparseArray.remove(resId);
        }
    }

    /**
     * 卸载指定的资源
     */
    public void unload(int resId) {
        if (!hasInited) {
            return;
        }
        LoadRecord loadRecord = loadRecordSparseArray.get(resId);
        // Only fully loaded sounds are unloaded; a sound that is still loading stays in the map
        // and finishes loading.
        if (loadRecord == null || loadRecord.getLoadStatus() != LoadRecord.LOAD_STATUS_LOADED) {
            return;
        }

        try {
            soundPool.unload(loadRecord.getSoundId());
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The record is removed even if the pool call throws, so the id can be loaded again
            // afterwards.
            loadRecord.setLoadStatus(LoadRecord.LOAD_STATUS_NOT_LOAD);
            loadRecordSparseArray.remove(resId);
        }
    }

    /**
     * 播放指定audio id (resourceId 资源Id)
     *
     * @param resId 音频
     * @return 当前播放音频的 streamId
     */
    public int play(int resId) {
        if (!hasInited) {
            return 0;
        }
        LoadRecord loadRecord = loadRecordSparseArray.get(resId);
        // A sound that is still loading is not played and 0 is returned, the same value as before
        // init, so 0 means nothing started.
        if (loadRecord != null && loadRecord.getLoadStatus() == LoadRecord.LOAD_STATUS_LOADED) {
            // The arguments give full volume on both channels, priority 1, no looping (0) and
            // normal rate (1); the stream id is kept for stopCurrent.
            currentPlayStreamId = soundPool.play(loadRecord.getSoundId(), 1f, 1f, 1, 0, 1);
            return currentPlayStreamId;
        }
        return 0;
    }

    /**
     * 停止指定的音频播放
     */
    public void stop(int streamId) {
        // Stream id 0 is what play returns when nothing started, so it is ignored here.
        if (!hasInited || streamId == 0) {
            return;
        }
        try {
            soundPool.stop(streamId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 停止当前正在播放的音频
     */
    public void stopCurrent() {
        stop(currentPlayStreamId);
        // Resetting the id to 0 makes a second stopCurrent call return early inside stop.
        currentPlayStreamId=0;
    }

    public SoundPool getSoundPool() {
        return soundPool;
    }

    @Override
    public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
        // The callback carries only the sample id, so the resource id is found by scanning the
        // records; an unknown sample id gives -1 and is ignored.
        int resId = getResIdBySoundId(sampleId);
        if (resId > 0 && loadRecordSparseArray.get(resId) != null) {
            // Status 0 means success, and the record becomes playable; any other status removes
            // the record so that load can try again.
            if (status == 0) {
                loadRecordSparseArray.get(resId).setLoadStatus(LoadRecord.LOAD_STATUS_LOADED);
            } else {
                loadRecordSparseArray.remove(resId);
            }
        }
    }

    /**
     * 通过音频 id 找到对应的 resourceId
     *
     * @param soundId soundId
     * @return resourceId
     */
    private int getResIdBySoundId(int soundId) {
        // This is a linear search over all records where the first match wins, so its cost grows
        // with the number of resources tracked.
        for (int i = 0; i < loadRecordSparseArray.size(); i++) {
            if (loadRecordSparseArray.valueAt(i).getSoundId() == soundId) {
                return loadRecordSparseArray.keyAt(i);
            }
        }
        return -1;
    }

    /**
     * 初始化SoundPool
     */
    private void initSoundPool() {
        // SoundPool.Builder and AudioAttributes exist from API 21; older devices use the
        // constructor with the same music stream type. Both branches allow one simultaneous
        // stream.
        if (Build.VERSION.SDK_INT >= 21) {
            AudioAttributes audioAttributes = new AudioAttributes.Builder()
                    .setLegacyStreamType(AudioManager.STREAM_MUSIC)
                    .build();
            soundPool = new SoundPool.Builder().setMaxStreams(1).setAudioAttributes(audioAttributes).build();
        } else {
            soundPool = new SoundPool(1, AudioManager.STREAM_MUSIC, 0);
        }
        soundPool.setOnLoadCompleteListener(this);
    }

    /**
     * 卸载全部资源
     */
    private void uploadAll() {
        for (int i = 0; i < loadRecordSparseArray.size(); i++) {
            LoadRecord loadRecord = loadRecordSparseArray.valueAt(i);
            if (loadRecord.getLoadStatus() == LoadRecord.LOAD_STATUS_LOADED) {
                try {
                    soundPool.unload(loadRecord.getSoundId());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                loadRecord.setLoadStatus(LoadRecord.LOAD_STATUS_NOT_LOAD);
            }
        }
        // clear() also drops records that were still loading, which the loop above left untouched.
        loadRecordSparseArray.clear();
    }

    /**
     * 加载记录
     */
    public static final class LoadRecord {
        private int resId;

        /**
         * These are distinct int codes that the code only compares for equality.
         */
        public final static int LOAD_STATUS_NOT_LOAD = 101;
        public final static int LOAD_STATUS_LOADED = 102;
        public final static int LOAD_STATUS_LOADING = 103;

        public LoadRecord(int resId) {
            this.resId = resId;
        }

        public int getResId() {
            return resId;
        }

        /**
         * 加载状态
         */
        private int loadStatus = LOAD_STATUS_NOT_LOAD;

        /**
         * 匹配制定Id的音频
         */
        private int soundId = -1;

        public int getLoadStatus() {
            return loadStatus;
        }

        public void setLoadStatus(int loadStatus) {
            this.loadStatus = loadStatus;
        }

        public int getSoundId() {
            return soundId;
        }

        public void setSoundId(int soundId) {
            this.soundId = soundId;
        }
    }

}
