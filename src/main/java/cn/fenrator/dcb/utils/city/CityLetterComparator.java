/*
 * Orders city beans by their sort letter so that "@" entries come first, "#" entries come last,
 * and all others follow String.compareTo.
 */
package cn.fenrator.dcb.utils.city;

import cn.fenrator.dcb.model.city.CitySortModel;

import java.util.Comparator;

public class CityLetterComparator implements Comparator<CitySortModel.ListCityBean> {
    @Override
    public int compare(CitySortModel.ListCityBean o1, CitySortModel.ListCityBean o2) {

        // "@" 排在最前，"#" 排在最后
        if (o1.getSortLetters().equals(o2.getSortLetters())) {
            return 0;
        } else if (o1.getSortLetters().equals("@") || o2.getSortLetters().equals("#")) {
            return -1;
        } else if (o1.getSortLetters().equals("#") || o2.getSortLetters().equals("@")) {

            return 1;
        } else {
            // This is plain lexicographic order, so the single uppercase letters set by CitySorter
            // sort from A to Z.
            return o1.getSortLetters().compareTo(o2.getSortLetters());
        }

    }
}
