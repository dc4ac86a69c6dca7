/*
 * Immutable message holding one tab index, set once in its constructor.
 */
package cn.fenrator.dcb.event;

public class FeedTabSwichEvent {
    private  int currentTab;
    public FeedTabSwichEvent(int currentTab){
        this.currentTab=currentTab;
    }

    public int getCurrentTab() {
        return currentTab;
    }
}
