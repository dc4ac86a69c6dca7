/*
 * Extends ProfileWalletResp.TianFuPayBean with configuration values for one module. These are int
 * switches, the text and image strings they sit beside, link targets and texts for the more
 * entries, a module id and name, and a few strings under duoDuo names. Every accessor only reads
 * or writes its field, so reading a switch says nothing about whether its matching text was set.
 * Inherited members come from the parent unchanged, and this class declares no override.
 */
package cn.fenrator.dcb.model.common;

import cn.fenrator.dcb.common.model.ProfileWalletResp;

public class ModuleCfgBean extends ProfileWalletResp.TianFuPayBean {

    /**
     * The only boolean among these settings; its getter uses the is-prefix bean form, isDdFrist,
     * while the int switches use getIs names.
     */
    private boolean ddFrist;
    private String duoDuoDefaultTip;
    private String duoDuoJsUrl;
    /**
     * The switches here and below are ints, not booleans, so any number is kept as given and a new
     * instance reads 0 until set.
     */
    private int isDuoDuo;
    private int isInsideMore;
    private int isOutsideMore;
    /**
     * Separate from ModuleDataBean.moduleName; the two name fields are set independently and can
     * differ.
     */
    private String moduleId;
    private String moduleName;

    public boolean isDdFrist() {
        return ddFrist;
    }

    public void setDdFrist(boolean ddFrist) {
        this.ddFrist = ddFrist;
    }

    public String getDuoDuoDefaultTip() {
        return duoDuoDefaultTip;
    }

    public void setDuoDuoDefaultTip(String duoDuoDefaultTip) {
        this.duoDuoDefaultTip = duoDuoDefaultTip;
    }

    public String getDuoDuoJsUrl() {
        return duoDuoJsUrl;
    }

    public void setDuoDuoJsUrl(String duoDuoJsUrl) {
        this.duoDuoJsUrl = duoDuoJsUrl;
    }

    public int getIsDuoDuo() {
        return isDuoDuo;
    }

    public void setIsDuoDuo(int isDuoDuo) {
        this.isDuoDuo = isDuoDuo;
    }

    public int getIsInsideMore() {
        return isInsideMore;
    }

    public void setIsInsideMore(int isInsideMore) {
        this.isInsideMore = isInsideMore;
    }

    public int getIsOutsideMore() {
        return isOutsideMore;
    }

    public void setIsOutsideMore(int isOutsideMore) {
        this.isOutsideMore = isOutsideMore;
    }

    public String getModuleId() {
        return moduleId;
    }

    public void setModuleId(String moduleId) {
        this.moduleId = moduleId;
    }

    public String getModuleName() {
        return moduleName;
    }

    public void setModuleName(String moduleName) {
        this.moduleName = moduleName;
    }

    /**
     * A second block of fields, declared after the first accessors; where a field sits inside the
     * class has no effect on behaviour or on field-name binding.
     */
    private int isBackImage;
    private int isInsideSubTitle;
    private int isInsideTitle;
    private int isOutsideIcon;
    private int isOutsideSubTitle;
    private int isOutsideTitle;
    private String backImage;
    private String btnColor;
    /**
     * Field casing varies, inSideTitle versus insideSubTitle and outSideIcon versus isOutsideIcon,
     * so a mapper binding by field name needs input keys with these exact spellings.
     */
    private String inSideTitle;
    private String insideSubTitle;
    /**
     * Target URLs and their texts are plain strings with no format check; null or empty values
     * pass straight through the getters.
     */
    private String moreInsideTargetUrl;
    private String moreInsideText;
    private String moreOutsideTargetUrl;
    private String moreOutsideText;
    private String outSideIcon;
    private String outSideTitle;
    /**
     * The only int here that is not an is switch; it is stored as given, with no bound and no link
     * to any list size.
     */
    private int sourceNum;
    /**
     * The word order differs from its switch isOutsideSubTitle: the text field is subOutsideTitle,
     * with sub first.
     */
    private String subOutsideTitle;

    public String getBackImage() {
        return backImage;
    }

    public void setBackImage(String backImage) {
        this.backImage = backImage;
    }

    public String getBtnColor() {
        return btnColor;
    }

    public void setBtnColor(String btnColor) {
        this.btnColor = btnColor;
    }

    public int getIsBackImage() {
        return isBackImage;
    }

    public void setIsBackImage(int isBackImage) {
        this.isBackImage = isBackImage;
    }

    public int getIsInsideSubTitle() {
        return isInsideSubTitle;
    }

    public void setIsInsideSubTitle(int isInsideSubTitle) {
        this.isInsideSubTitle = isInsideSubTitle;
    }

    public int getIsInsideTitle() {
        return isInsideTitle;
    }

    public void setIsInsideTitle(int isInsideTitle) {
        this.isInsideTitle = isInsideTitle;
    }

    public String getInSideTitle() {
        return inSideTitle;
    }

    public void setInSideTitle(String inSideTitle) {
        this.inSideTitle = inSideTitle;
    }

    public String getInsideSubTitle() {
        return insideSubTitle;
    }

    public void setInsideSubTitle(String insideSubTitle) {
        this.insideSubTitle = insideSubTitle;
    }

    public int getIsOutsideIcon() {
        return isOutsideIcon;
    }

    public void setIsOutsideIcon(int isOutsideIcon) {
        this.isOutsideIcon = isOutsideIcon;
    }

    public int getIsOutsideSubTitle() {
        return isOutsideSubTitle;
    }

    public void setIsOutsideSubTitle(int isOutsideSubTitle) {
        this.isOutsideSubTitle = isOutsideSubTitle;
    }

    public int getIsOutsideTitle() {
        return isOutsideTitle;
    }

    public void setIsOutsideTitle(int isOutsideTitle) {
        this.isOutsideTitle = isOutsideTitle;
    }

    public String getMoreInsideTargetUrl() {
        return moreInsideTargetUrl;
    }

    public void setMoreInsideTargetUrl(String moreInsideTargetUrl) {
        this.moreInsideTargetUrl = moreInsideTargetUrl;
    }

    public String getMoreInsideText() {
        return moreInsideText;
    }

    public void setMoreInsideText(String moreInsideText) {
        this.moreInsideText = moreInsideText;
    }

    public String getMoreOutsideTargetUrl() {
        return moreOutsideTargetUrl;
    }

    public void setMoreOutsideTargetUrl(String moreOutsideTargetUrl) {
        this.moreOutsideTargetUrl = moreOutsideTargetUrl;
    }

    public String getMoreOutsideText() {
        return moreOutsideText;
    }

    public void setMoreOutsideText(String moreOutsideText) {
        this.moreOutsideText = moreOutsideText;
    }

    public String getOutSideIcon() {
        return outSideIcon;
    }

    public void setOutSideIcon(String outSideIcon) {
        this.outSideIcon = outSideIcon;
    }

    public String getOutSideTitle() {
        return outSideTitle;
    }

    public void setOutSideTitle(String outSideTitle) {
        this.outSideTitle = outSideTitle;
    }

    public int getSourceNum() {
        return sourceNum;
    }

    public void setSourceNum(int sourceNum) {
        this.sourceNum = sourceNum;
    }

    public String getSubOutsideTitle() {
        return subOutsideTitle;
    }

    public void setSubOutsideTitle(String subOutsideTitle) {
        this.subOutsideTitle = subOutsideTitle;
    }

}
