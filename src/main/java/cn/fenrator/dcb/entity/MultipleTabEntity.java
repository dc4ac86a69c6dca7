/*
 * Describes one tabbed content block in a multi-type list; it extends QuickMultipleEntity but
 * takes its item type from contentType instead of the constructor argument. The block carries a
 * ServiceListBean title, a list of ModuleDataBean content, a more-content URL, an isShow flag and
 * a list of TabListBean tabs. Each tab keeps its own title, stateId and page index. Fields are
 * filled through setters after construction, so contentType must be set before an adapter asks for
 * the item type.
 */
package cn.fenrator.dcb.entity;

import cn.fenrator.dcb.model.common.ModuleDataBean;
import cn.fenrator.dcb.model.common.ServiceListBean;

import java.util.List;

public class MultipleTabEntity extends QuickMultipleEntity {

    private String moreContentUrl;
    private int isShow;
    private ServiceListBean title;
    private int contentType;
    private List<ModuleDataBean> content;
    private List<TabListBean> tabList;

    public List<ModuleDataBean> getContent() {
        return content;
    }

    public int getContentType() {
        return contentType;
    }

    public int getIsShow() {
        return isShow;
    }

    // The item type depends on the content type, not on the constructor value
    @Override
    public int getItemType() {
        // Only contentType 1 maps to 7000; every other value, including the default 0, maps to
        // 8000. For example, contentType 2 yields 8000.
        if (getContentType()==1){
            return 7000;
        }else {
            return 8000;
        }
    }

    public String getMoreContentUrl() {
        return moreContentUrl;
    }

    public List<TabListBean> getTabList() {
        return tabList;
    }

    public ServiceListBean getTitle() {
        return title;
    }

    public void setContent(List<ModuleDataBean> content) {
        this.content = content;
    }

    public void setContentType(int contentType) {
        this.contentType = contentType;
    }

    public void setIsShow(int isShow) {
        this.isShow = isShow;
    }

    public void setMoreContentUrl(String moreContentUrl) {
        this.moreContentUrl = moreContentUrl;
    }

    public void setTabList(List<TabListBean> tabList) {
        this.tabList = tabList;
    }

    public void setTitle(ServiceListBean title) {
        this.title = title;
    }

    /**
     * The parent stores this itemType, but this class's getItemType never returns it.
     */
    public MultipleTabEntity(Integer itemType) {
        super(itemType);
    }
    public static  class TabListBean {
        /**
         * Defaults to 1 rather than 0 until setPageIndex changes it.
         */
        private int pageIndex=1;

        private String title;
        private String stateId;

        public int getPageIndex() {
            return pageIndex;
        }

        public String getStateId() {
            return stateId;
        }

        public String getTitle() {
            return title;
        }

        public void setPageIndex(int pageIndex) {
            this.pageIndex = pageIndex;
        }

        public void setStateId(String stateId) {
            this.stateId = stateId;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
