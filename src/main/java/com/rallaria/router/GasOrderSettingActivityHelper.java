package com.rallaria.router;

@SuppressWarnings("unchecked")
public class GasOrderSettingActivityHelper extends ActivityHelper {
    public GasOrderSettingActivityHelper() {
        super("dcb://gasbottle/gassetgasorder");
    }

    public GasOrderSettingActivityHelper withFormActivity(String val) {
        put("formActivity", val);
        return this;
    }

    public GasOrderSettingActivityHelper withSelectedGoods(String val) {
        put("selectedGoods", val);
        return this;
    }

    /**
     * Takes the total count as an int, while selectedGoods is a String, so each key keeps the type
     * of its setter.
     */
    public GasOrderSettingActivityHelper withGoodsNumberAll(int val) {
        put("goodsNumberAll", val);
        return this;
    }

    /**
     * Total price is a double, so a value such as 12.5 is passed unrounded and with binary
     * floating-point representation.
     */
    public GasOrderSettingActivityHelper withGoodsPriceAll(double val) {
        put("goodsPriceAll", val);
        return this;
    }
}
