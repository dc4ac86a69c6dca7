/*
 * Holds a start time and an end time as strings, plus a description and a selected flag for one
 * date option; nothing here parses or checks the times.
 */
package cn.fenrator.dcb.common.model;

public class DateConfigBean {

    private boolean isSelected;
    private   String endTime;
    private   String startTime;
    private   String desc;

    /**
     * Takes the end time first and the start time second; desc stays null and isSelected stays
     * false until they are set.
     */
    public DateConfigBean(String end, String start) {
        this.endTime = end;
        this.startTime = start;
    }

    public String getDesc() {
        return desc;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getStartTime() {
        return startTime;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }
}
