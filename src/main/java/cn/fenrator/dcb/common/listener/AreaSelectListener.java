/*
 * Callback invoked with the AreaInfo that the user selects.
 */
package cn.fenrator.dcb.common.listener;

import cn.fenrator.dcb.common.model.AreaInfo;

public interface AreaSelectListener {
    void onAreaSelected(AreaInfo areaInfo);
}
