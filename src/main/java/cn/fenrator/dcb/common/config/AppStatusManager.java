package cn.fenrator.dcb.common.config;

/** The app's run state (AppStatusConstant): STATUS_FORCE_KILLED sends MainActivity back to the launch screen. */
public class AppStatusManager {
    private static final AppStatusManager instance = new AppStatusManager();
    private int appStatus = AppStatusConstant.STATUS_NORMAL;

    public static AppStatusManager getInstance() {
        return instance;
    }

    public int getAppStatus() {
        return appStatus;
    }

    public void setAppStatus(int appStatus) {
        this.appStatus = appStatus;
    }
}
