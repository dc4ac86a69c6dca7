package cn.fenrator.dcb.event;

/**
 * Posted when the face check for cancelling an account passes; data is the check's token.
 */
public class UserDestoryAliveEvent {
    private String data;

    public UserDestoryAliveEvent(String data) {
        this.data = data;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
