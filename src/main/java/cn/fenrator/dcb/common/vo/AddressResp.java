/*
 * Holds a response status and message and a nested city and district; no method in it sets the
 * fields.
 */
package cn.fenrator.dcb.common.vo;

/** The address found for a coordinate. */
public class AddressResp {
    private String status;
    private String msg;
    private DataBean data;

    public String getStatus() {
        return status;
    }

    public DataBean getData() {
        return data;
    }

    @Override
    public String toString() {
        // Prints null for city and district when data is absent, instead of throwing.
        return "AddressResp{status=" + status + ", city=" + (data == null ? null : data.city) + ", district=" + (data == null ? null : data.district) + "}";
    }

    /**
     * Either field may be null on its own.
     */
    public static class DataBean {
        private String city;
        private String district;

        public String getCity() {
            return city;
        }

        public String getDistrict() {
            return district;
        }
    }
}
