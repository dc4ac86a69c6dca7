/*
 * A list row whose payload can be of any type T, so one class serves rows with different payloads.
 * The view type goes to QuickMultipleEntity, and setServices can replace the payload.
 */
package cn.fenrator.dcb.entity;

public class GovMultipleEntity<T> extends QuickMultipleEntity {
    private T  services;


    public GovMultipleEntity(Integer itemViewType, T services) {
        super(itemViewType);
        this.services=services;

    }

    public T getServices() {
        return services;
    }

    public void setServices(T services) {
        this.services = services;
    }
}
