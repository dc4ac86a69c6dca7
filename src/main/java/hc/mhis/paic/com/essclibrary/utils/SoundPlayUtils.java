/*
 * Plays short face-detection prompt clips through one shared static SoundPool. init builds the
 * pool and loads every raw clip. play throttles requests, so a new prompt waits until the previous
 * accepted one's length has passed, and it never sounds the same prompt twice in a row.
 * getSoundDuration supplies that wait by reading each clip's length once from its metadata and
 * caching it. hfSound and noSound set the volume that later play calls use. All state is static,
 * so init must run before play, and play is silent after releaseSoundPool until init runs again.
 */
package hc.mhis.paic.com.essclibrary.utils;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.MediaMetadataRetriever;
import android.media.SoundPool;
import android.net.Uri;
import android.os.Build;

import essclib.pingan.ai.request.biap.net.LogUtils;

import hc.mhis.paic.com.essclibrary.R;

import java.util.HashMap;

/**
 * 应用场景：主要用于播放提示音
 */
public class SoundPlayUtils {
     //{1:'向前', 2:'眨眼',3:'多人',4:'模糊', 5:'亮', 6:'暗' , 7:'远', 8:'近', 9:'非活体'}
			public static final int WATCH_CAMERA = 1;// 注视摄像头
    /**
     * These values are passed straight to SoundPool.play as sample ids, so each must equal the id
     * that load returned for its clip in init; the third load argument there is a priority, not
     * that id.
     */
    public static final int BLINK_EYE = 2;// 眨眼
    public static final int DETECTION_MUlTI_FACE = 3;// 检测到多人
    public static final int DETECTION_BLUR = 4;// 模糊
    public static final int DETECTION_BRIGHT = 5;// 亮
    public static final int DETECTION_DARK = 6;// 暗
    public static final int DETECTION_FAR = 7;//远
    public static final int DETECTION_NEAR = 8;//近
    public static final int DETECTION_ILLEGAL = 9;//非法
    public static final int LEFT_HEAD = 10;//左看
    public static final int RIGHT_HEAD= 11;//右看
    public static final int LOWER_HEAD= 12;//低头
    public static final int UPPER_HEAD= 13;//抬头
    public static final int OPEN_MOUTH= 14;//张嘴
    public static final int SHAKE_HEAD= 15;//摇头
    public static final int KEEP_POSE= 16;//保持姿势（不动）
    public static final int TIME_OUT= 17;//超时
    public static final int NOD_HEAD= 19;//点头



    /**
     * Clip lengths in milliseconds, keyed by raw resource id rather than by prompt constant,
     * filled lazily by getSoundDuration and never cleared.
     */
    private static HashMap<Integer, Long> mPlayDurationMap = new HashMap<>();

    /**
     * Last prompt accepted by play; a call with the same value is not sounded, and the value is
     * kept across releaseSoundPool and init.
     */
    public static int lastSoundId;
    public static SoundPool mSoundPlayer;
    public static SoundPlayUtils soundPlayUtils;
    static Context mContext;

    /**
     * Throttle state for play: mLastMills is when the last prompt was accepted and soundDuration
     * is that prompt's length; both start at 0, so the first call always passes.
     */
    private static long mCurrentMillis;
    private static long mLastMills;
    private static long soundDuration;
    /**
     * Left and right volumes in the 0 to 1 range, read on each play call.
     */
    private  static float leftSound=1.0f;
    private  static float rightSound=1.0f;



    /**
     * 获取播放音频的总时长
     *
     * @param soundId 音频Id
     * @return long 音频总时长
     */
    private static long getSoundDuration(int soundId) {
        //上面资源转换成@RowRes
        int resId = 0;
        // Any other value has no case here and leaves resId at 0, so such values share whatever
        // duration resource 0 yields, or 600 ms if it cannot be read.
        switch (soundId) {
            case SoundPlayUtils.WATCH_CAMERA:
                resId = R.raw.detection_forward;
                break;
            case SoundPlayUtils.BLINK_EYE:
                resId = R.raw.blink_eye;
                break;
            case SoundPlayUtils.DETECTION_MUlTI_FACE:
                resId = R.raw.detection_multi_face;
                break;
            case SoundPlayUtils.DETECTION_BLUR:
                resId = R.raw.detection_blurness;
                break;
            case SoundPlayUtils.DETECTION_BRIGHT:
                resId = R.raw.detection_bright;
                break;
            case SoundPlayUtils.DETECTION_DARK:
                resId = R.raw.detection_dark;
                break;
            case SoundPlayUtils.DETECTION_FAR:
                resId = R.raw.detection_far;
                break;
            case SoundPlayUtils.DETECTION_NEAR:
                resId = R.raw.detection_near;
                break;
            case SoundPlayUtils.DETECTION_ILLEGAL:
                resId = R.raw.detection_unlive;
                break;
            case SoundPlayUtils.LEFT_HEAD:
                resId = R.raw.left_head;
                break;
            case SoundPlayUtils.RIGHT_HEAD:
                resId = R.raw.right_head;
                break;
            case SoundPlayUtils.LOWER_HEAD:
                resId = R.raw.lower_head;
                break;
            case SoundPlayUtils.UPPER_HEAD:
                resId = R.raw.upper_head;
                break;
            case SoundPlayUtils.OPEN_MOUTH:
                resId = R.raw.open_mouth;
                break;
            case SoundPlayUtils.TIME_OUT:
                resId = R.raw.time_out;//使用超时音频
                break;
            case SoundPlayUtils.SHAKE_HEAD:
                resId = R.raw.shake_head;
                break;
            case SoundPlayUtils.NOD_HEAD:
                resId = R.raw.nod_head;
                break;
            case SoundPlayUtils.KEEP_POSE:
                resId = R.raw.keep_pose;
                break;
        }
        long duration = 0l;
        if (mPlayDurationMap.containsKey(resId)) {
            duration = mPlayDurationMap.get(resId);
        } else {
            // Fallback used when the metadata cannot be read; it is not cached, so the next call
            // for that resource tries again.
            duration = 600l;

            long start = System.currentTimeMillis();
            MediaMetadataRetriever retr = new MediaMetadataRetriever();

            try {
                // Raw resources are addressed by package name and numeric id through the
                // android.resource scheme.
                String rawUrl = "android.resource://" + mContext.getPackageName()
                        + "/" + resId;
                Uri uri = Uri.parse(rawUrl);
                retr.setDataSource(mContext, uri);
                String durationStr = retr
                        .extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                // A missing duration gives null, which Long.valueOf rejects with
                // NumberFormatException, an IllegalArgumentException, so the 600 ms fallback is
                // returned.
                duration = Long.valueOf(durationStr);
                mPlayDurationMap.put(resId, duration);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                try {
                    retr.release();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return duration;
    }


    public static void hfSound() {
        // Restores full volume for later play calls; a stream already sounding keeps its volume.
        leftSound=1.0f;
        rightSound=1.0f;
        LogUtils.e("增大",leftSound + "" +rightSound);
    }

    /**
     * Mutes by passing zero volume, but the clip is still played and still counts for throttling
     * and the repeat check.
     */
    public static void noSound() {
        leftSound=0f;
        rightSound=0f;
        LogUtils.e("减小",leftSound + "" +rightSound);

    }

    /**
     * Builds a new pool on every call and queues all clips; SoundPool loads asynchronously, so a
     * prompt played right after init may be silent. Returns null if any step throws.
     */
    public static SoundPlayUtils init(Context mContext) {
        try {
            if (soundPlayUtils == null)
                soundPlayUtils = new SoundPlayUtils();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
                // With one stream, a newly played prompt takes over the stream from any clip still
                // sounding.
                SoundPool.Builder builder=new SoundPool.Builder();
//传入音频数量
                builder.setMaxStreams(1);
//AudioAttributes是一个封装音频各种属性的类
                AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();
//设置音频流的合适的属性
                attrBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);
//加载一个AudioAttributitong
                builder.setAudioAttributes(attrBuilder.build());
                mSoundPlayer = builder.build();
            } else {
                // The older path uses the system stream instead of the music stream chosen above.
                mSoundPlayer = new SoundPool(1, AudioManager.STREAM_SYSTEM, 5);
            }
            SoundPlayUtils.mContext = mContext;


            // The return values of load are discarded, so play relies on the constants matching
            // them.
            mSoundPlayer.load(mContext, R.raw.detection_forward, 1);
            mSoundPlayer.load(SoundPlayUtils.mContext, R.raw.blink_eye, 2);
            mSoundPlayer.load(SoundPlayUtils.mContext, R.raw.detection_multi_face, 3);
            mSoundPlayer.load(SoundPlayUtils.mContext, R.raw.detection_blurness, 4);
            mSoundPlayer.load(SoundPlayUtils.mContext, R.raw.detection_bright, 5);
            mSoundPlayer.load(SoundPlayUtils.mContext, R.raw.detection_dark, 6);
            mSoundPlayer.load(SoundPlayUtils.mContext, R.raw.detection_far, 7);
            mSoundPlayer.load(SoundPlayUtils.mContext, R.raw.detection_near, 8);
            mSoundPlayer.load(SoundPlayUtils.mContext, R.raw.detection_unlive, 9);
            mSoundPlayer.load(SoundPlayUtils.mContext, R.raw.left_head, 10);
            mSoundPlayer.load(SoundPlayUtils.mContext, R.raw.right_head, 11);
            mSoundPlayer.load(SoundPlayUtils.mContext, R.raw.lower_head, 12);
            mSoundPlayer.load(SoundPlayUtils.mContext, R.raw.upper_head, 13);
            mSoundPlayer.load(SoundPlayUtils.mContext, R.raw.open_mouth, 14);
            mSoundPlayer.load(SoundPlayUtils.mContext, R.raw.shake_head, 15);
            mSoundPlayer.load(SoundPlayUtils.mContext, R.raw.keep_pose, 16);
            mSoundPlayer.load(SoundPlayUtils.mContext, R.raw.time_out, 17);
            // Id 18 has no prompt constant; this load only fills it so the next one returns 19.
            mSoundPlayer.load(SoundPlayUtils.mContext, R.raw.nod_head, 18);
            mSoundPlayer.load(SoundPlayUtils.mContext, R.raw.nod_head, 19);

        } catch (Exception e) {
            LogUtils.e("初始化声音报错", e.toString());
            return null;
        }
        return soundPlayUtils;
    }

    /**
     * 释放音频资源
     */
    public static void releaseSoundPool() {
        // Unloads only the last prompt before releasing the whole pool; nulling the field makes
        // later play calls throw inside their try and only log.
        try {
            if (mSoundPlayer != null) {
                mSoundPlayer.autoPause(); // 暂停所有播放流
                mSoundPlayer.unload(lastSoundId); // 卸载音频信息
                mSoundPlayer.release(); // 释放播放资源
                mSoundPlayer = null;
            }
        } catch (Exception e) {
            LogUtils.e("释放报错",e.toString());
        }
    }

    /**
     * 播放提示音
     *
     * @param soundId 音频Id
     */
    public static void play(int soundId) {
        try {
            // A prompt is accepted only if more time has passed than the last accepted one's
            // length; for example, if a 1500 ms clip was accepted at 1000 ms, a call at 2200 (1200
            // elapsed) is dropped and a call at 2600 (1600 elapsed) goes through.
            mCurrentMillis = System.currentTimeMillis();
            if (mCurrentMillis - mLastMills > soundDuration) {
                // The new prompt's length becomes the next wait, and the timer restarts even when
                // the repeat check below skips playback, so a repeated prompt still holds off
                // other prompts for its length.
                soundDuration = getSoundDuration(soundId);
                mLastMills = System.currentTimeMillis();
                if (lastSoundId != soundId) {
                    LogUtils.e("播放",leftSound + "" +rightSound);
                    mSoundPlayer.play(soundId, leftSound, rightSound, 0, 0, 1);
                }
                lastSoundId = soundId;
            }
        } catch (Exception e) {
            // When the pool is null, control lands here after the timer has already advanced, so
            // that prompt's wait still applies while lastSoundId keeps its old value.
            LogUtils.e("播音报错", e.toString() + "");
        }
    }
}
