/*
 * Carries one tab title string, set once when the event is built.
 */
package cn.fenrator.dcb.event;

public class SelectTabEvent {
    String title;
    public SelectTabEvent(String title) {
        this.title=title;
    }

    public String getTitle() {
        return title;
    }
}
