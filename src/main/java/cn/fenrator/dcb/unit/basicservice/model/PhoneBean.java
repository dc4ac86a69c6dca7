/*
 * Holds two text values, discount and free, each with a plain getter and setter and no validation
 * or conversion.
 */
package cn.fenrator.dcb.unit.basicservice.model;

public class PhoneBean {

    private String discount;
    private String free;

    public String getDiscount() {
        return discount;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public String getFree() {
        return free;
    }

    public void setFree(String free) {
        this.free = free;
    }
}
