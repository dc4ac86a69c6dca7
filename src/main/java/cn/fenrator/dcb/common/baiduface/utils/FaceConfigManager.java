package cn.fenrator.dcb.common.baiduface.utils;

import android.content.Context;

import cn.fenrator.dcb.common.face.bean.FaceQualityParams;

/** The face-capture quality level in use (0 loose, 1 normal, 2 strict) and its thresholds; the level is kept in quality_level_value. */
public class FaceConfigManager {
    private static final FaceConfigManager INSTANCE = new FaceConfigManager();
    private static final FaceQualityParams[] LEVELS = {
            new FaceQualityParams(0.8f, 30f, 240f, 0.6f, 20),
            new FaceQualityParams(0.6f, 40f, 220f, 0.5f, 15),
            new FaceQualityParams(0.4f, 50f, 200f, 0.3f, 10),
    };
    private FaceQualityParams params;

    public static FaceConfigManager getInstance() {
        return INSTANCE;
    }

    /** Picks the level's thresholds; a level outside 0..2 leaves none, so the caller keeps the SDK's own. */
    public void setQualityLevel(Context context, int level) {
        params = level >= 0 && level < LEVELS.length ? LEVELS[level] : null;
        context.getSharedPreferences("quality_level_value", Context.MODE_PRIVATE).edit().putInt("quality_save", level).apply();
    }

    public FaceQualityParams getQualityParams() {
        return params;
    }
}
