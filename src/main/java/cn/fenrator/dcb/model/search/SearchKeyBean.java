/*
 * Holds keyword suggestions: a total count and a list of TitlesBean entries, each with a title, a
 * highlight string and an index.
 */
package cn.fenrator.dcb.model.search;

import java.util.List;

public class SearchKeyBean {

    /**
     * Primitive, so it reads 0 until set; it is a separate value from titles and is never derived
     * from the list's size.
     */
    private int total;
    private java.util.List<TitlesBean> titles;

    public List<TitlesBean> getTitles() {
        return titles;
    }

    public int getTotal() {
        return total;
    }

    public void setTitles(List<TitlesBean> titles) {
        this.titles = titles;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public static class TitlesBean {

        private String highlight;
        /**
         * Kept as a string, not a number.
         */
        private String index;
        private String title;

        public String getHighlight() {
            return highlight;
        }

        public String getIndex() {
            return index;
        }

        public String getTitle() {
            return title;
        }

        public void setHighlight(String highlight) {
            this.highlight = highlight;
        }

        public void setIndex(String index) {
            this.index = index;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
