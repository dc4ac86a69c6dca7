/*
 * Holds the answer listing the user's delivery addresses: a status and message, then a data
 * wrapper whose list holds one entry per address. Each entry repeats the fields of GasAddressBean,
 * with the id named addressId and one extra full address text. Every member is a plain getter or
 * setter and nothing is derived.
 */
package cn.fenrator.dcb.unit.basicservice.vo;

import cn.fenrator.dcb.common.model.BaseResp;
import java.util.List;

/**
 * The user's gas bottle delivery addresses.
 */
public class GasAddressResp extends BaseResp {
    private int status;
    private String msg;
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Wrapper for the payload; while data is null, getData().getAddresses() throws a
     * NullPointerException.
     */
    public static class DataBean {
        /**
         * Null until set; getAddresses hands back this same list, not a copy.
         */
        private List<AddressesBean> addresses;

        public List<AddressesBean> getAddresses() {
            return addresses;
        }

        public void setAddresses(List<AddressesBean> addresses) {
            this.addresses = addresses;
        }

        /**
         * Serializable on its own, unlike the enclosing classes, so a single address can be
         * serialized without its response; its fields are strings, an int and a boolean, which
         * need no extra work to serialize.
         */
        public static class AddressesBean implements java.io.Serializable {
            /**
             * Stays 0 when not set, which a reader cannot tell apart from a real id of 0.
             */
            private int addressId;
            private String userId;
            private String recvName;
            private String recvPhoneNumber;
            private String recvAddress;
            /**
             * Kept apart from recvAddress and never built from it here; nothing in this class
             * joins city, area and street text.
             */
            private String fullAddress;
            private String storeName;
            private String cityCode;
            private String areaCode;
            /**
             * False unless set; no check keeps only one entry in the list marked default.
             */
            private boolean defaultAddress;

            public int getAddressId() {
                return addressId;
            }

            public void setAddressId(int addressId) {
                this.addressId = addressId;
            }

            public String getUserId() {
                return userId;
            }

            public void setUserId(String userId) {
                this.userId = userId;
            }

            public String getRecvName() {
                return recvName;
            }

            public void setRecvName(String recvName) {
                this.recvName = recvName;
            }

            public String getRecvPhoneNumber() {
                return recvPhoneNumber;
            }

            public void setRecvPhoneNumber(String recvPhoneNumber) {
                this.recvPhoneNumber = recvPhoneNumber;
            }

            public String getRecvAddress() {
                return recvAddress;
            }

            public void setRecvAddress(String recvAddress) {
                this.recvAddress = recvAddress;
            }

            public String getFullAddress() {
                return fullAddress;
            }

            public void setFullAddress(String fullAddress) {
                this.fullAddress = fullAddress;
            }

            public String getStoreName() {
                return storeName;
            }

            public void setStoreName(String storeName) {
                this.storeName = storeName;
            }

            public String getCityCode() {
                return cityCode;
            }

            public void setCityCode(String cityCode) {
                this.cityCode = cityCode;
            }

            public String getAreaCode() {
                return areaCode;
            }

            public void setAreaCode(String areaCode) {
                this.areaCode = areaCode;
            }

            public boolean isDefaultAddress() {
                return defaultAddress;
            }

            public void setDefaultAddress(boolean defaultAddress) {
                this.defaultAddress = defaultAddress;
            }
        }
    }
}
