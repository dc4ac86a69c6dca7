/*
 * Holds one page of address records: the total and totalPage counts sit beside a list of ListBean
 * entries. Each entry is a receiver with a phone number and a province, city, county, district
 * code and detail address. Fields are only stored and returned, with nothing validated or derived,
 * so the two counts are never checked against the list size.
 */
package cn.fenrator.dcb.model;

import java.util.List;

public class AddressBean {

    private int total;
    private int totalPage;
    /**
     * Null until setList is called, and getList returns the same reference that was stored.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public int getTotal() {
        return total;
    }

    public int getTotalPage() {
        return totalPage;
    }

    /**
     * The only setter for list, so no setList exists; it replaces the reference held.
     */
    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

    /**
     * One address entry; every String is null and every int 0 until its setter is called.
     */
    public static class ListBean {

        /**
         * Kept as an int, not a boolean, and no value is interpreted in this class.
         */
        private int defaultFlag;
        private String dcbUserId;
        private String detail;
        private String receiver;
        /**
         * Also an int flag with no meaning applied here; 0 is the default when unset.
         */
        private int serviceFlag;
        private String county;
        private String province;
        private String city;
        private String phoneNo;
        private String id;
        /**
         * Held as a String apart from the province, city and county names, and never checked
         * against them.
         */
        private String districtCode;

        public String getCity() {
            return city;
        }

        public String getCounty() {
            return county;
        }

        public String getDcbUserId() {
            return dcbUserId;
        }

        public int getDefaultFlag() {
            return defaultFlag;
        }

        public String getDetail() {
            return detail;
        }

        public String getDistrictCode() {
            return districtCode;
        }

        public String getId() {
            return id;
        }

        public String getPhoneNo() {
            return phoneNo;
        }

        public String getProvince() {
            return province;
        }

        public String getReceiver() {
            return receiver;
        }

        public int getServiceFlag() {
            return serviceFlag;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public void setCounty(String county) {
            this.county = county;
        }

        public void setDcbUserId(String dcbUserId) {
            this.dcbUserId = dcbUserId;
        }

        public void setDefaultFlag(int defaultFlag) {
            this.defaultFlag = defaultFlag;
        }

        public void setDetail(String detail) {
            this.detail = detail;
        }

        public void setDistrictCode(String districtCode) {
            this.districtCode = districtCode;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setPhoneNo(String phoneNo) {
            this.phoneNo = phoneNo;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public void setReceiver(String receiver) {
            this.receiver = receiver;
        }

        public void setServiceFlag(int serviceFlag) {
            this.serviceFlag = serviceFlag;
        }
    }
}
