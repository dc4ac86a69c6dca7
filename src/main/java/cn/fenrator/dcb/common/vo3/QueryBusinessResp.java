/*
 * Holds the result of a business query as a three-level tree. At the top are a status code and a
 * message. Below them, a data block splits entries into a flat list of recommended apps and a list
 * of groups, and each group carries its own app items. Every field starts non-null (empty strings,
 * empty lists, fresh objects), so a new response can be walked from the top down without null
 * checks until a setter stores null. Getters return the stored references themselves, and no
 * method validates or converts a value.
 */
package cn.fenrator.dcb.common.vo3;

import cn.fenrator.dcb.common.model.BaseResp;

import java.util.ArrayList;
import java.util.List;

/**
 * Declares its own status, msg and data alongside what BaseResp provides, and none of the
 * accessors here touch inherited state.
 */
public class QueryBusinessResp extends BaseResp {

    /**
     * A primitive int, so it reads 0 until set and there is no unset state separate from zero.
     */
    private int status;
    /**
     * Starts as an empty string, so reads never see null unless setMsg(null) is called.
     */
    private String msg = "";
    /**
     * Created eagerly, so on a new instance getData().getAllApps() returns an empty list instead
     * of failing.
     */
    private DataBean data = new DataBean();

    public DataBean getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public int getStatus() {
        return status;
    }

    /**
     * Replaces the whole data block by reference; passing null discards the default, and every
     * later getData() caller must then check for null.
     */
    public void setData(DataBean data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Two independent lists. Nothing links a recommended entry to an entry inside a group, and no
     * ordering is applied here even though both carry sort fields.
     */
    public static class DataBean {
        private List<AllAppsBean> allApps = new ArrayList<>();
        private List<RecommendAppsBean> recommendApps = new ArrayList<>();

        /**
         * Returns the live list, not a copy, so adding or removing items through it edits this
         * DataBean directly.
         */
        public List<AllAppsBean> getAllApps() {
            return allApps;
        }

        public List<RecommendAppsBean> getRecommendApps() {
            return recommendApps;
        }

        /**
         * Stores the caller's list itself, so later changes the caller makes to that list show up
         * here too.
         */
        public void setAllApps(List<AllAppsBean> allApps) {
            this.allApps = allApps;
        }

        public void setRecommendApps(List<RecommendAppsBean> recommendApps) {
            this.recommendApps = recommendApps;
        }

        /**
         * Keeps every value except recommend as text, including version codes and timestamps. Any
         * numeric comparison must parse them first, and each defaults to an empty string, which
         * will not parse as a number.
         */
        public static class RecommendAppsBean {
            private String id = "";
            private String recommendSortNo = "";
            private String name = "";
            private String normalIcon = "";
            private String pressedIcon = "";
            private String miniIcon = "";
            private String targetUrl = "";
            private String clientMaxVersionCode = "";
            private String clientMinVersionCode = "";
            private String label = "";
            private String startTimestamp = "";
            private String endTimestamp = "";
            private String labelStartTimestamp = "";
            private String labelEndTimestamp = "";
            private String sortNo = "";
            /**
             * A primitive, so it reads false until set.
             */
            private boolean recommend;

            public String getClientMaxVersionCode() {
                return clientMaxVersionCode;
            }

            public String getClientMinVersionCode() {
                return clientMinVersionCode;
            }

            public String getEndTimestamp() {
                return endTimestamp;
            }

            public String getId() {
                return id;
            }

            public String getLabel() {
                return label;
            }

            public String getLabelEndTimestamp() {
                return labelEndTimestamp;
            }

            public String getLabelStartTimestamp() {
                return labelStartTimestamp;
            }

            public String getMiniIcon() {
                return miniIcon;
            }

            public String getName() {
                return name;
            }

            public String getNormalIcon() {
                return normalIcon;
            }

            public String getPressedIcon() {
                return pressedIcon;
            }

            /**
             * recommendSortNo and sortNo are separate strings, and comparing them as text puts
             * "10" before "9", so parse them before ordering entries.
             */
            public String getRecommendSortNo() {
                return recommendSortNo;
            }

            public String getSortNo() {
                return sortNo;
            }

            public String getStartTimestamp() {
                return startTimestamp;
            }

            public String getTargetUrl() {
                return targetUrl;
            }

            public boolean isRecommend() {
                return recommend;
            }

            public void setClientMaxVersionCode(String clientMaxVersionCode) {
                this.clientMaxVersionCode = clientMaxVersionCode;
            }

            public void setClientMinVersionCode(String clientMinVersionCode) {
                this.clientMinVersionCode = clientMinVersionCode;
            }

            public void setEndTimestamp(String endTimestamp) {
                this.endTimestamp = endTimestamp;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setLabel(String label) {
                this.label = label;
            }

            public void setLabelEndTimestamp(String labelEndTimestamp) {
                this.labelEndTimestamp = labelEndTimestamp;
            }

            public void setLabelStartTimestamp(String labelStartTimestamp) {
                this.labelStartTimestamp = labelStartTimestamp;
            }

            public void setMiniIcon(String miniIcon) {
                this.miniIcon = miniIcon;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setNormalIcon(String normalIcon) {
                this.normalIcon = normalIcon;
            }

            public void setPressedIcon(String pressedIcon) {
                this.pressedIcon = pressedIcon;
            }

            public void setRecommend(boolean recommend) {
                this.recommend = recommend;
            }

            public void setRecommendSortNo(String recommendSortNo) {
                this.recommendSortNo = recommendSortNo;
            }

            public void setSortNo(String sortNo) {
                this.sortNo = sortNo;
            }

            public void setStartTimestamp(String startTimestamp) {
                this.startTimestamp = startTimestamp;
            }

            public void setTargetUrl(String targetUrl) {
                this.targetUrl = targetUrl;
            }
        }

        /**
         * A named group that owns its own list of app items. Its sortNo is typed Object and holds
         * whatever is set, so readers must check its runtime type before using it.
         */
        public static class AllAppsBean {
            private String id = "";
            private String name = "";
            /**
             * Defaults to a plain new Object(), which is non-null but carries no value; only its
             * runtime type, not a null check, tells it apart from a real value.
             */
            private Object sortNo = new Object();
            private List<AppItemsBean> appItems = new ArrayList<>();

            /**
             * Returns the live list, with the same sharing rules as DataBean's lists.
             */
            public List<AppItemsBean> getAppItems() {
                return appItems;
            }

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public Object getSortNo() {
                return sortNo;
            }

            public void setAppItems(List<AppItemsBean> appItems) {
                this.appItems = appItems;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setSortNo(Object sortNo) {
                this.sortNo = sortNo;
            }

            /**
             * Uses the same attribute names as RecommendAppsBean but different types: version
             * codes are int, start and end timestamps are long, and several fields are Object, so
             * values cannot be copied between the two classes without conversion.
             */
            public static class AppItemsBean {
                private String id = "";
                private Object recommendSortNo = new Object();
                private String name = "";
                private String normalIcon = "";
                private String pressedIcon = "";
                private String miniIcon = "";
                private String targetUrl = "";
                /**
                 * Both version codes default to 0, so an unset pair reads as min 0 and max 0.
                 */
                private int clientMaxVersionCode;
                private int clientMinVersionCode;
                private String label = "";
                /**
                 * The label timestamps, sortNo, recommendSortNo and recommend each default to
                 * their own placeholder object. Test with instanceof before casting, because a
                 * default matches none of Number, String or Boolean.
                 */
                private Object labelStartTimestamp = new Object();
                private Object labelEndTimestamp = new Object();
                private Object sortNo = new Object();
                /**
                 * Start and end are plain longs defaulting to 0, and nothing here checks that
                 * start comes before end.
                 */
                private long startTimestamp;
                private long endTimestamp;
                private Object recommend = new Object();

                public int getClientMaxVersionCode() {
                    return clientMaxVersionCode;
                }

                public int getClientMinVersionCode() {
                    return clientMinVersionCode;
                }

                public long getEndTimestamp() {
                    return endTimestamp;
                }

                public String getId() {
                    return id;
                }

                public String getLabel() {
                    return label;
                }

                public Object getLabelEndTimestamp() {
                    return labelEndTimestamp;
                }

                public Object getLabelStartTimestamp() {
                    return labelStartTimestamp;
                }

                public String getMiniIcon() {
                    return miniIcon;
                }

                public String getName() {
                    return name;
                }

                public String getNormalIcon() {
                    return normalIcon;
                }

                public String getPressedIcon() {
                    return pressedIcon;
                }

                /**
                 * Typed Object here, unlike the boolean in RecommendAppsBean, so a caller wanting
                 * a flag must test for Boolean first.
                 */
                public Object getRecommend() {
                    return recommend;
                }

                public Object getRecommendSortNo() {
                    return recommendSortNo;
                }

                public Object getSortNo() {
                    return sortNo;
                }

                public long getStartTimestamp() {
                    return startTimestamp;
                }

                public String getTargetUrl() {
                    return targetUrl;
                }

                public void setClientMaxVersionCode(int clientMaxVersionCode) {
                    this.clientMaxVersionCode = clientMaxVersionCode;
                }

                public void setClientMinVersionCode(int clientMinVersionCode) {
                    this.clientMinVersionCode = clientMinVersionCode;
                }

                public void setEndTimestamp(long endTimestamp) {
                    this.endTimestamp = endTimestamp;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public void setLabel(String label) {
                    this.label = label;
                }

                public void setLabelEndTimestamp(Object labelEndTimestamp) {
                    this.labelEndTimestamp = labelEndTimestamp;
                }

                public void setLabelStartTimestamp(Object labelStartTimestamp) {
                    this.labelStartTimestamp = labelStartTimestamp;
                }

                public void setMiniIcon(String miniIcon) {
                    this.miniIcon = miniIcon;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public void setNormalIcon(String normalIcon) {
                    this.normalIcon = normalIcon;
                }

                public void setPressedIcon(String pressedIcon) {
                    this.pressedIcon = pressedIcon;
                }

                public void setRecommend(Object recommend) {
                    this.recommend = recommend;
                }

                public void setRecommendSortNo(Object recommendSortNo) {
                    this.recommendSortNo = recommendSortNo;
                }

                public void setSortNo(Object sortNo) {
                    this.sortNo = sortNo;
                }

                public void setStartTimestamp(long startTimestamp) {
                    this.startTimestamp = startTimestamp;
                }

                public void setTargetUrl(String targetUrl) {
                    this.targetUrl = targetUrl;
                }
            }
        }
    }
}
