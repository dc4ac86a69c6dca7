package cn.fenrator.thirdparty.db;

import java.io.Serializable;

/**
 * A phone number that has signed in on this device.
 */
public class Phone implements Serializable {
    private String phoneNum;

    public String getPhoneNum() {
        return phoneNum;
    }

    public void setPhoneNum(String phoneNum) {
        this.phoneNum = phoneNum;
    }
}
