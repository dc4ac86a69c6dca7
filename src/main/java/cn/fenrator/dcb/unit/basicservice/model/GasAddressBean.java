/*
 * Carries one gas delivery address: who receives it, their phone, the address text, the store
 * name, the city and area codes, and whether it is the default. It is a plain bean with a getter
 * and setter per field, and no field is checked, derived or kept in step with another.
 */
package cn.fenrator.dcb.unit.basicservice.model;

/**
 * A gas bottle delivery address as sent to the gas service.
 */
public class GasAddressBean {
    /**
     * Defaults to 0 until set; the address entries in GasAddressResp call the same kind of value
     * addressId, while here it is id.
     */
    private int id;
    private String userId;
    private String recvName;
    private String recvPhoneNumber;
    private String recvAddress;
    private String storeName;
    private String cityCode;
    private String areaCode;
    /**
     * False unless set; the flag lives on each bean alone and nothing here compares it with other
     * addresses.
     */
    private boolean defaultAddress;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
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
