// Stand-in for ShareSDK's Platform (MobTech ShareSDK, not served): no third-party app here, so a share hands its parameters back to the listener as done.
package cn.sharesdk.framework;

import java.util.HashMap;

public class Platform {
    public static final int ACTION_SHARE = 9;
    public static final int SHARE_IMAGE = 2;
    public static final int SHARE_WEBPAGE = 4;
    private final String name;
    private PlatformActionListener listener;

    public Platform(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    public void share(ShareParams params) {
        // Calls onComplete at once with a copy of the parameters, whereas the real SDK calls the
        // listener only after the target app answers.
        if (listener != null) listener.onComplete(this, ACTION_SHARE, new HashMap<>(params.values));
    }

    public static class ShareParams {
        final HashMap<String, Object> values = new HashMap<>();

        public void setTitle(String v) { values.put("title", v); }
        public void setTitleUrl(String v) { values.put("titleUrl", v); }
        public void setText(String v) { values.put("text", v); }
        public void setImageUrl(String v) { values.put("imageUrl", v); }
        public void setImagePath(String v) { values.put("imagePath", v); }
        public void setUrl(String v) { values.put("url", v); }
        public void setComment(String v) { values.put("comment", v); }
        public void setSite(String v) { values.put("site", v); }
        public void setSiteUrl(String v) { values.put("siteUrl", v); }
        public void setImageData(android.graphics.Bitmap v) { values.put("imageData", v); }
        public void setShareType(int v) { values.put("shareType", v); }
        public String getText() { return (String) values.get("text"); }
        public String getUrl() { return (String) values.get("url"); }
    }
}
