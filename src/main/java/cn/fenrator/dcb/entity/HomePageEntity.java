/*
 * Maps the home page response. It holds paging data, location settings, three service lists and
 * the feed section. Views read each block through its getter, and the setters store references
 * without copying or checking them. Every field stays null when its key is missing from the
 * response, so callers must test for null before using a block.
 */
package cn.fenrator.dcb.entity;

import cn.fenrator.dcb.model.common.PageBean;
import cn.fenrator.dcb.model.common.ServiceListBean;

import java.util.List;

public class HomePageEntity {

    /**
     * page : {"pageNum":1,"pageSize":4,"total":200}
     * banner : [{"param":"1589340103068.jpg","name":"schd 80","url":"4"},{"param":"1589958411993.jpg","name":"yys","url":"14"},{"param":"1590141339142.jpg","name":"zhtq0329touming.png","url":"0"},{"param":"1590139141217.jpg","name":"1.png","url":"2"},{"param":"1589958832255.png","name":"yys","url":"14"}]
     * fixedService : [{"serviceName":"打球打怪","showPrice":"0.01","serviceProvider":"12","id":"15381"},{"serviceName":"第三","showPrice":"1.00","serviceProvider":"hh","id":"4636"},{"serviceName":"第四","showPrice":"1.00","serviceProvider":"hh","id":"4635"},{"serviceName":"土星城","showPrice":"1.00","serviceProvider":"农夫","id":"4669"}]
     * peopleFollow : [{"serviceName":"中华人民共和国便携式电子显示设...","showPrice":"0.88","serviceProvider":"测试086687","id":"1651"}]
     * feedFlow : []
     * localConfig : {"topBackgroundPic":[],"locationAdd":"贵州省贵阳市云岩区","isShowAdd":"Y","bottomBackgroundPic":"/1596446991479.png"}
     */

    private PageBean page;
    /**
     * Holds the location text, the show-address flag and the background images that callers draw
     * at the top and bottom of the page.
     */
    private LocalConfigEntity localConfig;
    /**
     * Banner entries reuse ServiceListBean, so the image name, link and parameter all come from
     * that one bean type.
     */
    private List<ServiceListBean> banner;
    /**
     * In the sample response this list holds four entries, which matches the pageSize of 4 in
     * page.
     */
    private List<ServiceListBean> fixedService;
    private List<ServiceListBean> peopleFollow;
    /**
     * Typed as MultipleTabEntity, unlike the list fields, so its contents follow that class's own
     * structure.
     */
    private MultipleTabEntity feedFlow;

    public List<ServiceListBean> getBanner() {
        return banner;
    }

    public MultipleTabEntity getFeedFlow() {
        return feedFlow;
    }

    public List<ServiceListBean> getFixedService() {
        return fixedService;
    }

    public LocalConfigEntity getLocalConfig() {
        return localConfig;
    }

    /**
     * Holds the page number, page size and total. Callers need it to tell whether more feed pages
     * remain.
     */
    public PageBean getPage() {
        return page;
    }

    public List<ServiceListBean> getPeopleFollow() {
        return peopleFollow;
    }

    public void setBanner(List<ServiceListBean> banner) {
        this.banner = banner;
    }

    public void setFeedFlow(MultipleTabEntity feedFlow) {
        this.feedFlow = feedFlow;
    }

    public void setFixedService(List<ServiceListBean> fixedService) {
        this.fixedService = fixedService;
    }

    public void setLocalConfig(LocalConfigEntity localConfig) {
        this.localConfig = localConfig;
    }

    public void setPage(PageBean page) {
        this.page = page;
    }

    public void setPeopleFollow(List<ServiceListBean> peopleFollow) {
        this.peopleFollow = peopleFollow;
    }

}
