/*
 * Maps a landing page response made of five lists: ads, recommended services, recommended goods,
 * hot services and related services. All five use ServiceListBean, so which properties are filled
 * depends on the list, as the sample above shows. Ad entries carry image fields, while hot and
 * related entries carry category ids. The parser or callers fill the lists through the setters,
 * and views read them back unchanged.
 */
package cn.fenrator.dcb.entity;

import cn.fenrator.dcb.model.common.ServiceListBean;

import java.util.List;

public class LandPageInfoEntity {


    /**
     * ad : [{"isLink":"Y","imgId":"4903","linkType":"1","imgPath":"/service/pic/mga17.jpg"},{"isLink":"Y","imgId":"4902","linkType":"1","imgPath":"/service/pic/KQ.png"}]
     * recommendService : [{"serviceName":"打球打怪","showPrice":"0.00","serviceProvider":"12","id":"15381"},{"serviceName":"无法删除","showPrice":"10.00","serviceProvider":"无法删除","id":"4666"},{"serviceName":"无法删除","showPrice":"50.00","serviceProvider":"无法删除","id":"4664"},{"serviceName":"无法删除","showPrice":"25.00","serviceProvider":"无法删除 ","id":"4665"}]
     * recommendGoods : [{"serviceName":"中华人民共和国便携式电子显示设备","showPrice":"0.88","serviceProvider":"测试086687","id":"1651","total":"0"},{"serviceName":"消费赠送测试","showPrice":"10.00","serviceProvider":"消费赠送测试","id":"4444","total":"0"},{"serviceName":"消费赠送测试1","showPrice":"10.00","serviceProvider":"消费赠送测试1","id":"4441","total":"0"},{"serviceName":"消费赠送测试2","showPrice":"50.00","serviceProvider":"消费赠送测试2","id":"4442","total":"0"}]
     * hotService : [{"serviceName":"充值默认商品","id":"4683","categoryId":"7F180FBD3E5E4905BC5C7D1962EF9C88","rootCategoryId":"7F180FBD3E5E4905BC5C7D1962EF9C88"},{"serviceName":"新增20201014","id":"15063","categoryId":"94a043de6949b","rootCategoryId":"0fa5465c110d4"},{"serviceName":"同奶","id":"6121","categoryId":"EA853B6E4BD444DC8815E687CA70B731","rootCategoryId":"EA853B6E4BD444DC8815E687CA70B731"},{"serviceName":"互联网+6类服务员","id":"5043","categoryId":"56F280EC37624AAA92A213D1023CDC26","rootCategoryId":"56F280EC37624AAA92A213D1023CDC26"}]
     * relatedService : [{"serviceName":"欧宝电池性能测试行为","showPrice":"699.00","serviceProvider":"欧宝电池","id":"4715","categoryId":"6BAD5B7D5DCE483BA4A409C63BDF3DD2","rootCategoryId":"6BAD5B7D5DCE483BA4A409C63BDF3DD2"},{"serviceName":"铃木","showPrice":"679899.00","serviceProvider":"铃木","id":"4711","categoryId":"EA853B6E4BD444DC8815E687CA70B731","rootCategoryId":"EA853B6E4BD444DC8815E687CA70B731"},{"serviceName":"demo","showPrice":"0.99","serviceProvider":"gogotest","id":"4403","categoryId":"455EE6357CE4485894F816F8C4C43D31","rootCategoryId":"455EE6357CE4485894F816F8C4C43D31"},{"serviceName":"啦啦","showPrice":"0.01","serviceProvider":"取消","id":"4396","categoryId":"", "rootCategoryId":""}]
     */

    private List<ServiceListBean> ad;
    /**
     * The sample shows four entries, but nothing here limits the size.
     */
    private List<ServiceListBean> recommendService;
    /**
     * Entries in the sample also carry a total value as a string, so callers must parse it if they
     * need a number.
     */
    private List<ServiceListBean> recommendGoods;
    /**
     * Each entry carries both a category id and a root category id, and they may be equal, as in
     * several sample entries. Callers should not assume the two differ.
     */
    private List<ServiceListBean> hotService;
    /**
     * The sample shows both ids as empty strings for some entries, so code that opens a category
     * from this list must handle missing ids.
     */
    private List<ServiceListBean> relatedService;

    /**
     * Returns the stored list, or null if the key is absent. It is the same reference that was
     * set, so changes made through it also change this object.
     */
    public List<ServiceListBean> getAd() {
        return ad;
    }

    /**
     * Like the other list getters, this returns null rather than an empty list when nothing was
     * set.
     */
    public List<ServiceListBean> getHotService() {
        return hotService;
    }

    public List<ServiceListBean> getRecommendGoods() {
        return recommendGoods;
    }

    public List<ServiceListBean> getRecommendService() {
        return recommendService;
    }

    public List<ServiceListBean> getRelatedService() {
        return relatedService;
    }

    public void setAd(List<ServiceListBean> ad) {
        this.ad = ad;
    }

    public void setHotService(List<ServiceListBean> hotService) {
        this.hotService = hotService;
    }

    public void setRecommendGoods(List<ServiceListBean> recommendGoods) {
        this.recommendGoods = recommendGoods;
    }

    public void setRecommendService(List<ServiceListBean> recommendService) {
        this.recommendService = recommendService;
    }

    public void setRelatedService(List<ServiceListBean> relatedService) {
        this.relatedService = relatedService;
    }
}
