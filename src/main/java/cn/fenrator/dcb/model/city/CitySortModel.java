/*
 * Carries one page of a city picker: the current district with its parent and ancestor, a list of
 * hot districts, a list of cities with sort letters, and total and page counts. The two nested
 * classes are the element types of those lists. ListHotCityBean repeats the parent and ancestor
 * fields, while ListCityBean keeps only the code, short name, sort letters and a selection flag.
 */
package cn.fenrator.dcb.model.city;

import java.util.List;

public class CitySortModel {
    /**
     * The ancestor and parent code/name pairs sit beside the current district's code; nothing here
     * checks that they agree with each other or with level.
     */
    private String ancestorCode;
    private String ancestorName;
    private String districtCode;
    private String districtSimpleName;
    private List<ListHotCityBean> hotDistrict;
    private int level;
    private List<ListCityBean> list;
    private String parentCode;
    private String parentName;
    /**
     * total and totalPage are stored as given and are not derived from list.size(), so the list on
     * one page may be shorter than total.
     */
    private int total;
    private int totalPage;

    public String getAncestorCode() {
        return ancestorCode;
    }

    public String getAncestorName() {
        return ancestorName;
    }

    public String getDistrictCode() {
        return districtCode;
    }

    public String getDistrictSimpleName() {
        return districtSimpleName;
    }

    public List<ListHotCityBean> getHotDistrict() {
        return hotDistrict;
    }

    public int getLevel() {
        return level;
    }

    public List<ListCityBean> getList() {
        return list;
    }

    public String getParentCode() {
        return parentCode;
    }

    public String getParentName() {
        return parentName;
    }

    public int getTotal() {
        return total;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public void setAncestorCode(String ancestorCode) {
        this.ancestorCode = ancestorCode;
    }

    public void setAncestorName(String ancestorName) {
        this.ancestorName = ancestorName;
    }

    public void setDistrictCode(String districtCode) {
        this.districtCode = districtCode;
    }

    public void setDistrictSimpleName(String districtSimpleName) {
        this.districtSimpleName = districtSimpleName;
    }

    public void setHotDistrict(List<ListHotCityBean> hotDistrict) {
        this.hotDistrict = hotDistrict;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    /**
     * setList stores the given reference as is, and getList
     * returns that same reference.
     */
    public void setList(List<ListCityBean> list) {
        this.list = list;
    }

    public void setParentCode(String parentCode) {
        this.parentCode = parentCode;
    }

    public void setParentName(String parentName) {
        this.parentName = parentName;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

    /**
     * ListCityBean entries form the main city list. Each one holds a code, a short name, a
     * sortLetters value as in the sample below, and isSelected as selection state alongside those
     * fields.
     */
    public static class ListCityBean {
        /**
         * districtCode : 440100
         * districtSimpleName : 广州市
         * sortLetters : G
         */

        private boolean isSelected;
        /**
         * sortLetters is a String, not a char, so it may be empty or longer than one letter; code
         * that groups entries by it should not assume a single character.
         */
        private String sortLetters;
        private String districtCode;
        private String districtSimpleName;

        public String getDistrictCode() {
            return districtCode;
        }

        public String getDistrictSimpleName() {
            return districtSimpleName;
        }

        /**
         * isSelected has no counterpart in the sample fields, so it starts false on every new
         * instance until setSelected runs.
         */
        public boolean isSelected() {
            return isSelected;
        }

        public String getSortLetters() {
            return sortLetters;
        }

        public void setDistrictCode(String districtCode) {
            this.districtCode = districtCode;
        }

        public void setDistrictSimpleName(String districtSimpleName) {
            this.districtSimpleName = districtSimpleName;
        }

        public void setSelected(boolean selected) {
            isSelected = selected;
        }

        public void setSortLetters(String sortLetters) {
            this.sortLetters = sortLetters;
        }
    }

    /**
     * ListHotCityBean mirrors the outer class's location fields without its lists or counts, so
     * each hot entry carries its own parent and ancestor.
     */
    public static class ListHotCityBean {

        private String ancestorCode;
        private String ancestorName;
        private String districtCode;
        private String districtSimpleName;
        /**
         * level is an int here and in the outer class but a String in DistrictsBean.
         */
        private int level;
        private String parentCode;
        private String parentName;

        public String getAncestorCode() {
            return ancestorCode;
        }

        public String getAncestorName() {
            return ancestorName;
        }

        public String getDistrictCode() {
            return districtCode;
        }

        public String getDistrictSimpleName() {
            return districtSimpleName;
        }

        public int getLevel() {
            return level;
        }

        public String getParentCode() {
            return parentCode;
        }

        public String getParentName() {
            return parentName;
        }

        public void setAncestorCode(String ancestorCode) {
            this.ancestorCode = ancestorCode;
        }

        public void setAncestorName(String ancestorName) {
            this.ancestorName = ancestorName;
        }

        public void setDistrictCode(String districtCode) {
            this.districtCode = districtCode;
        }

        public void setDistrictSimpleName(String districtSimpleName) {
            this.districtSimpleName = districtSimpleName;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public void setParentCode(String parentCode) {
            this.parentCode = parentCode;
        }

        public void setParentName(String parentName) {
            this.parentName = parentName;
        }
    }
}
