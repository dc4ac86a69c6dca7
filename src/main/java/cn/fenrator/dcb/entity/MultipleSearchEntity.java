/*
 * Holds one row of a multi-type search result list. getItemType returns the type fixed at
 * construction, which the MultiItemEntity contract lets an adapter use to pick a layout for each
 * row. Each row wraps a list of SearchListBean with optional header data: a title, a tab id, an
 * isMore flag with its target URL, and senceId. The three constructors set more of these fields in
 * turn, and any field a constructor skips stays null or 0 until a setter assigns it.
 */
package cn.fenrator.dcb.entity;

import cn.fenrator.dcb.model.search.SearchListBean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class MultipleSearchEntity implements MultiItemEntity {
    private String title;
    private String moreTargetUrl;
    private String tabId;
    private String senceId;
    /**
     * The shortest form leaves title, tabId and moreTargetUrl null and isMore at 0. The Integer
     * itemType is unboxed on assignment, so passing null throws NullPointerException.
     */
    public MultipleSearchEntity(Integer itemType, List<SearchListBean> mData, String senceId) {
        this.itemType = itemType;
        this.mData = mData;
        this.senceId = senceId;
    }


    private int isMore;
    private int itemType;


    private List<SearchListBean> mData;

    public int getIsMore() {
        return isMore;
    }


    @Override
    public int getItemType() {
        return itemType;
    }

    public String getMoreTargetUrl() {
        return moreTargetUrl;
    }

    public String getSenceId() {
        return senceId;
    }

    public String getTabId() {
        return tabId;
    }

    public String getTitle() {
        return title;
    }

    public List<SearchListBean> getmData() {
        return mData;
    }

    public void setIsMore(int isMore) {
        this.isMore = isMore;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public void setMoreTargetUrl(String moreTargetUrl) {
        this.moreTargetUrl = moreTargetUrl;
    }

    public void setSenceId(String senceId) {
        this.senceId = senceId;
    }

    public void setTabId(String tabId) {
        this.tabId = tabId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setmData(List<SearchListBean> mData) {
        this.mData = mData;
    }

    public MultipleSearchEntity(Integer itemType, List<SearchListBean> mData, String title, String tabId, String senceId) {
        this.itemType = itemType;
        this.mData = mData;
        this.title = title;
        this.tabId = tabId;
        this.senceId = senceId;
    }

    /**
     * This full form is the only constructor that sets isMore and moreTargetUrl.
     */
    public MultipleSearchEntity(Integer itemType, List<SearchListBean> mData, int isMore, String moreTargetUrl, String title, String tabId, String senceId) {
        this.itemType = itemType;
        this.mData = mData;
        this.isMore = isMore;
        this.moreTargetUrl = moreTargetUrl;
        this.title = title;
        this.tabId = tabId;
        this.senceId = senceId;
    }
}
