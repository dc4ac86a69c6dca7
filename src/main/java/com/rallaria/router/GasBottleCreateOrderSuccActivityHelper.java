package com.rallaria.router;

@SuppressWarnings("unchecked")
public class GasBottleCreateOrderSuccActivityHelper extends ActivityHelper {
    public GasBottleCreateOrderSuccActivityHelper() {
        super("dcb://gasbottle/createOrderSucc");
    }

    public GasBottleCreateOrderSuccActivityHelper withFormActivity(String val) {
        put("formActivity", val);
        return this;
    }

    /**
     * The only setter here taking a boolean; quantity is passed as a String instead, so a quantity
     * of 2 travels as the text "2".
     */
    public GasBottleCreateOrderSuccActivityHelper withCashOnDelivery(boolean val) {
        put("cashOnDelivery", val);
        return this;
    }

    public GasBottleCreateOrderSuccActivityHelper withQuantity(String val) {
        put("quantity", val);
        return this;
    }
}
