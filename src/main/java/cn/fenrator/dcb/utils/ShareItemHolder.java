/*
 * Keeps one share list item in a lazily created shared holder so it can be set in one place and
 * read in another.
 */
package cn.fenrator.dcb.utils;

import cn.fenrator.dcb.model.ShareListItemBean;

public class ShareItemHolder {
    private static ShareItemHolder instance;
    private ShareListItemBean shareItem;

    private ShareItemHolder() {
    }

    public static ShareItemHolder getInstance() {
        if (instance == null) {
            instance = new ShareItemHolder();
        }
        return instance;
    }

    /**
     * 清除分享缓存
     */

    public void clear() {
        // Resets the singleton as well, so later getInstance calls get a new holder with a null
        // share item.
        if (instance != null) {
            instance = null;
        }
        if (shareItem != null) {
            shareItem = null;
        }
    }


    public ShareListItemBean getShareItem() {
        return shareItem;
    }

    public void setShareItem(ShareListItemBean shareItem) {
        this.shareItem = shareItem;
    }


}
