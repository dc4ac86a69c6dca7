/*
 * Copies each city's name and code into a new bean and tags it with the uppercase first letter of
 * the name's pinyin. The returned list keeps the input order and is not sorted here.
 */
package cn.fenrator.dcb.utils.city;

import cn.fenrator.dcb.model.city.CitySortModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CitySorter {

    public static List<CitySortModel.ListCityBean> sortCities(List<CitySortModel.ListCityBean> listCityBeans) {

        List<CitySortModel.ListCityBean> listCityBeanList = new ArrayList<>();

        ArrayList<String> indexString = new ArrayList<>();

        CitySortModel.ListCityBean model;
        for (int i = 0; i < listCityBeans.size(); i++) {

            model = new CitySortModel.ListCityBean();

            model.setDistrictSimpleName(listCityBeans.get(i).getDistrictSimpleName());
            model.setDistrictCode(listCityBeans.get(i).getDistrictCode());

            String pinyin = PinyinConverter.toPinyin(listCityBeans.get(i).getDistrictSimpleName());

            //特殊字符处理
            if (listCityBeans.get(i).getDistrictSimpleName().contains("重庆")) {
                pinyin = "C";
            }

            // For example, "贵阳" gives "guiyang" and the letter G.
            String sortString = pinyin.substring(0, 1).toUpperCase();
            // 正则表达式，判断首字母是否是英文字母
            if (sortString.matches("[A-Z]")) {

                model.setSortLetters(sortString.toUpperCase());
                if (!indexString.contains(sortString)) {
                    indexString.add(sortString);
                }

            }

            listCityBeanList.add(model);

        }

        Collections.sort(indexString);


        return listCityBeanList;
    }

}
