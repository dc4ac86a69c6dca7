/*
 * Adds a phone string and a validate code type string, both defaulting to "", to whatever BaseResp
 * holds, with plain getters and setters.
 */
package cn.fenrator.dcb.common.model;

public class ValidateCodeInfo extends BaseResp {
    private String validateCodeType = "";
    private String phone = "";

    public String getPhone() {
        return phone;
    }

    public String getValidateCodeType() {
        return validateCodeType;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setValidateCodeType(String validateCodeType) {
        this.validateCodeType = validateCodeType;
    }
}
