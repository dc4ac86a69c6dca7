/*
 * Holds a single integer id with a plain getter and setter.
 */
package cn.fenrator.dcb.unit.basicservice.model;

public class AddressIdAarry {
    int id;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
