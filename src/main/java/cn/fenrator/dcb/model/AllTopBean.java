/*
 * A plain bean for one top banner page, with a getter and a setter for each field. Nothing is
 * checked or derived, and every field stays null until set.
 */
package cn.fenrator.dcb.model;

import java.util.List;
import cn.fenrator.dcb.model.common.ServiceListBean;

/**
 * One top banner page: its picture and target, and the services listed with it.
 */
public class AllTopBean {
    private String id;
    private String title;
    private String subtitle;
    private String url;
    private String targetUrl;
    private String stateId;
    private String stateName;
    /**
     * Every value here is a String, serviceIndex and moreTextColor included. A caller that needs a
     * number or a colour must parse it and handle a null or malformed value.
     */
    private String serviceIndex;
    private String moreText;
    private String moreTextColor;
    /**
     * Null when never set, so check it before iterating.
     */
    private List<ServiceListBean> lists;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getTargetUrl() {
        return targetUrl;
    }

    public void setTargetUrl(String targetUrl) {
        this.targetUrl = targetUrl;
    }

    public String getStateId() {
        return stateId;
    }

    public void setStateId(String stateId) {
        this.stateId = stateId;
    }

    public String getStateName() {
        return stateName;
    }

    public void setStateName(String stateName) {
        this.stateName = stateName;
    }

    public String getServiceIndex() {
        return serviceIndex;
    }

    public void setServiceIndex(String serviceIndex) {
        this.serviceIndex = serviceIndex;
    }

    public String getMoreText() {
        return moreText;
    }

    public void setMoreText(String moreText) {
        this.moreText = moreText;
    }

    public String getMoreTextColor() {
        return moreTextColor;
    }

    public void setMoreTextColor(String moreTextColor) {
        this.moreTextColor = moreTextColor;
    }

    public List<ServiceListBean> getLists() {
        return lists;
    }

    /**
     * Stores the given list itself, not a copy, so later changes to that list show through
     * getLists.
     */
    public void setLists(List<ServiceListBean> lists) {
        this.lists = lists;
    }
}
