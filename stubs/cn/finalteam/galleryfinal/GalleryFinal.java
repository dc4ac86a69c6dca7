// Stand-in for cn.finalteam:galleryfinal (not served by the registry): no picture gallery screen exists on this host; the open gallery's callback (getCallback, as the library's screens reach it) gets what the user picks.
package cn.finalteam.galleryfinal;

import cn.finalteam.galleryfinal.model.PhotoInfo;

import java.util.List;

public class GalleryFinal {
    private static CoreConfig coreConfig;
    private static OnHanlderResultCallback callback;
    private static int requestCode;

    public static void init(CoreConfig config) {
        coreConfig = config;
    }

    public static void openGalleryMuti(int requestCode, int maxSize, OnHanlderResultCallback callback) {
        if (coreConfig == null) {
            if (callback != null) callback.onHanlderFailure(requestCode, "GalleryFinal is not initialised");
            return;
        }
        GalleryFinal.requestCode = requestCode;
        GalleryFinal.callback = callback;
    }

    public static OnHanlderResultCallback getCallback() {
        return callback;
    }

    public static int getRequestCode() {
        return requestCode;
    }

    public interface OnHanlderResultCallback {
        void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList);

        void onHanlderFailure(int requestCode, String errorMsg);
    }
}
