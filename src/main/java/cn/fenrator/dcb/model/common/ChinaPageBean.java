/*
 * Groups a page's content into twelve separately named lists of ServiceListBean plus one text
 * value, backToHomeText. Each getter and setter only reads or replaces its field, so no list is
 * created, copied, filtered or checked here. A list stays null until its setter runs, and the
 * getter hands back the very object the setter received. Callers must therefore set a section
 * before reading it, or handle null.
 */
package cn.fenrator.dcb.model.common;

import java.util.List;

public class ChinaPageBean {
    /**
     * The only non-list field; it holds whatever string is set, including null or empty, without
     * trimming.
     */
    private String backToHomeText;
    /**
     * These lists are independent of one another; the same ServiceListBean object may appear in
     * several of them, since nothing here checks for duplicates across or within lists.
     */
    private List<ServiceListBean> topBackGround;
    private List<ServiceListBean> tanMeiGuiZhou;
    private List<ServiceListBean> huiJiaKankan;
    private List<ServiceListBean> reMenMeiJing;
    private List<ServiceListBean> feiYiGuiZhou;
    private List<ServiceListBean> faXianMeiWei;
    private List<ServiceListBean> yingZaiGuiZhou;
    private List<ServiceListBean> kangYangGuiZhou;
    private List<ServiceListBean> xunWeiGuiZhou;
    private List<ServiceListBean> jianSheJiaXiang;
    /**
     * Spelled with a capital H after the S; a mapper that binds by field name needs this exact
     * casing in its input key.
     */
    private List<ServiceListBean> jianKangSHengHuo;
    private List<ServiceListBean> jiangXinYanXuan;

    public String getBackToHomeText() {
        return backToHomeText;
    }

    public List<ServiceListBean> getFaXianMeiWei() {
        return faXianMeiWei;
    }

    public List<ServiceListBean> getFeiYiGuiZhou() {
        return feiYiGuiZhou;
    }

    public List<ServiceListBean> getHuiJiaKankan() {
        return huiJiaKankan;
    }

    public List<ServiceListBean> getJianKangSHengHuo() {
        return jianKangSHengHuo;
    }

    public List<ServiceListBean> getJianSheJiaXiang() {
        return jianSheJiaXiang;
    }

    public List<ServiceListBean> getJiangXinYanXuan() {
        return jiangXinYanXuan;
    }

    public List<ServiceListBean> getKangYangGuiZhou() {
        return kangYangGuiZhou;
    }

    public List<ServiceListBean> getReMenMeiJing() {
        return reMenMeiJing;
    }

    public List<ServiceListBean> getTanMeiGuiZhou() {
        return tanMeiGuiZhou;
    }

    public List<ServiceListBean> getTopBackGround() {
        return topBackGround;
    }

    public List<ServiceListBean> getXunWeiGuiZhou() {
        return xunWeiGuiZhou;
    }

    public List<ServiceListBean> getYingZaiGuiZhou() {
        return yingZaiGuiZhou;
    }

    public void setBackToHomeText(String backToHomeText) {
        this.backToHomeText = backToHomeText;
    }

    public void setFaXianMeiWei(List<ServiceListBean> faXianMeiWei) {
        this.faXianMeiWei = faXianMeiWei;
    }

    public void setFeiYiGuiZhou(List<ServiceListBean> feiYiGuiZhou) {
        this.feiYiGuiZhou = feiYiGuiZhou;
    }

    public void setHuiJiaKankan(List<ServiceListBean> huiJiaKankan) {
        this.huiJiaKankan = huiJiaKankan;
    }

    public void setJianKangSHengHuo(List<ServiceListBean> jianKangSHengHuo) {
        this.jianKangSHengHuo = jianKangSHengHuo;
    }

    public void setJianSheJiaXiang(List<ServiceListBean> jianSheJiaXiang) {
        this.jianSheJiaXiang = jianSheJiaXiang;
    }

    public void setJiangXinYanXuan(List<ServiceListBean> jiangXinYanXuan) {
        this.jiangXinYanXuan = jiangXinYanXuan;
    }

    public void setKangYangGuiZhou(List<ServiceListBean> kangYangGuiZhou) {
        this.kangYangGuiZhou = kangYangGuiZhou;
    }

    public void setReMenMeiJing(List<ServiceListBean> reMenMeiJing) {
        this.reMenMeiJing = reMenMeiJing;
    }

    public void setTanMeiGuiZhou(List<ServiceListBean> tanMeiGuiZhou) {
        this.tanMeiGuiZhou = tanMeiGuiZhou;
    }

    /**
     * Replaces the reference outright; passing null clears the section rather than leaving the old
     * list in place.
     */
    public void setTopBackGround(List<ServiceListBean> topBackGround) {
        this.topBackGround = topBackGround;
    }

    public void setXunWeiGuiZhou(List<ServiceListBean> xunWeiGuiZhou) {
        this.xunWeiGuiZhou = xunWeiGuiZhou;
    }

    public void setYingZaiGuiZhou(List<ServiceListBean> yingZaiGuiZhou) {
        this.yingZaiGuiZhou = yingZaiGuiZhou;
    }
}
