/*
 * Reports the result of an address choice: the chosen address text, and a flag that is set when no
 * address could be offered.
 */
package cn.fenrator.dcb.common.event;

/**
 * @Description 微信选择地址事件
 */
public class WXChooseAddressEvent {
    private String selectedAddress;
    /**
     * The constructor stores both fields exactly as given, and nothing here ties the flag's value
     * to whether selectedAddress holds text.
     */
    private boolean hasNoAvailableAddresses;


    public WXChooseAddressEvent(String selectedAddress, boolean hasNoAvailableAddresses){
        this.selectedAddress = selectedAddress;
        this.hasNoAvailableAddresses = hasNoAvailableAddresses;


    }

    public String getSelectedAddress() {
        return selectedAddress;
    }

    public boolean isHasNoAvailableAddresses() {
        return hasNoAvailableAddresses;
    }

    public void setHasNoAvailableAddresses(boolean hasNoAvailableAddresses) {
        this.hasNoAvailableAddresses = hasNoAvailableAddresses;
    }

    public void setSelectedAddress(String selectedAddress) {
        this.selectedAddress = selectedAddress;
    }
}
