package com.rallaria.router;

@SuppressWarnings("unchecked")
public class GasEditAddressActivityHelper extends ActivityHelper {
    public GasEditAddressActivityHelper() {
        super("dcb://editGasAddress");
    }

    public GasEditAddressActivityHelper withFormActivity(String val) {
        put("formActivity", val);
        return this;
    }

    /**
     * Unlike the string setters, addressId is passed as an int, so callers give the numeric id
     * directly.
     */
    public GasEditAddressActivityHelper withAddressId(int val) {
        put("addressId", val);
        return this;
    }
}
