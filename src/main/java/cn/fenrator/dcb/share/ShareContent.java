/*
 * A mutable holder for what a share carries: title, text, links, comment, site, image, where the
 * share started and an optional extra panel item. The outer class has a getter and a setter for
 * each field and checks nothing. CustomShareItem is fixed when it is constructed.
 */
package cn.fenrator.dcb.share;

import android.graphics.Bitmap;
import android.view.View;

import cn.fenrator.dcb.share.event.ShareFrom;

/** What is shared: texts, links, image, where the share started, and an extra item for the share panel. */
public class ShareContent {
    private String title;
    private String titleUrl;
    private String text;
    private String url;
    private String comment;
    private String site;
    private String siteUrl;
    /**
     * imageUrl and imagePath are independent fields; nothing here requires one of them or forbids
     * both.
     */
    private String imageUrl;
    private String imagePath;
    /**
     * Null unless set.
     */
    private ShareFrom shareFrom;
    /**
     * Null unless set.
     */
    private CustomShareItem customShareItem;

    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public String getTitleUrl() { return titleUrl; }
    public void setTitleUrl(String titleUrl) { this.titleUrl = titleUrl; }
    public String getText() { return text; }
    public void setText(String text) { this.text = text; }
    public String getUrl() { return url; }
    public void setUrl(String url) { this.url = url; }
    public String getComment() { return comment; }
    public void setComment(String comment) { this.comment = comment; }
    public String getSite() { return site; }
    public void setSite(String site) { this.site = site; }
    public String getSiteUrl() { return siteUrl; }
    public void setSiteUrl(String siteUrl) { this.siteUrl = siteUrl; }
    public String getImageUrl() { return imageUrl; }
    public void setImageUrl(String imageUrl) { this.imageUrl = imageUrl; }
    public String getImagePath() { return imagePath; }
    public void setImagePath(String imagePath) { this.imagePath = imagePath; }
    public ShareFrom getShareFrom() { return shareFrom; }
    public void setShareFrom(ShareFrom shareFrom) { this.shareFrom = shareFrom; }
    public CustomShareItem getCustomShareItem() { return customShareItem; }
    public void setCustomShareItem(CustomShareItem customShareItem) { this.customShareItem = customShareItem; }

    /**
     * Its three values are final and set only in the constructor, so an item cannot change after
     * it is made. The bitmap and the listener are held as given.
     */
    public static class CustomShareItem {
        private final Bitmap logo;
        private final String title;
        private final View.OnClickListener onClickListener;

        /**
         * Nothing is checked here; a null logo, title or listener is stored as is.
         */
        public CustomShareItem(Bitmap logo, String title, View.OnClickListener onClickListener) {
            this.logo = logo;
            this.title = title;
            this.onClickListener = onClickListener;
        }

        public Bitmap getLogo() { return logo; }
        public String getTitle() { return title; }
        public View.OnClickListener getOnClickListener() { return onClickListener; }
    }
}
