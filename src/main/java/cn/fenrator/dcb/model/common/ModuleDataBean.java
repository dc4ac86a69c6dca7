/*
 * Represents one module of a page: its config, name, number, sort position, source, service list
 * and an untyped support config. Its item type is not fixed at construction. It is looked up on
 * each call from PageCodeRegistry by moduleNo, so the registry's current map decides how the
 * module is classed.
 */
package cn.fenrator.dcb.model.common;

import cn.fenrator.dcb.entity.QuickMultipleEntity;
import cn.fenrator.dcb.utils.commonlity.PageCodeRegistry;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public class ModuleDataBean extends QuickMultipleEntity {

    private ModuleCfgBean moduleCfg;
    private String moduleName;
    private String moduleNo;
    /**
     * Declared as Object, so callers must check the runtime type before casting.
     */
    private Object moduleSupportCfg;
    private int sortNo;
    private SourceBean source;
    private List<ServiceListBean> serviceList;

    // Looks up the item type registered for this module number; falls back to 10001.
    @Override
    public int getItemType() {

        // The registry is read on every call, not cached. A null moduleNo makes
        // ConcurrentHashMap.get throw, and an unregistered one returns null, whose unboxing throws
        // NullPointerException. Either way the catch prints the stack trace and 10001 is returned.
        try {

            ConcurrentHashMap<String, Integer> map = PageCodeRegistry.getInstance().getCodeMap();
            if (map == null)
                return 10001;

            return map.get(moduleNo);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return 10001;
    }

    public ModuleCfgBean getModuleCfg() {
        return moduleCfg;
    }

    public void setModuleCfg(ModuleCfgBean moduleCfg) {
        this.moduleCfg = moduleCfg;
    }

    public String getModuleName() {
        return moduleName;
    }

    public void setModuleName(String moduleName) {
        this.moduleName = moduleName;
    }

    public String getModuleNo() {
        return moduleNo;
    }

    public void setModuleNo(String moduleNo) {
        this.moduleNo = moduleNo;
    }

    public Object getModuleSupportCfg() {
        return moduleSupportCfg;
    }

    public void setModuleSupportCfg(Object moduleSupportCfg) {
        this.moduleSupportCfg = moduleSupportCfg;
    }

    public int getSortNo() {
        return sortNo;
    }

    public void setSortNo(int sortNo) {
        this.sortNo = sortNo;
    }

    public SourceBean getSource() {
        return source;
    }

    public void setSource(SourceBean source) {
        this.source = source;
    }

    public List<ServiceListBean> getServiceList() {
        return serviceList;
    }

    public void setServiceList(List<ServiceListBean> serviceList) {
        this.serviceList = serviceList;
    }


    /**
     * The itemType passed here goes to the superclass, but the getItemType override above never
     * reads it.
     */
    public ModuleDataBean(Integer itemType) {
        super(itemType);
    }
}
