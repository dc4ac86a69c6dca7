/*
 * Holds a phone number and a name, empty by default, under accessor names PhoneNum and UserName
 * that differ from the field names.
 */
package cn.fenrator.dcb.common.model;

public class ContactPhone {
    String phoneNumber = "";
    String name = "";

    public String getPhoneNum() {
        return phoneNumber;
    }

    public String getUserName() {
        return name;
    }

    public void setPhoneNum(String phoneNum) {
        this.phoneNumber = phoneNum;
    }

    public void setUserName(String userName) {
        this.name = userName;
    }
}
