/*
 * Process-wide holder for a list of item strings and a selected index, created lazily by
 * getInstance.
 */
package cn.fenrator.dcb.common.utils;

// 信息详情上下文
public class ListCache {

    private int index;
    private String[] items ;

    private static ListCache instance;

    private ListCache() {
    }

    public static ListCache getInstance() {
        if (instance == null) {
            instance = new ListCache();
        }
        return instance;
    }
    /**
     * Drops the shared instance so the next getInstance returns a fresh object; this object's
     * index is left as it was.
     */
    public void clear() {
        if (instance != null) {
            instance = null;
        }
        if (items != null) {
            items = null;
        }


    }



    public int getIndex() {
        return index;
    }

    public String[] getItems() {
        return items;
    }

    public void setIndex(int index) {
        // Negative values clamp to 0, so -3 is stored as 0; there is no upper bound checked
        // against items.
        this.index = Math.max(index, 0);
    }

    public void setItems(String[] items) {
        this.items = items;
    }
}
