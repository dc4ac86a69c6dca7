/*
 * Holds the TV packages as groups: an int code and message beside a data wrapper with a group
 * count and a list of named groups. Each group lists package entries with an id, name, detail
 * text, unit price, unit, image and love type. Members only get or set, and nothing ties the count
 * to the list.
 */
package cn.fenrator.dcb.unit.basicservice.vo;

import cn.fenrator.dcb.common.model.BaseResp;
import java.util.List;

/**
 * The TV packages offered in a region, in groups.
 */
public class TvsetResp extends BaseResp {
    /**
     * Named code, like TvOrderReturnResp, where the other answers use status.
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
         * Stored apart from groupList; nothing here keeps it equal to groupList.size().
         */
        private int groupCount;
        /**
         * Null until set; getGroupList returns this same list, not a copy.
         */
        private List<GroupListBean> groupList;

        public int getGroupCount() {
            return groupCount;
        }

        public void setGroupCount(int groupCount) {
            this.groupCount = groupCount;
        }

        public List<GroupListBean> getGroupList() {
            return groupList;
        }

        public void setGroupList(List<GroupListBean> groupList) {
            this.groupList = groupList;
        }

        public static class GroupListBean {
            private String groupName;
            /**
             * Null until set; a group may hold any number of entries, including none.
             */
            private List<GroupDetailList> groupDetailList;

            public String getGroupName() {
                return groupName;
            }

            public void setGroupName(String groupName) {
                this.groupName = groupName;
            }

            public List<GroupDetailList> getGroupDetailList() {
                return groupDetailList;
            }

            public void setGroupDetailList(List<GroupDetailList> groupDetailList) {
                this.groupDetailList = groupDetailList;
            }

            /**
             * One package entry of groupDetailList.
             */
            public static class GroupDetailList {
                /**
                 * 0 until set, which reads the same as a real id of 0.
                 */
                private int id;
                private String pruName;
                /**
                 * Kept as one string; splitting it into lines is not done here.
                 */
                private String pruDetail;
                /**
                 * Price and unit are separate text fields, so a display such as price per unit is
                 * built by the caller.
                 */
                private String pruUnitPrice;
                private String pruUnit;
                private String pruImg;
                /**
                 * Kept as given text; this class attaches no meaning to its values.
                 */
                private String pruLoveType;

                public int getId() {
                    return id;
                }

                public void setId(int id) {
                    this.id = id;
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

                public String getPruUnitPrice() {
                    return pruUnitPrice;
                }

                public void setPruUnitPrice(String pruUnitPrice) {
                    this.pruUnitPrice = pruUnitPrice;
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
