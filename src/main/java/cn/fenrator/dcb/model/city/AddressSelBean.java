/*
 * Wraps a region list of CitiesBean entries together with a version string and a flag for users
 * outside the provinces.
 */
package cn.fenrator.dcb.model.city;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AddressSelBean {

    @SerializedName("list")
    private List<CitiesBean> addressData;
    private boolean outsideProvinceFlag;//是否是境外用户 true表示是，false表示否
    private String version;

    public List<CitiesBean> getAddressData() {
        return addressData;
    }

    public String getVersion() {
        return version;
    }

    public boolean isOutsideProvinceFlag() {
        return outsideProvinceFlag;
    }

    public void setAddressData(List<CitiesBean> addressData) {
        this.addressData = addressData;
    }

    public void setOutsideProvinceFlag(boolean outsideProvinceFlag) {
        this.outsideProvinceFlag = outsideProvinceFlag;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
