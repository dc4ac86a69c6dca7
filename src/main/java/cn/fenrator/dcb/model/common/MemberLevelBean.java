/*
 * Describes member level data as a tree of plain holders: three single ServiceListBean entries, a
 * task title, a list of level-plus-rights pairs and a list of task groups. Each LevelAndRightsBean
 * joins one LevelInfoBean with one RightInfoBean, and each TaskUnitBean names a group of
 * ServiceListBean tasks. No method computes or validates anything; every getter returns the stored
 * reference or value, so the structure is only as consistent as whatever filled it.
 */
package cn.fenrator.dcb.model.common;

import java.util.List;

public class MemberLevelBean {

    /**
     * Unlike most fields in these beans, coupon, qianBei and secKill each hold a single
     * ServiceListBean, not a list.
     */
    private ServiceListBean coupon;
    private ServiceListBean qianBei;
    private ServiceListBean secKill;
    private String taskTitle;
    /**
     * Entries keep exactly the order in which they were set; nothing here sorts them by level.
     */
    private List<LevelAndRightsBean> levelAndRights;
    private List<TaskUnitBean> taskUnit;

    public ServiceListBean getCoupon() {
        return coupon;
    }

    public void setCoupon(ServiceListBean coupon) {
        this.coupon = coupon;
    }

    public List<LevelAndRightsBean> getLevelAndRights() {
        return levelAndRights;
    }

    public void setLevelAndRights(List<LevelAndRightsBean> levelAndRights) {
        this.levelAndRights = levelAndRights;
    }

    public ServiceListBean getQianBei() {
        return qianBei;
    }

    public void setQianBei(ServiceListBean qianBei) {
        this.qianBei = qianBei;
    }

    public ServiceListBean getSecKill() {
        return secKill;
    }

    public void setSecKill(ServiceListBean secKill) {
        this.secKill = secKill;
    }

    public String getTaskTitle() {
        return taskTitle;
    }

    public void setTaskTitle(String taskTitle) {
        this.taskTitle = taskTitle;
    }

    public List<TaskUnitBean> getTaskUnit() {
        return taskUnit;
    }

    public void setTaskUnit(List<TaskUnitBean> taskUnit) {
        this.taskUnit = taskUnit;
    }

    /**
     * Static nested, so it can be built without an enclosing MemberLevelBean, which
     * reflection-based mappers need for nested objects.
     */
    public static class LevelAndRightsBean {

        private LevelInfoBean levelInfo;
        private RightInfoBean rightInfo;

        public LevelInfoBean getLevelInfo() {
            return levelInfo;
        }

        public void setLevelInfo(LevelInfoBean levelInfo) {
            this.levelInfo = levelInfo;
        }

        public RightInfoBean getRightInfo() {
            return rightInfo;
        }

        public void setRightInfo(RightInfoBean rightInfo) {
            this.rightInfo = rightInfo;
        }

        /**
         * Also static; its level names and description are strings and its flag, count and bounds
         * are ints, all holding whatever values were set.
         */
        public static class LevelInfoBean {

            private String avatarBorderUrl;
            private String backgroundImgUrl;
            /**
             * An int rather than a boolean, so any number can be stored; a new instance holds 0.
             */
            private int currentFlag;
            private String currentLevel;
            private String description;
            /**
             * Stored on its own; nothing keeps it equal to the size of the rightsList in the
             * RightInfoBean paired with it.
             */
            private int levelRightsNum;
            private String nextLevel;
            /**
             * The two growth-value bounds are independent ints, and no check ensures bottom is at
             * most top. A caller computing a span, such as top 500 minus bottom 200 = 300, must
             * handle a negative result itself.
             */
            private int requiredGrowthValueLimitBottom;
            private int requiredGrowthValueLimitTop;

            public String getAvatarBorderUrl() {
                return avatarBorderUrl;
            }

            public void setAvatarBorderUrl(String avatarBorderUrl) {
                this.avatarBorderUrl = avatarBorderUrl;
            }

            public String getBackgroundImgUrl() {
                return backgroundImgUrl;
            }

            public void setBackgroundImgUrl(String backgroundImgUrl) {
                this.backgroundImgUrl = backgroundImgUrl;
            }

            public int getCurrentFlag() {
                return currentFlag;
            }

            public void setCurrentFlag(int currentFlag) {
                this.currentFlag = currentFlag;
            }

            public String getCurrentLevel() {
                return currentLevel;
            }

            public void setCurrentLevel(String currentLevel) {
                this.currentLevel = currentLevel;
            }

            public String getDescription() {
                return description;
            }

            public void setDescription(String description) {
                this.description = description;
            }

            public int getLevelRightsNum() {
                return levelRightsNum;
            }

            public void setLevelRightsNum(int levelRightsNum) {
                this.levelRightsNum = levelRightsNum;
            }

            public String getNextLevel() {
                return nextLevel;
            }

            public void setNextLevel(String nextLevel) {
                this.nextLevel = nextLevel;
            }

            public int getRequiredGrowthValueLimitBottom() {
                return requiredGrowthValueLimitBottom;
            }

            public void setRequiredGrowthValueLimitBottom(int requiredGrowthValueLimitBottom) {
                this.requiredGrowthValueLimitBottom = requiredGrowthValueLimitBottom;
            }

            public int getRequiredGrowthValueLimitTop() {
                return requiredGrowthValueLimitTop;
            }

            public void setRequiredGrowthValueLimitTop(int requiredGrowthValueLimitTop) {
                this.requiredGrowthValueLimitTop = requiredGrowthValueLimitTop;
            }
        }

        /**
         * Groups a titled list of ServiceListBean rights; getRightsList returns the stored list,
         * or null if it was never set.
         */
        public static class RightInfoBean {

            private List<ServiceListBean> rightsList;
            private String rightsTitle;

            public List<ServiceListBean> getRightsList() {
                return rightsList;
            }

            public void setRightsList(List<ServiceListBean> rightsList) {
                this.rightsList = rightsList;
            }

            public String getRightsTitle() {
                return rightsTitle;
            }

            public void setRightsTitle(String rightsTitle) {
                this.rightsTitle = rightsTitle;
            }

        }
    }

    /**
     * Static like the other nested holders; it is a titled group of task entries, used for each
     * element of taskUnit.
     */
    public static class TaskUnitBean {

        private List<ServiceListBean> taskList;
        private String taskUnitTitle;

        public List<ServiceListBean> getTaskList() {
            return taskList;
        }

        public void setTaskList(List<ServiceListBean> taskList) {
            this.taskList = taskList;
        }

        public String getTaskUnitTitle() {
            return taskUnitTitle;
        }

        public void setTaskUnitTitle(String taskUnitTitle) {
            this.taskUnitTitle = taskUnitTitle;
        }


    }
}
