/*
 * Immutable message holding one tab index, set once in its constructor.
 */
package cn.fenrator.dcb.event;

public class FeedTabChangeEvent  {
    private int currentTab;

    public FeedTabChangeEvent(int currentTab) {
        this.currentTab = currentTab;
    }
    public int getCurrentTab() {
        return currentTab;
    }
}
