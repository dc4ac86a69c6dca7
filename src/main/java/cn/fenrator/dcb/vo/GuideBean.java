/*
 * Holds an image URL and an int resource id; while unset, the URL is null and the id is 0.
 */
package cn.fenrator.dcb.vo;

public class GuideBean {
    private String mImageUrl;
    private int mResId;

    public String getImageUrl() {
        return mImageUrl;
    }

    public int getResId() {
        return mResId;
    }

    public void setImageUrl(String imageUrl) {
        mImageUrl = imageUrl;
    }

    public void setResId(int resId) {
        mResId = resId;
    }
}
