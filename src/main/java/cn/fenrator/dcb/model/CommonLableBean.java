/*
 * Describes one label: its text, a remark, a target URL, and two booleans for a special background
 * and a special icon. The class only stores and returns these values.
 */
package cn.fenrator.dcb.model;

/**
 * 通用标签的BeanModel
 */
public class CommonLableBean {

    /**
     * The accessors for this field are isSpeciaBg and setSpeciaBg, so renaming the field or a
     * method must keep them matched.
     */
    private boolean isSpeciaBg;
    /**
     * The accessors for this field are getmSonTextContent and setmSonTextContent, spelled with the
     * leading m.
     */
    private String mSonTextContent;
    private String remark;
    private boolean isSpecialIcon;
    private String targetUrl;

    public String getRemark() {
        return remark;
    }

    public String getTargetUrl() {
        return targetUrl;
    }

    public String getmSonTextContent() {
        return mSonTextContent;
    }

    public boolean isSpeciaBg() {
        return isSpeciaBg;
    }

    public boolean isSpecialIcon() {
        return isSpecialIcon;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setSpeciaBg(boolean speciaBg) {
        isSpeciaBg = speciaBg;
    }

    public void setSpecialIcon(boolean specialIcon) {
        isSpecialIcon = specialIcon;
    }

    public void setTargetUrl(String targetUrl) {
        this.targetUrl = targetUrl;
    }

    public void setmSonTextContent(String mSonTextContent) {
        this.mSonTextContent = mSonTextContent;
    }

}
