/*
 * Static factory entry point for the basic-service builders: each method returns a new helper
 * whose constructor fixes its route key, and the caller then chains with-setters on it. Nothing is
 * cached or shared, so values set on one returned helper never appear on the next one.
 */
package com.rallaria.router;

public class BasicServiceRouterHelper {

    /**
     * Returns a builder keyed addAccount, the same string BasicServiceRouterInitializer maps to
     * AddAccountActivity.
     */
    public static AddAccountActivityHelper getAddAccountActivityHelper() {
        return new AddAccountActivityHelper();
    }

    public static BillDetailActivityHelper getBillDetailActivityHelper() {
        return new BillDetailActivityHelper();
    }

    public static GasAddAddressActivityHelper getGasAddAddressActivityHelper() {
        return new GasAddAddressActivityHelper();
    }

    public static GasAddressManageActivityHelper getGasAddressManageActivityHelper() {
        return new GasAddressManageActivityHelper();
    }

    /**
     * The method name says GasBook but the builder's key is gasBottle, which the initializer maps
     * to GasBookActivity.
     */
    public static GasBookActivityHelper getGasBookActivityHelper() {
        return new GasBookActivityHelper();
    }

    public static GasBottleCreateOrderSuccActivityHelper getGasBottleCreateOrderSuccActivityHelper() {
        return new GasBottleCreateOrderSuccActivityHelper();
    }

    public static GasEditAddressActivityHelper getGasEditAddressActivityHelper() {
        return new GasEditAddressActivityHelper();
    }

    public static GasOrderListActivityHelper getGasOrderListActivityHelper() {
        return new GasOrderListActivityHelper();
    }

    public static GasOrderSettingActivityHelper getGasOrderSettingActivityHelper() {
        return new GasOrderSettingActivityHelper();
    }

    public static GroupItemListActivityHelper getGroupItemListActivityHelper() {
        return new GroupItemListActivityHelper();
    }

    public static OrderQueryResultActivityHelper getOrderQueryResultActivityHelper() {
        return new OrderQueryResultActivityHelper();
    }

    public static RechargePhoneFeeActivityHelper getRechargePhoneFeeActivityHelper() {
        return new RechargePhoneFeeActivityHelper();
    }

    public static SelectAccountActivityHelper getSelectAccountActivityHelper() {
        return new SelectAccountActivityHelper();
    }

    public static SelectRechargeOrgActivityHelper getSelectRechargeOrgActivityHelper() {
        return new SelectRechargeOrgActivityHelper();
    }

    public static TradeRecordActivityHelper getTradeRecordActivityHelper() {
        return new TradeRecordActivityHelper();
    }

    public static TvDiscountComboActivityHelper getTvDiscountComboActivityHelper() {
        return new TvDiscountComboActivityHelper();
    }

    public static TvSetDetailAcitivityHelper getTvSetDetailAcitivityHelper() {
        return new TvSetDetailAcitivityHelper();
    }

    public static WeiQianFeiActivityHelper getWeiQianFeiActivityHelper() {
        return new WeiQianFeiActivityHelper();
    }
}
