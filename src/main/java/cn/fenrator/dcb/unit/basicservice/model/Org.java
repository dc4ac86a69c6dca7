/*
 * Describes one billing organisation by number and name, together with what is needed to prompt
 * for an account number there: a hint text, an input type, the allowed lengths and a tip. Every
 * member only stores or returns a field, with no checking of the lengths or the type.
 */
package cn.fenrator.dcb.unit.basicservice.model;

import java.io.Serializable;
import java.util.List;

/**
 * A billing organisation the user can pay to, with the rules for its account number input.
 */
public class Org implements Serializable {
    private String orgNo;
    private String orgName;
    private String inputHint;
    private String inputType;
    /**
     * Org is Serializable, but the List interface is not, so serializing works only if the list
     * set here is itself a serializable list type; a null list is fine.
     */
    private List<Integer> inputLengths;
    private String tip;

    public String getOrgNo() {
        return orgNo;
    }

    public void setOrgNo(String orgNo) {
        this.orgNo = orgNo;
    }

    public String getOrgName() {
        return orgName;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public String getInputHint() {
        return inputHint;
    }

    public void setInputHint(String inputHint) {
        this.inputHint = inputHint;
    }

    public String getInputType() {
        return inputType;
    }

    public void setInputType(String inputType) {
        this.inputType = inputType;
    }

    public List<Integer> getInputLengths() {
        return inputLengths;
    }

    public void setInputLengths(List<Integer> inputLengths) {
        this.inputLengths = inputLengths;
    }

    public String getTip() {
        return tip;
    }

    public void setTip(String tip) {
        this.tip = tip;
    }
}
