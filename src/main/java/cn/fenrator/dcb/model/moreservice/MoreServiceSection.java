/*
 * Wraps either a section header or a ServiceListBean item for a sectioned list adapter, with
 * isHeader() reporting the flag that the header constructor set.
 */
package cn.fenrator.dcb.model.moreservice;

import cn.fenrator.dcb.model.common.ServiceListBean;

import com.chad.library.adapter.base.entity.JSectionEntity;

public class MoreServiceSection extends JSectionEntity {
    public boolean isHeader;
    public String header;
    public ServiceListBean bean;

    public String getSectionId() {
        return sectionId;
    }

    public void setSectionId(String sectionId) {
        this.sectionId = sectionId;
    }

    public String sectionId;

    public MoreServiceSection(boolean isHeader, String header) {
        this.isHeader = isHeader;
        this.header = header;

    }

    /**
     * Leaves isHeader false and header null, so this instance is treated as an item.
     */
    public MoreServiceSection(ServiceListBean bean) {
        this.bean = bean;
    }

    @Override
    public boolean isHeader() {
        return isHeader;
    }


}
