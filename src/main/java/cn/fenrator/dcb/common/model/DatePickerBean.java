/*
 * Carries the settings for a date picker: the allowed start and end, the current choice, a view
 * name, and whether hours and minutes are chosen. All values are unparsed strings except the flag.
 */
package cn.fenrator.dcb.common.model;

public class DatePickerBean {
    private boolean isToMinute;// 选择时分
    private String startTime;// 有效开始时间
    private String endTime;// 有效结束时间
    private String  selectTime;// 当前选择的
    private String viewName;// 时间类型

    public String getEndTime() {
        return endTime;
    }

    public String getSelectTime() {
        return selectTime;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getViewName() {
        return viewName;
    }

    /**
     * Two getter and setter pairs, isIsToMinute/setIsToMinute and isToMinute/setToMinute, read and
     * write the same field, so either naming reaches the same flag.
     */
    public boolean isIsToMinute() {
        return isToMinute;
    }

    public boolean isToMinute() {
        return isToMinute;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setIsToMinute(boolean toMinute) {
        isToMinute = toMinute;
    }

    public void setSelectTime(String selectTime) {
        this.selectTime = selectTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setToMinute(boolean toMinute) {
        isToMinute = toMinute;
    }

    public void setViewName(String viewName) {
        this.viewName = viewName;
    }
}
