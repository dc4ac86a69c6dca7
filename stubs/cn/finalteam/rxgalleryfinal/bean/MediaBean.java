// Stand-in for RxGalleryFinal (cn.finalteam.rxgalleryfinal), which no registry serves: one picked image or video.
package cn.finalteam.rxgalleryfinal.bean;

public class MediaBean {
    private String originalPath;

    public String getOriginalPath() {
        return originalPath;
    }

    public void setOriginalPath(String originalPath) {
        this.originalPath = originalPath;
    }
}
