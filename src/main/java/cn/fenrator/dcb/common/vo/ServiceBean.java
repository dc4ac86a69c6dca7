/*
 * Collects configuration lists filled by Gson, as the @SerializedName annotation shows: string
 * lists, icon lists, grouped icon lists built on GroupIconBean, nested PageBean and
 * DistrictMapBean objects, and a boolean switch. Every field has an initialiser except
 * configScanLogin, so keys missing from the payload leave empty lists, empty strings or a default
 * object in place rather than null. Getters return the stored object itself, so a caller that
 * mutates a returned list changes this bean; setters replace the reference without copying.
 */
package cn.fenrator.dcb.common.vo;

import cn.fenrator.dcb.common.model.HomeBannerBean;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

final public class ServiceBean {
    /**
     * Plain list of strings; starts empty, so iterating it needs no null check unless a setter
     * stores null.
     */
    private List<String> navigateWhiteDomainList=new ArrayList<String>();
    private List<SimpleIconBean> tradeRecordList = new ArrayList<SimpleIconBean>();
    /**
     * Gson resolves the type argument from this declared field type, so each group's groupItems
     * are read as StatusIconBean objects rather than generic maps.
     */
    private List<GroupIconBean<StatusIconBean>> toolGroupList = new ArrayList<GroupIconBean<StatusIconBean>>();
    /**
     * A list of rows: each inner list is one group of SimpleTargetIconBean entries with no group
     * header, unlike the GroupIconBean lists.
     */
    private List<List<SimpleTargetIconBean>> profileGroupList = new ArrayList<List<SimpleTargetIconBean>>();
    private List<SimpleTargetIconBean> topProfileList=new ArrayList<SimpleTargetIconBean>();
    /**
     * Same grouping scheme as toolGroupList, with SimpleIconBean items.
     */
    private List<GroupIconBean<SimpleIconBean>> tradeRecordGroupList = new ArrayList<GroupIconBean<SimpleIconBean>>();
    /**
     * Same grouping scheme again, holding SimpleTargetIconBean items.
     */
    private List<GroupIconBean<SimpleTargetIconBean>> activityGroupList = new ArrayList<GroupIconBean<SimpleTargetIconBean>>();
    /**
     * These five lists share StatusIconBean items, so the same title, icon and open-flag accessors
     * apply to every one of them.
     */
    private List<StatusIconBean> govServiceList=new ArrayList<>();
    private List<StatusIconBean> baseServiceList=new ArrayList<>();
    private List<StatusIconBean> homeServiceList=new ArrayList<>();
    private List<StatusIconBean> homeTopToolList=new ArrayList<>();
    private List<StatusIconBean> homeLowerToolList=new ArrayList<>();
    /**
     * Each item starts with all four of its strings empty.
     */
    private List<RecordDetailCommentListSBean> recordDetailCommentList= new ArrayList<>();
    private List<HomeBannerBean> bannerList = new ArrayList<HomeBannerBean>();


    private List<StatusIconBean> recommendServiceList=new ArrayList<>();

    public List<StatusIconBean> getHomeLowerToolList() {
        return homeLowerToolList;
    }

    /**
     * Returns navigationList, which is declared further down; field initialisers run in textual
     * order during construction, so it is already an empty list by the time any method runs.
     */
    public List<String> getNavigationList() {
        return navigationList;
    }

    public void setNavigationList(List<String> navigationList) {
        this.navigationList = navigationList;
    }

    public void setHomeLowerToolList(List<StatusIconBean> homeLowerToolList) {
        this.homeLowerToolList = homeLowerToolList;
    }

    public List<SimpleTargetIconBean> getTopProfileList() {
        return topProfileList;
    }

    public void setTopProfileList(List<SimpleTargetIconBean> topProfileList) {
        this.topProfileList = topProfileList;
    }

    public List<RecordDetailCommentListSBean> getRecordDetailCommentList() {
        return recordDetailCommentList;
    }

    public void setRecordDetailCommentList(List<RecordDetailCommentListSBean> recordDetailCommentList) {
        this.recordDetailCommentList = recordDetailCommentList;
    }



    public List<StatusIconBean> getRecommendServiceList() {
        return recommendServiceList;
    }

    public void setRecommendServiceList(List<StatusIconBean> recommendServiceList) {
        this.recommendServiceList = recommendServiceList;
    }

    /**
     * Both start as default objects, so getPage().getHelpCenter() returns "" rather than failing
     * when the payload has no page section.
     */
    private PageBean page=new PageBean();
    private DistrictMapBean districtMap =new DistrictMapBean();

    /**
     * Reads the field Gson fills from the faceLoginSwitch key; false when the key is absent.
     */
    public boolean isConfigScanLogin() {
        return configScanLogin;
    }

    public void setConfigScanLogin(boolean configScanLogin) {
        this.configScanLogin = configScanLogin;
    }

    /**
     * Gson matches the payload key faceLoginSwitch, not the Java field name, so renaming this
     * field leaves parsing unchanged, while changing the annotation string changes which key is
     * read.
     */
    @SerializedName("faceLoginSwitch")
    private boolean configScanLogin;


    public DistrictMapBean getDistrictMap() {
        return districtMap;
    }

    public void setDistrictMap(DistrictMapBean districtMap) {
        this.districtMap = districtMap;
    }

    public List<StatusIconBean> getHomeTopToolList() {
        return homeTopToolList;
    }

    public void setHomeTopToolList(List<StatusIconBean> homeTopToolList) {
        this.homeTopToolList = homeTopToolList;
    }

    /**
     * Declared after its accessors; Java resolves fields by name, not position, so this compiles
     * and behaves the same as an earlier declaration.
     */
    private  List<String> navigationList=new ArrayList<>();

    public List<StatusIconBean> getHomeServiceList() {
        return homeServiceList;
    }

    public void setHomeServiceList(List<StatusIconBean> homeServiceList) {
        this.homeServiceList = homeServiceList;
    }

    public List<StatusIconBean> getBaseServiceList() {
        return baseServiceList;
    }

    public void setBaseServiceList(List<StatusIconBean> baseServiceList) {
        this.baseServiceList = baseServiceList;
    }

    public List<StatusIconBean> getGovServiceList() {
        return govServiceList;
    }

    public void setGovServiceList(List<StatusIconBean> govServiceList) {
        this.govServiceList = govServiceList;
    }


    public PageBean getPage() {
        return page;
    }

    public void setPage(PageBean page) {
        this.page = page;
    }


    /**
     * All strings except livingType start non-null, so missing keys read as empty text while
     * livingType reads as null.
     */
    static public class PageBean {
        private String helpCenter="";
        private String weatherDetail="";
        private String userAgreement="";
        private String doubtAbout="";
        private String dcbIntroduction="";
        private String couponUserGuide="";
        /**
         * Starts as the string "0", not empty, so a caller comparing it sees "0" when the key is
         * missing.
         */
        private String grayStyleStatus="0";
        private String livingType;

        public String getHelpCenter() {
            return helpCenter;
        }

        public void setHelpCenter(String helpCenter) {
            this.helpCenter = helpCenter;
        }

        public String getWeatherDetail() {
            return weatherDetail;
        }

        public void setWeatherDetail(String weatherDetail) {
            this.weatherDetail = weatherDetail;
        }

        public String getUserAgreement() {
            return userAgreement;
        }

        public void setUserAgreement(String userAgreement) {
            this.userAgreement = userAgreement;
        }

        public String getDoubtAbout() {
            return doubtAbout;
        }

        public void setDoubtAbout(String doubtAbout) {
            this.doubtAbout = doubtAbout;
        }

        public String getDcbIntroduction() {
            return dcbIntroduction;
        }

        public void setDcbIntroduction(String dcbIntroduction) {
            this.dcbIntroduction = dcbIntroduction;
        }

        public String getCouponUserGuide() {
            return couponUserGuide;
        }

        public void setCouponUserGuide(String couponUserGuide) {
            this.couponUserGuide = couponUserGuide;
        }

        public String getGrayStyleStatus() {
            return grayStyleStatus;
        }

        public void setGrayStyleStatus(String grayStyleStatus) {
            this.grayStyleStatus = grayStyleStatus;
        }

        public String getLivingType() {
            return livingType;
        }

        public void setLivingType(String livingType) {
            this.livingType = livingType;
        }
    }


    public List<SimpleIconBean> getTradeRecordList() {
        return tradeRecordList;
    }

    public void setTradeRecordList(List<SimpleIconBean> tradeRecordList) {
        this.tradeRecordList = tradeRecordList;
    }

    public List<GroupIconBean<StatusIconBean>> getToolGroupList() {
        return toolGroupList;
    }

    public void setToolGroupList(List<GroupIconBean<StatusIconBean>> toolGroupList) {
        this.toolGroupList = toolGroupList;
    }

    public List<List<SimpleTargetIconBean>> getProfileGroupList() {
        return profileGroupList;
    }

    public void setProfileGroupList(List<List<SimpleTargetIconBean>> profileGroupList) {
        this.profileGroupList = profileGroupList;
    }

    public List<GroupIconBean<SimpleIconBean>> getTradeRecordGroupList() {
        return tradeRecordGroupList;
    }

    public void setTradeRecordGroupList(List<GroupIconBean<SimpleIconBean>> tradeRecordGroupList) {
        this.tradeRecordGroupList = tradeRecordGroupList;
    }

    public List<GroupIconBean<SimpleTargetIconBean>> getActivityGroupList() {
        return activityGroupList;
    }

    public void setActivityGroupList(List<GroupIconBean<SimpleTargetIconBean>> activityGroupList) {
        this.activityGroupList = activityGroupList;
    }

    /**
     * All four strings start empty, so a missing district section yields empty names and codes
     * rather than nulls.
     */
    static public class DistrictMapBean {
        private String districtCode="";
        private String cityName="";
        private String districtName="";
        private String cityCode="";

        public String getCityCode() {
            return cityCode;
        }

        public void setCityCode(String cityCode) {
            this.cityCode = cityCode;
        }

        public String getCityName() {
            return cityName;
        }

        public void setCityName(String cityName) {
            this.cityName = cityName;
        }

        public String getDistrictCode() {
            return districtCode;
        }

        public void setDistrictCode(String districtCode) {
            this.districtCode = districtCode;
        }

        public String getDistrictName() {
            return districtName;
        }

        public void setDistrictName(String districtName) {
            this.districtName = districtName;
        }
    }

    public List<HomeBannerBean> getBannerList() {
        return bannerList;
    }

    public void setBannerList(List<HomeBannerBean> bannerList) {
        this.bannerList = bannerList;
    }

    /**
     * Returned as stored; this class does not check or normalise the domain strings in it.
     */
    public List<String> getNavigateWhiteDomainList() {
        return navigateWhiteDomainList;
    }

    public void setNavigateWhiteDomainList(List<String> navigateWhiteDomainList) {
        this.navigateWhiteDomainList = navigateWhiteDomainList;
    }

}
