/*
 * Holds the dictionary data in one shared, lazily created holder so other code can set it in one
 * place and read it elsewhere.
 */
package cn.fenrator.dcb.utils;

import cn.fenrator.dcb.common.model.DictionaryDataBean;

public class DictionaryHolder {
    private static DictionaryHolder instance;
    private DictionaryDataBean dictionaryData;

    private DictionaryHolder() {
    }

    public static DictionaryHolder getInstance() {
        if (instance == null) {
            instance = new DictionaryHolder();
        }
        return instance;
    }

    /**
     * 清除字典缓存
     */

    public void clear() {
        // Clearing drops the shared instance too, so the next getInstance returns a new holder
        // with no data; a caller keeping the old reference sees null data.
        if (instance != null) {
            instance = null;
        }
        if (dictionaryData != null) {
            dictionaryData = null;
        }
    }


    public DictionaryDataBean getDictionaryData() {
        return dictionaryData;
    }

    public void setDictionaryData(DictionaryDataBean dictionaryData) {
        this.dictionaryData = dictionaryData;
    }
}
