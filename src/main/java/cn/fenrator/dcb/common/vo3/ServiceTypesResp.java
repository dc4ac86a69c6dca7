/*
 * Holds a service-types response as a tree of mutable beans: a status code, a message and a data
 * object whose nested static classes model page strings, trade-record icons, payment business
 * types, profiles, traffic entries and several app lists. Every constructor fills its fields with
 * empty strings, fresh empty lists or fresh child beans, so a new object can be walked from the
 * root to any leaf without null checks until a setter stores null. Getters return the stored
 * references themselves and setters replace them. No method calls anything but its own field, so
 * no call order is required.
 */
package cn.fenrator.dcb.common.vo3;

import cn.fenrator.dcb.common.model.BaseResp;

import java.util.ArrayList;
import java.util.List;

/**
 * Root of the response tree; the constructor makes data and msg non-null, while status is left to
 * its int default.
 */
public class ServiceTypesResp extends BaseResp {

    /**
     * data : {"page":{},"tradeRecords":{"icons":[]},"paymentSteward":{"moreBusinessTypes":[]},"profiles":[],"traffic":[],"allApps":[],"relativeApps":[],"recommendApps":[],"fixedApps":[],"icons":[]}
     * status : 0
     * msg :
     */

    private DataBean data;
    /**
     * Never assigned by the constructor, so it reads 0 until setStatus is called.
     */
    private int status;
    private String msg;

    /**
     * Builds a fresh DataBean, whose own constructor creates every child bean and list, so
     * getData().getPage().getLjjf() returns "" on a new instance rather than throwing.
     */
    public ServiceTypesResp() {
        data=new DataBean();
        msg="";
    }

    /**
     * Returns the live DataBean, not a copy, so changes made through it show up in this response.
     */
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
     * Stores whatever is passed, including null; after setData(null) the defaults built by the
     * constructor are gone and getData returns null.
     */
    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Accepts null, which replaces the empty-string default set by the constructor.
     */
    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Payload of the response, grouping three single child beans with eight lists; each list
     * starts empty and each child bean starts with its own defaults.
     */
    public static class DataBean {

        /**
         * page : {}
         * tradeRecords : {"icons":[]}
         * paymentSteward : {"moreBusinessTypes":[]}
         * profiles : []
         * traffic : []
         * allApps : []
         * relativeApps : []
         * recommendApps : []
         * fixedApps : []
         * icons : []
         */

        private PageBean page;
        /**
         * tradeRecords and paymentSteward each wrap one list, reached through
         * getTradeRecords().getIcons() and getPaymentSteward().getMoreBusinessTypes().
         */
        private TradeRecordsBean tradeRecords;
        private PaymentStewardBean paymentSteward;
        /**
         * Two levels deep: an outer list whose elements are themselves lists of ProfilesBean; the
         * constructor creates only the empty outer list, so every inner list has to be built and
         * added by whoever fills this bean.
         */
        private List<List<ProfilesBean>> profiles;
        /**
         * Nested the same way as profiles, an outer list of inner TrafficBean lists with no inner
         * list created by default.
         */
        private List<List<TrafficBean>> traffic;
        private List<AllAppsBean> allApps;
        private List<RelativeAppsBean> relativeApps;
        private List<RecommendAppsBean> recommendApps;
        /**
         * fixedApps, remarkdApps and recommendApps hold three different element classes whose
         * fields overlap but differ in type and extent, so items cannot be moved between these
         * lists without converting them.
         */
        private List<FixedApps> fixedApps;
        /**
         * Not among the keys in the sample above, yet initialised and exposed exactly like the
         * other lists.
         */
        private List<RemarkdApps> remarkdApps;
        /**
         * Holds the DataBean.Icons class, which is separate from TradeRecordsBean.IconsBean used
         * under tradeRecords.
         */
        private List<Icons> icons;

        /**
         * Creates every child eagerly so each getter below returns a non-null value on a new
         * instance; an empty list here means no entries, not an unset field.
         */
        public DataBean() {
            page=new PageBean();
            tradeRecords=new TradeRecordsBean();
            paymentSteward=new PaymentStewardBean();
            profiles=new ArrayList<>();
            traffic=new ArrayList<>();
            allApps=new ArrayList<>();
            relativeApps=new ArrayList<>();
            recommendApps=new ArrayList<>();
            fixedApps=new ArrayList<>();
            remarkdApps=new ArrayList<>();
            icons=new ArrayList<>();
        }

        /**
         * Returns the live list; adding to or clearing it changes this DataBean directly.
         */
        public List<AllAppsBean> getAllApps() {
            return allApps;
        }

        public List<FixedApps> getFixedApps() {
            return fixedApps;
        }

        public List<Icons> getIcons() {
            return icons;
        }

        public PageBean getPage() {
            return page;
        }

        public PaymentStewardBean getPaymentSteward() {
            return paymentSteward;
        }

        /**
         * Each element is an inner list; on a new instance the outer list has size 0, so get(0)
         * throws IndexOutOfBoundsException until an inner list is added.
         */
        public List<List<ProfilesBean>> getProfiles() {
            return profiles;
        }

        public List<RecommendAppsBean> getRecommendApps() {
            return recommendApps;
        }

        public List<RelativeAppsBean> getRelativeApps() {
            return relativeApps;
        }

        public List<RemarkdApps> getRemarkdApps() {
            return remarkdApps;
        }

        public TradeRecordsBean getTradeRecords() {
            return tradeRecords;
        }

        public List<List<TrafficBean>> getTraffic() {
            return traffic;
        }

        /**
         * Replaces the list reference; null is stored as given and later getAllApps calls return
         * null.
         */
        public void setAllApps(List<AllAppsBean> allApps) {
            this.allApps = allApps;
        }

        public void setFixedApps(List<FixedApps> fixedApps) {
            this.fixedApps = fixedApps;
        }

        public void setIcons(List<Icons> icons) {
            this.icons = icons;
        }

        public void setPage(PageBean page) {
            this.page = page;
        }

        public void setPaymentSteward(PaymentStewardBean paymentSteward) {
            this.paymentSteward = paymentSteward;
        }

        /**
         * The caller's list is kept, not copied, so later changes to that list are seen through
         * getProfiles.
         */
        public void setProfiles(List<List<ProfilesBean>> profiles) {
            this.profiles = profiles;
        }

        public void setRecommendApps(List<RecommendAppsBean> recommendApps) {
            this.recommendApps = recommendApps;
        }

        public void setRelativeApps(List<RelativeAppsBean> relativeApps) {
            this.relativeApps = relativeApps;
        }

        public void setRemarkdApps(List<RemarkdApps> remarkdApps) {
            this.remarkdApps = remarkdApps;
        }

        public void setTradeRecords(TradeRecordsBean tradeRecords) {
            this.tradeRecords = tradeRecords;
        }

        /**
         * Stores the outer list as given; inner lists inside it are not checked and may be null or
         * empty.
         */
        public void setTraffic(List<List<TrafficBean>> traffic) {
            this.traffic = traffic;
        }

        /**
         * Display entry with an id, type, name, three icon strings and a target URL; all seven
         * fields start as "".
         */
        public static class Icons {
            /**
             * type :
             * name :
             * normalIcon :
             * pressedIcon :
             * miniIcon :
             * targetUrl :
             */

            private String id;
            private String type;
            private String name;
            private String normalIcon;
            private String pressedIcon;
            private String miniIcon;
            private String targetUrl;

            /**
             * Empty strings rather than null, so a caller can call methods such as isEmpty() on
             * any field of a new instance.
             */
            public Icons() {
                id="";
                type="";
                name="";
                normalIcon="";
                pressedIcon="";
                miniIcon="";
                targetUrl="";
            }

            public String getId() {
                return id;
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

            public String getTargetUrl() {
                return targetUrl;
            }

            public String getType() {
                return type;
            }

            public void setId(String id) {
                this.id = id;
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

            public void setTargetUrl(String targetUrl) {
                this.targetUrl = targetUrl;
            }

            public void setType(String type) {
                this.type = type;
            }
        }

        /**
         * App entry with the same fields as FixedApps apart from corner and imageResId;
         * recommendSortNo and miniIcon are typed Object, while the rest are String.
         */
        public static class RemarkdApps
        {
            private String id;
            /**
             * Typed Object, so it can hold any value placed by a setter, such as an Integer or a
             * String; a reader has to check its runtime type before using it as a number.
             */
            private Object recommendSortNo;
            private String name;
            private String subName;
            private String tag;
            private String normalIcon;
            private String pressedIcon;
            private Object miniIcon;
            private String targetUrl;
            private String label;

            /**
             * Strings default to "", while the two Object fields default to a fresh plain Object,
             * so they are never null on a new instance yet hold no number or text either.
             */
            public RemarkdApps() {
                id="";
                // A bare Object is neither null nor a Number; a caller that treats a non-null
                // value as a real sort key will see this default as one unless it checks
                // instanceof. After setRecommendSortNo(3) the getter returns the Integer 3
                // instead.
                recommendSortNo=new Object();
                name="";
                subName="";
                tag="";
                normalIcon="";
                pressedIcon="";
                miniIcon=new Object();
                targetUrl="";
                label="";
            }

            public String getId() {
                return id;
            }

            public String getLabel() {
                return label;
            }

            /**
             * Returns Object, unlike the String miniIcon in RecommendAppsBean and AppItemsBean, so
             * the result must be cast before use as text.
             */
            public Object getMiniIcon() {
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

            public Object getRecommendSortNo() {
                return recommendSortNo;
            }

            public String getSubName() {
                return subName;
            }

            public String getTag() {
                return tag;
            }

            public String getTargetUrl() {
                return targetUrl;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setLabel(String label) {
                this.label = label;
            }

            public void setMiniIcon(Object miniIcon) {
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

            /**
             * Stores any Object, including null, which replaces the non-null placeholder from the
             * constructor.
             */
            public void setRecommendSortNo(Object recommendSortNo) {
                this.recommendSortNo = recommendSortNo;
            }

            public void setSubName(String subName) {
                this.subName = subName;
            }

            public void setTag(String tag) {
                this.tag = tag;
            }

            public void setTargetUrl(String targetUrl) {
                this.targetUrl = targetUrl;
            }
        }

        /**
         * App entry carrying the RemarkdApps fields plus corner and an int imageResId;
         * recommendSortNo and miniIcon are again typed Object.
         */
        public static class FixedApps {


            /**
             * id :
             * recommendSortNo : null
             * name :
             * subName :
             * tag :
             * corner :
             * normalIcon :
             * pressedIcon :
             * miniIcon :
             * targetUrl :
             * label :
             */

            private String id;
            /**
             * Defaults to a plain Object placeholder, as in RemarkdApps, so reading it needs the
             * same type check.
             */
            private Object recommendSortNo;
            private String name;
            private String subName;
            private String tag;
            private String corner;
            private String normalIcon;
            private String pressedIcon;
            /**
             * Object-typed here, although the sample above shows it as a plain string key.
             */
            private Object miniIcon;
            private String targetUrl;
            private String label;
            /**
             * 图片资源Id
             */
            private int imageResId;

            /**
             * imageResId is not assigned, so it stays 0 until setImageResId is called; 0 therefore
             * means no value was set.
             */
            public FixedApps() {
                id="";
                recommendSortNo=new Object();
                name="";
                subName="";
                tag="";
                corner="";
                normalIcon="";
                pressedIcon="";
                miniIcon=new Object();
                targetUrl="";
                label="";

            }

            public String getCorner() {
                return corner;
            }

            public String getId() {
                return id;
            }

            /**
             * Returns 0 for any instance on which setImageResId was never called.
             */
            public int getImageResId() {
                return imageResId;
            }

            public String getLabel() {
                return label;
            }

            public Object getMiniIcon() {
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

            public Object getRecommendSortNo() {
                return recommendSortNo;
            }

            public String getSubName() {
                return subName;
            }

            public String getTag() {
                return tag;
            }

            public String getTargetUrl() {
                return targetUrl;
            }

            /**
             * corner is a String that defaults to "" and has no counterpart in RemarkdApps.
             */
            public void setCorner(String corner) {
                this.corner = corner;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setImageResId(int imageResId) {
                this.imageResId = imageResId;
            }

            public void setLabel(String label) {
                this.label = label;
            }

            public void setMiniIcon(Object miniIcon) {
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

            public void setRecommendSortNo(Object recommendSortNo) {
                this.recommendSortNo = recommendSortNo;
            }

            public void setSubName(String subName) {
                this.subName = subName;
            }

            public void setTag(String tag) {
                this.tag = tag;
            }

            public void setTargetUrl(String targetUrl) {
                this.targetUrl = targetUrl;
            }
        }

        /**
         * App entry with String icon fields, an Object sort number, two boolean flags and an int
         * imageResId.
         */
        public static class RecommendAppsBean
        {

            /**
             * id :
             * recommendSortNo : null
             * name :
             * normalIcon :
             * pressedIcon :
             * miniIcon :
             * targetUrl :
             * label :
             * isLogin : true
             * isAuth : true
             */

            private String id;
            /**
             * The only Object-typed field in this class; its constructor default is a plain Object
             * rather than null.
             */
            private Object recommendSortNo;
            private String name;
            private String normalIcon;
            private String pressedIcon;
            /**
             * Typed String here, unlike the Object miniIcon in FixedApps and RemarkdApps.
             */
            private String miniIcon;
            private String targetUrl;
            private String label;
            /**
             * Primitive booleans default to false, and the constructor does not set them, so a new
             * instance reads false even though the sample above shows true.
             */
            private boolean isLogin;
            private boolean isAuth;
            /**
             * 图片资源Id
             */
            private int imageResId;

            /**
             * imageResId, isLogin and isAuth are left to their defaults: 0, false and false.
             */
            public RecommendAppsBean() {
                id="";
                recommendSortNo=new Object();
                name="";
                normalIcon="";
                pressedIcon="";
                miniIcon="";
                targetUrl="";
                label="";
            }

            /**
             * Boxes the primitive field into a Boolean, so the result is never null and is
             * Boolean.FALSE on a new instance.
             */
            public Boolean getAuth() {
                return isAuth;
            }

            public String getId() {
                return id;
            }

            /**
             * Returns 0 until setImageResId is called, as in FixedApps.
             */
            public int getImageResId() {
                return imageResId;
            }

            public String getLabel() {
                return label;
            }

            /**
             * Like getAuth, returns a boxed copy of the primitive, never null.
             */
            public Boolean getLogin() {
                return isLogin;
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

            public Object getRecommendSortNo() {
                return recommendSortNo;
            }

            public String getTargetUrl() {
                return targetUrl;
            }

            /**
             * Unboxes the argument into the primitive field, so auth must not be null; passing
             * null throws NullPointerException.
             */
            public void setAuth(Boolean auth) {
                isAuth = auth;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setImageResId(int imageResId) {
                this.imageResId = imageResId;
            }

            public void setLabel(String label) {
                this.label = label;
            }

            /**
             * Same unboxing as setAuth: a null argument throws NullPointerException and the field
             * keeps its old value.
             */
            public void setLogin(Boolean login) {
                isLogin = login;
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

            /**
             * Accepts any Object, including null, which replaces the placeholder default.
             */
            public void setRecommendSortNo(Object recommendSortNo) {
                this.recommendSortNo = recommendSortNo;
            }

            public void setTargetUrl(String targetUrl) {
                this.targetUrl = targetUrl;
            }
        }

        /**
         * Link entry with image, type, name, target URL and two boolean flags; the four strings
         * start as "" and both flags start false.
         */
        public static class RelativeAppsBean {
            /**
             * image :
             * type :
             * name :
             * targetUrl :
             * isLogin : true
             * isAuth : true
             */

            private String image;
            private String type;
            private String name;
            private String targetUrl;
            /**
             * Primitives default to false; the constructor leaves them unset.
             */
            private boolean isLogin;
            private boolean isAuth;

            /**
             * Only the String fields are initialised; isLogin and isAuth keep their false
             * defaults.
             */
            public RelativeAppsBean() {
                image="";
                type="";
                name="";
                targetUrl="";
            }

            /**
             * Boxes isAuth into a Boolean, never returning null.
             */
            public Boolean getAuth() {
                return isAuth;
            }

            public String getImage() {
                return image;
            }

            public Boolean getLogin() {
                return isLogin;
            }

            public String getName() {
                return name;
            }

            public String getTargetUrl() {
                return targetUrl;
            }

            public String getType() {
                return type;
            }

            /**
             * Unboxes its argument; passing null throws NullPointerException.
             */
            public void setAuth(Boolean auth) {
                isAuth = auth;
            }

            public void setImage(String image) {
                this.image = image;
            }

            /**
             * Unboxes its argument the same way, so login must not be null.
             */
            public void setLogin(Boolean login) {
                isLogin = login;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setTargetUrl(String targetUrl) {
                this.targetUrl = targetUrl;
            }

            public void setType(String type) {
                this.type = type;
            }
        }

        /**
         * Named group holding a list of AppItemsBean entries, plus an id, a name and an Object
         * sort number; a caller walks allApps, then each group's getAppItems(), to reach
         * individual items.
         */
        public static class AllAppsBean {
            /**
             * id :
             * name :
             * sortNo : null
             * appItems : []
             */

            private String id;
            private String name;
            /**
             * Defaults to a plain Object placeholder, not null and not a number, so it has to be
             * type-checked before any numeric ordering.
             */
            private Object sortNo;
            private List<AppItemsBean> appItems;

            /**
             * appItems starts as an empty list, so a group with no items still returns a list of
             * size 0 rather than null.
             */
            public AllAppsBean() {
                id="";
                name="";
                sortNo=new Object();
                appItems=new ArrayList<>();
            }

            /**
             * Returns the group's live list; items added to it belong to this group.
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

            /**
             * Keeps the caller's list reference; null is stored as given.
             */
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
             * Single item inside an AllAppsBean group, with the same field set as
             * RecommendAppsBean except that it has a type string instead of recommendSortNo and
             * imageResId.
             */
            public static class AppItemsBean {
                /**
                 * id :
                 * type :
                 * name :
                 * normalIcon :
                 * pressedIcon :
                 * miniIcon :
                 * targetUrl :
                 * label :
                 * isLogin : true
                 * isAuth : true
                 */

                private String id;
                private String type;
                private String name;
                private String normalIcon;
                private String pressedIcon;
                private String miniIcon;
                private String targetUrl;
                private String label;
                /**
                 * Default false for both flags, since the constructor does not touch them.
                 */
                private boolean isLogin;
                private boolean isAuth;

                /**
                 * All eight strings start as ""; the two boolean flags remain false.
                 */
                public AppItemsBean() {
                    id="";
                    type="";
                    name="";
                    normalIcon="";
                    pressedIcon="";
                    miniIcon="";
                    targetUrl="";
                    label="";
                }

                /**
                 * Returns a boxed Boolean of the primitive, so the result is never null.
                 */
                public Boolean getAuth() {
                    return isAuth;
                }

                public String getId() {
                    return id;
                }

                public String getLabel() {
                    return label;
                }

                public Boolean getLogin() {
                    return isLogin;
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

                public String getTargetUrl() {
                    return targetUrl;
                }

                public String getType() {
                    return type;
                }

                /**
                 * Unboxes its argument; a null argument throws NullPointerException.
                 */
                public void setAuth(Boolean auth) {
                    isAuth = auth;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public void setLabel(String label) {
                    this.label = label;
                }

                /**
                 * Same unboxing rule: login must not be null.
                 */
                public void setLogin(Boolean login) {
                    isLogin = login;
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

                public void setTargetUrl(String targetUrl) {
                    this.targetUrl = targetUrl;
                }

                public void setType(String type) {
                    this.type = type;
                }
            }
        }

        /**
         * Element of the inner lists in DataBean.profiles, made of three strings that all start as
         * "".
         */
        public static class ProfilesBean {
            /**
             * label :
             * targetUrl :
             * labelImage :
             */

            private String label;
            private String targetUrl;
            private String labelImage;

            /**
             * Empty strings mean a new profile has no label, link or image until its setters are
             * called.
             */
            public ProfilesBean() {
                label="";
                targetUrl="";
                labelImage="";
            }

            public String getLabel() {
                return label;
            }

            public String getLabelImage() {
                return labelImage;
            }

            public String getTargetUrl() {
                return targetUrl;
            }

            public void setLabel(String label) {
                this.label = label;
            }

            public void setLabelImage(String labelImage) {
                this.labelImage = labelImage;
            }

            public void setTargetUrl(String targetUrl) {
                this.targetUrl = targetUrl;
            }
        }

        /**
         * Element of the inner lists in DataBean.traffic, with four strings that start as "".
         */
        public static class TrafficBean {
            /**
             * code :
             * title :
             * icon :
             * url :
             */

            private String code;
            private String title;
            private String icon;
            private String url;

            /**
             * All four fields are non-null on a new instance, so string methods can be called on
             * them directly.
             */
            public TrafficBean() {
                code="";
                title="";
                icon="";
                url="";
            }

            public String getCode() {
                return code;
            }

            public String getIcon() {
                return icon;
            }

            public String getTitle() {
                return title;
            }

            public String getUrl() {
                return url;
            }

            public void setCode(String code) {
                this.code = code;
            }

            public void setIcon(String icon) {
                this.icon = icon;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setUrl(String url) {
                this.url = url;
            }
        }

        /**
         * Wraps a single list of MoreBusinessTypesBean; the constructor creates it empty.
         */
        public static class PaymentStewardBean {
            private List<MoreBusinessTypesBean> moreBusinessTypes;

            public PaymentStewardBean() {
                moreBusinessTypes=new ArrayList<>();
            }

            /**
             * Returns the live list, so business types added through it become part of this bean.
             */
            public List<MoreBusinessTypesBean> getMoreBusinessTypes() {
                return moreBusinessTypes;
            }

            /**
             * Keeps the caller's list reference; null replaces the empty default.
             */
            public void setMoreBusinessTypes(List<MoreBusinessTypesBean> moreBusinessTypes) {
                this.moreBusinessTypes = moreBusinessTypes;
            }

            /**
             * Business-type entry with four strings and a nested OpenStatusBean; the constructor
             * creates that child so getOpenStatus() is non-null on a new instance.
             */
            public static class MoreBusinessTypesBean {
                /**
                 * image :
                 * type :
                 * name :
                 * targetUrl :
                 * openStatus : {"isOpen":true,"msg":""}
                 */

                private String image;
                private String type;
                private String name;
                private String targetUrl;
                /**
                 * Holds the open flag and its message, read as getOpenStatus().isIsOpen() and
                 * getOpenStatus().getMsg().
                 */
                private OpenStatusBean openStatus;

                public MoreBusinessTypesBean() {
                    image="";
                    type="";
                    name="";
                    targetUrl="";
                    // A fresh OpenStatusBean starts closed, with isOpen false and msg "", until
                    // its setters run.
                    openStatus=new OpenStatusBean();
                }

                public String getImage() {
                    return image;
                }

                public String getName() {
                    return name;
                }

                public OpenStatusBean getOpenStatus() {
                    return openStatus;
                }

                public String getTargetUrl() {
                    return targetUrl;
                }

                public String getType() {
                    return type;
                }

                public void setImage(String image) {
                    this.image = image;
                }

                public void setName(String name) {
                    this.name = name;
                }

                /**
                 * Stores null as given, after which getOpenStatus returns null and the chained
                 * calls above throw NullPointerException.
                 */
                public void setOpenStatus(OpenStatusBean openStatus) {
                    this.openStatus = openStatus;
                }

                public void setTargetUrl(String targetUrl) {
                    this.targetUrl = targetUrl;
                }

                public void setType(String type) {
                    this.type = type;
                }

                /**
                 * Pairs a boolean open flag with a message string; only msg is initialised by the
                 * constructor.
                 */
                public static class OpenStatusBean {
                    /**
                     * isOpen : true
                     * msg :
                     */

                    private boolean isOpen;
                    private String msg;

                    public OpenStatusBean() {
                        msg="";
                    }

                    public String getMsg() {
                        return msg;
                    }

                    /**
                     * Under JavaBeans naming, isIsOpen together with setIsOpen describes a boolean
                     * property called isOpen, which matches the key in the sample above.
                     */
                    public boolean isIsOpen() {
                        return isOpen;
                    }

                    /**
                     * Takes a primitive, so unlike the Boolean setters elsewhere in this document
                     * it cannot receive null.
                     */
                    public void setIsOpen(boolean isOpen) {
                        this.isOpen = isOpen;
                    }

                    public void setMsg(String msg) {
                        this.msg = msg;
                    }
                }
            }
        }

        /**
         * Wraps the icon list reached through DataBean.getTradeRecords(); the constructor creates
         * it empty.
         */
        public static class TradeRecordsBean {
            private List<IconsBean> icons;

            public TradeRecordsBean() {
                icons=new ArrayList<>();
            }

            /**
             * Returns the live list of TradeRecordsBean.IconsBean, a different class from
             * DataBean.Icons.
             */
            public List<IconsBean> getIcons() {
                return icons;
            }

            public void setIcons(List<IconsBean> icons) {
                this.icons = icons;
            }

            /**
             * Minimal icon entry made of a name and a type, both starting as "".
             */
            public static class IconsBean {
                /**
                 * name :
                 * type :
                 */

                private String name;
                private String type;

                public IconsBean() {
                    name="";
                    type="";
                }

                public String getName() {
                    return name;
                }

                public String getType() {
                    return type;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public void setType(String type) {
                    this.type = type;
                }
            }
        }

        /**
         * Eight string fields, all defaulting to "", each read and written on its own with no link
         * between them.
         */
        public static class PageBean {
            /**
             * ljjf :
             * wzcc :
             * weatherDetail :
             * helpCenter :
             * userAgreement :
             * dcbIntroduction :
             * couponUserGuide :
             * doubtAbout :
             */

            private String ljjf;
            private String wzcc;
            private String weatherDetail;
            private String helpCenter;
            private String userAgreement;
            private String dcbIntroduction;
            private String couponUserGuide;
            private String doubtAbout;

            /**
             * Sets every field to "" so each getter below returns a non-null string on a new
             * instance.
             */
            public PageBean() {
                ljjf="";
                wzcc="";
                weatherDetail="";
                helpCenter="";
                userAgreement="";
                dcbIntroduction="";
                couponUserGuide="";
                doubtAbout="";
            }

            public String getCouponUserGuide() {
                return couponUserGuide;
            }

            public String getDcbIntroduction() {
                return dcbIntroduction;
            }

            public String getDoubtAbout() {
                return doubtAbout;
            }

            public String getHelpCenter() {
                return helpCenter;
            }

            public String getLjjf() {
                return ljjf;
            }

            public String getUserAgreement() {
                return userAgreement;
            }

            public String getWeatherDetail() {
                return weatherDetail;
            }

            public String getWzcc() {
                return wzcc;
            }

            public void setCouponUserGuide(String couponUserGuide) {
                this.couponUserGuide = couponUserGuide;
            }

            public void setDcbIntroduction(String dcbIntroduction) {
                this.dcbIntroduction = dcbIntroduction;
            }

            public void setDoubtAbout(String doubtAbout) {
                this.doubtAbout = doubtAbout;
            }

            public void setHelpCenter(String helpCenter) {
                this.helpCenter = helpCenter;
            }

            /**
             * Stores the value as given; null replaces the empty-string default.
             */
            public void setLjjf(String ljjf) {
                this.ljjf = ljjf;
            }

            public void setUserAgreement(String userAgreement) {
                this.userAgreement = userAgreement;
            }

            public void setWeatherDetail(String weatherDetail) {
                this.weatherDetail = weatherDetail;
            }

            public void setWzcc(String wzcc) {
                this.wzcc = wzcc;
            }
        }
    }
}
