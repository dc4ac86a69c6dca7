/*
 * Keeps one process-wide table that maps string keys to integer codes. Callers get the shared
 * object through getInstance, call populateCodes once to fill the table, and then read it through
 * getCodeMap. Until populateCodes has run, getCodeMap returns null. Later calls to populateCodes
 * return at once, so this class builds the table a single time and never changes it afterwards. No
 * two keys share a code.
 */
package cn.fenrator.dcb.utils.commonlity;

import java.util.concurrent.ConcurrentHashMap;

public class PageCodeRegistry {
    /**
     * The single shared object, created on the first getInstance call.
     */
    private static PageCodeRegistry instance;
    /**
     * Null until populateCodes runs; the null check there is what limits filling to one pass.
     */
    private ConcurrentHashMap<String, Integer> codeMap;

    private PageCodeRegistry(){
    }

    /**
     * Creates the object on the first call with a plain null check and no locking, then returns
     * that same object on every later call.
     */
    public static PageCodeRegistry getInstance() {
        if (instance == null) {
            instance = new PageCodeRegistry();
        }
        return instance;
    }

    /**
     * Returns the live map itself, so every reader sees a change made by any caller; returns null
     * before populateCodes has run.
     */
    public ConcurrentHashMap<String, Integer> getCodeMap() {
        return codeMap;
    }

    /**
     * Returns early once the map exists, so a second call never replaces or refills the table.
     */
    public void populateCodes() {
        if (codeMap != null)
            return;
        codeMap = new ConcurrentHashMap<>();
        // Keys in a family share a prefix and take numbers from one block, chosen by the key's
        // suffix: mk_service_single_03 maps to 1003, and mk_goods_double_07 maps to 4007.
        codeMap.put("mk_service_single_01", 1001);
        codeMap.put("mk_service_single_02", 1002);
        codeMap.put("mk_service_single_03", 1003);
        codeMap.put("mk_service_single_04", 1004);
        codeMap.put("mk_service_single_05", 1005);
        codeMap.put("mk_service_single_06", 1006);
        codeMap.put("mk_service_single_07", 1007);
        codeMap.put("mk_service_single_08", 1008);
        codeMap.put("mk_service_single_09", 1009);
        codeMap.put("mk_service_single_10", 1010);

        codeMap.put("mk_goods_single_01", 2001);
        codeMap.put("mk_goods_single_02", 2002);
        codeMap.put("mk_goods_single_03", 2003);
        codeMap.put("mk_goods_single_04", 2004);

        codeMap.put("mk_common_single_01", 3001);
        codeMap.put("mk_common_single_02", 3002);
        codeMap.put("mk_common_single_03", 3003);
        codeMap.put("mk_common_single_04", 3004);
        codeMap.put("mk_common_single_05", 3005);
        codeMap.put("mk_common_single_06", 3006);
        codeMap.put("mk_common_single_07", 3007);

        codeMap.put("mk_goods_double_01", 4001);
        codeMap.put("mk_goods_double_02", 4002);
        codeMap.put("mk_goods_double_03", 4003);
        codeMap.put("mk_goods_double_04", 4004);
        codeMap.put("mk_goods_double_05", 4005);
        codeMap.put("mk_goods_double_06", 4006);
        codeMap.put("mk_goods_double_07", 4007);

        codeMap.put("mk_service_double_01", 5001);
        codeMap.put("mk_service_double_02", 5002);
        codeMap.put("mk_service_double_03", 5003);
        codeMap.put("mk_service_double_04", 5004);
        codeMap.put("mk_service_double_05", 5005);
        codeMap.put("mk_service_double_06", 5006);
        codeMap.put("mk_service_double_07", 5007);
        codeMap.put("mk_service_double_08", 5008);
        codeMap.put("mk_service_double_09", 5009);
        codeMap.put("mk_service_double_10", 5010);
        codeMap.put("mk_service_double_11", 5011);
        codeMap.put("mk_service_double_12", 5012);
        codeMap.put("mk_service_double_13", 5013);
        codeMap.put("mk_service_double_14", 5014);
        codeMap.put("mk_service_double_15", 5015);

        codeMap.put("mk_common_double_01", 6001);
        codeMap.put("mk_common_double_02", 6002);
        codeMap.put("mk_common_double_03", 6003);
        codeMap.put("mk_common_double_04", 6004);
        codeMap.put("mk_common_double_05", 6005);
        codeMap.put("mk_common_double_06", 6006);
        codeMap.put("mk_common_double_07", 6007);
        codeMap.put("mk_common_double_08", 6008);
        codeMap.put("mk_common_double_09", 6009);
        codeMap.put("mk_common_double_10", 6010);
        codeMap.put("mk_common_double_11", 6011);
        codeMap.put("mk_common_double_12", 6012);
        codeMap.put("mk_common_double_13", 6013);
        codeMap.put("mk_common_double_14", 6014);
        codeMap.put("mk_common_double_15", 6015);

        // The unnumbered key of a feed group takes the round value of its block: mk_home_feed is
        // 7000 and mk_feedflow_double is 8000, while their numbered siblings start at 7001 and
        // 8001.
        codeMap.put("mk_home_feed", 7000);
        codeMap.put("mk_feedflow_single_01", 7001);
        codeMap.put("mk_feedflow_single_02", 7002);
        codeMap.put("mk_feedflow_single_03", 7003);

        codeMap.put("mk_home_top_01", 9001);
        // Keys with a _v3 ending break the block-plus-suffix pattern: mk_home_top_01_v3 is 9030
        // and mk_feedflow_double_v3_01 is 8010, so these codes must be looked up rather than
        // derived.
        codeMap.put("mk_home_top_01_v3", 9030);

        codeMap.put("mk_feedflow_double", 8000);
        codeMap.put("mk_feedflow_double_v3_01", 8010);
        codeMap.put("mk_feedflow_double_01", 8001);
        codeMap.put("mk_feedflow_double_02", 8002);
        codeMap.put("mk_feedflow_double_03", 8003);
        codeMap.put("mk_feedflow_double_04", 8004);
        codeMap.put("mk_feedflow_double_05", 8005);
        codeMap.put("mk_feedflow_double_06", 8006);

        codeMap.put("mk_common_station", 9002);
        // The _b variant sits in a different block from its base key: mk_common_station is 9002,
        // but mk_common_station_b is 10010.
        codeMap.put("mk_common_station_b", 10010);
        codeMap.put("mk_my_recommon_03", 9003);
        codeMap.put("mk_default_empty", 10001);

        codeMap.put("search_result_service", 9004);
        codeMap.put("search_result_shop", 9005);
        codeMap.put("search_shop", 9006);
        codeMap.put("search_service", 9007);

        codeMap.put("home_alltop", 9008);
        codeMap.put("my_china_top", 9009);
        codeMap.put("my_all_pagetop2", 9010);
        codeMap.put("my_all_pagetop3", 9011);

        codeMap.put("mk_feedflow_double_02_v3", 9018);

        //全部业务推广code
        codeMap.put("mk_common_allstation", 9012);

        //中华分页code
        codeMap.put("home_china_banner", 9013);
        codeMap.put("home_china_guizhou", 9014);

        codeMap.put("china_page_01", 11001);
        codeMap.put("china_page_02", 11002);
        codeMap.put("china_page_03", 11003);
        codeMap.put("china_page_04", 11004);
        codeMap.put("china_page_05", 11005);
        codeMap.put("china_page_06", 11006);
        codeMap.put("china_page_07", 11007);
        codeMap.put("china_page_08", 11008);
        codeMap.put("china_page_09", 11009);
        codeMap.put("china_page_10", 11010);
        codeMap.put("china_page_11", 11011);
        codeMap.put("china_page_12", 11012);
        codeMap.put("china_page_13", 11013);
        codeMap.put("china_page_14", 11014);
        // The v4 keys get the codes 401 to 407 in insertion order, not by suffix:
        // v4_mk_special_double_05 is 403, while _02 is 405.
        codeMap.put("v4_mk_special_duoduo", 401);
        codeMap.put("v4_mk_special_double_01", 402);
        codeMap.put("v4_mk_special_double_05", 403);
        codeMap.put("v4_mk_special_double_06", 404);
        codeMap.put("v4_mk_special_double_02", 405);
        codeMap.put("v4_mk_special_double_03", 406);
        codeMap.put("v4_mk_special_double_04", 407);
    }
}
