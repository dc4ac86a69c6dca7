package cn.fenrator.dcb.event;

/**
 * Says whether the "my" page guide is showing, so the home page holds back its campaign dialog.
 */
public class ShowMyGuide {
    private boolean show;

    public ShowMyGuide(boolean show) {
        this.show = show;
    }

    public boolean isShow() {
        return show;
    }
}
