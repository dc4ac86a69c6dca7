/*
 * Holds the pay methods answer: a status and message beside a data wrapper with two lists, one
 * pairing an organisation code with its allowed pay methods and one pairing a special recharge
 * type with its pay methods. Both kinds of entry keep their methods as a list of strings. Members
 * only get or set, and no lookup by code is built here.
 */
package cn.fenrator.dcb.unit.basicservice.vo;

import cn.fenrator.dcb.common.model.BaseResp;
import java.util.List;

/**
 * The pay methods allowed for each billing organisation and for special recharge types.
 */
public class PayMethodResp extends BaseResp {
    private int status;
    private String msg;
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Null until set; finding one organisation's methods means scanning this list by orgCode,
         * and duplicate codes are kept as given.
         */
        private List<RechargeTypesBean> rechargeTypes;
        /**
         * Kept apart from rechargeTypes; nothing here merges the two lists or decides which one
         * applies.
         */
        private List<SpecialRechargeTypesBean> specialRechargeTypes;

        public List<RechargeTypesBean> getRechargeTypes() {
            return rechargeTypes;
        }

        public void setRechargeTypes(List<RechargeTypesBean> rechargeTypes) {
            this.rechargeTypes = rechargeTypes;
        }

        public List<SpecialRechargeTypesBean> getSpecialRechargeTypes() {
            return specialRechargeTypes;
        }

        public void setSpecialRechargeTypes(List<SpecialRechargeTypesBean> specialRechargeTypes) {
            this.specialRechargeTypes = specialRechargeTypes;
        }

        public static class RechargeTypesBean {
            private String orgCode;
            /**
             * Pay method names as plain strings; their order and any duplicates are whatever was
             * set.
             */
            private List<String> pays;

            public String getOrgCode() {
                return orgCode;
            }

            public void setOrgCode(String orgCode) {
                this.orgCode = orgCode;
            }

            public List<String> getPays() {
                return pays;
            }

            public void setPays(List<String> pays) {
                this.pays = pays;
            }
        }

        public static class SpecialRechargeTypesBean {
            /**
             * Same shape as RechargeTypesBean, but keyed by type instead of orgCode.
             */
            private String type;
            private List<String> pays;

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public List<String> getPays() {
                return pays;
            }

            public void setPays(List<String> pays) {
                this.pays = pays;
            }
        }
    }
}
