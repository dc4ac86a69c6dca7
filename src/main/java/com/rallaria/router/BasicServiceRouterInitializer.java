package com.rallaria.router;

import android.app.Activity;

import java.util.Map;

@SuppressWarnings("unchecked")
public class BasicServiceRouterInitializer implements RouterInitializer {
    static {
        Router.register(new BasicServiceRouterInitializer());
    }

    @Override
    public void init(Map<String, Class<? extends Activity>> routes) {
        routes.put("addAccount", cn.fenrator.dcb.unit.basicservice.activity.AddAccountActivity.class);
        routes.put("dcb://billDetail", cn.fenrator.dcb.unit.basicservice.activity.BillDetailActivity.class);
        routes.put("addGasAddress", cn.fenrator.dcb.unit.basicservice.activity.GasAddAddressActivity.class);
        // The key gasadressmanager is spelled this way both here and in
        // GasAddressManageActivityHelper; editing one without the other leaves them on different
        // keys.
        routes.put("gasadressmanager", cn.fenrator.dcb.unit.basicservice.activity.GasAddressManageActivity.class);
        routes.put("gasBottle", cn.fenrator.dcb.unit.basicservice.activity.GasBookActivity.class);
        routes.put("dcb://gasbottle/createOrderSucc", cn.fenrator.dcb.unit.basicservice.activity.GasBottleCreateOrderSuccActivity.class);
        routes.put("dcb://editGasAddress", cn.fenrator.dcb.unit.basicservice.activity.GasEditAddressActivity.class);
        routes.put("dcb://gasbottle/orderList", cn.fenrator.dcb.unit.basicservice.activity.GasOrderListActivity.class);
        routes.put("dcb://gasbottle/gassetgasorder", cn.fenrator.dcb.unit.basicservice.activity.GasOrderSettingActivity.class);
        routes.put("dcb://recharge/groups", cn.fenrator.dcb.unit.basicservice.activity.GroupItemListActivity.class);
        routes.put("dcb://orderQueryResult", cn.fenrator.dcb.unit.basicservice.activity.OrderQueryResultActivity.class);
        routes.put("dcb://phone", cn.fenrator.dcb.unit.basicservice.activity.RechargePhoneFeeActivity.class);
        routes.put("dcb://recharge/common", cn.fenrator.dcb.unit.basicservice.activity.SelectAccountActivity.class);
        routes.put("dcb://selectRechargeOrg", cn.fenrator.dcb.unit.basicservice.activity.SelectRechargeOrgActivity.class);
        routes.put("tradeRecord", cn.fenrator.dcb.unit.basicservice.activity.TradeRecordActivity.class);
        routes.put("dcb://tvDiscountCombo", cn.fenrator.dcb.unit.basicservice.activity.TvDiscountComboActivity.class);
        routes.put("dcb://tvSetDetail", cn.fenrator.dcb.unit.basicservice.activity.TvSetDetailAcitivity.class);
        routes.put("dcb://noNeedRecharge", cn.fenrator.dcb.unit.basicservice.activity.WeiQianFeiActivity.class);
    }
}
