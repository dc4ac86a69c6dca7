/*
 * Models a response as a three-level tree. The top level holds code, msg and data, data holds a
 * group count and a list of named groups, and each group holds a list of items with id, name,
 * detail, unit price, unit, image and a type string. Accessors store and return values exactly as
 * given, with no copying or validation. None of these classes implements Serializable.
 */
package cn.fenrator.dcb.unit.basicservice.vo;

import cn.fenrator.dcb.common.model.BaseResp;

import java.util.List;

/**
 * 有线电视收费详情列表返回结果类
 */

public class TvOrderDetailResp extends BaseResp {

    /**
     * Defaults to 0 until set. This response names its status field code, whereas BillResp calls
     * it status.
     */
    private int code;
    private String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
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
         * Nothing keeps groupCount equal to groupList's size, so use the list's own size when
         * iterating.
         */
        private int groupCount;
        /**
         * Null until set. getGroupList returns the stored list itself, so edits through it change
         * this response.
         */
        private List<groupListBean> groupList;

        public int getGroupCount() {
            return groupCount;
        }

        public void setGroupCount(int groupCount) {
            this.groupCount = groupCount;
        }

        public List<groupListBean> getGroupList() {
            return groupList;
        }

        public void setGroupList(List<groupListBean> groupList) {
            this.groupList = groupList;
        }

        /**
         * The lower-case class names are part of the type names callers must write, e.g.
         * DataBean.groupListBean.groupDetailListBean.
         */
        public static class groupListBean {

            private String groupName;
            private List<groupDetailListBean> groupDetailList;

            public String getGroupName() {
                return groupName;
            }

            public void setGroupName(String groupName) {
                this.groupName = groupName;
            }

            public List<groupDetailListBean> getGroupDetailList() {
                return groupDetailList;
            }

            public void setGroupDetailList(List<groupDetailListBean> groupDetailList) {
                this.groupDetailList = groupDetailList;
            }

            public static class groupDetailListBean {

                /**
                 * As a primitive int, an item with no id set reads 0, never null.
                 */
                private int id;
                private String pruName;
                private String pruDetail;
                /**
                 * Price, unit and image are text, so parse pruUnitPrice before any arithmetic and
                 * expect null when it is unset.
                 */
                private String pruUnitPrice;
                private String pruUnit;
                private String pruImg;
                private String pruLoveType;

                public int getId() {
                    return id;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public String getPruUnit() {
                    return pruUnit;
                }

                public void setPruUnit(String pruUnit) {
                    this.pruUnit = pruUnit;
                }

                public String getPruImg() {
                    return pruImg;
                }

                public void setPruImg(String pruImg) {
                    this.pruImg = pruImg;
                }

                public String getPruUnitPrice() {
                    return pruUnitPrice;
                }

                public void setPruUnitPrice(String pruUnitPrice) {
                    this.pruUnitPrice = pruUnitPrice;
                }

                public String getPruName() {
                    return pruName;
                }

                public void setPruName(String pruName) {
                    this.pruName = pruName;
                }

                public String getPruDetail() {
                    return pruDetail;
                }

                public void setPruDetail(String pruDetail) {
                    this.pruDetail = pruDetail;
                }


                public String getPruLoveType() {
                    return pruLoveType;
                }

                public void setPruLoveType(String pruLoveType) {
                    this.pruLoveType = pruLoveType;
                }
            }
        }
    }
}
