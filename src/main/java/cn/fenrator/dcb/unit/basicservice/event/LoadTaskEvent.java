package cn.fenrator.dcb.unit.basicservice.event;

/**
 * Posted when one of the config loads ends (loaded or failed); taskName names the load.
 */
public class LoadTaskEvent {
    private String taskName;

    public LoadTaskEvent(String taskName) {
        this.taskName = taskName;
    }

    public String getTaskName() {
        return taskName;
    }
}
