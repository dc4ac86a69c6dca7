/*
 * Key and value pair backed by SPUtils string storage. The static get and put methods read and
 * write storage directly. An instance is a detached copy that reaches storage only through save.
 */
package cn.fenrator.thirdparty.db;

import cn.fenrator.thirdparty.SPUtils;

public class DataConfigMap {

    String          key="";
    String          value="";

    public DataConfigMap(){}
    public DataConfigMap(String key, String value) {
        this.key = key;
        this.value = value;
    }

    /**
     * An empty stored string counts as absent and yields null rather than an object.
     */
    public static DataConfigMap get(String key) {
        String value = SPUtils.getInstance().getString(key);
        if(value.equals("")){
            return null;
        }
        return new DataConfigMap(key, value);
    }

    public static DataConfigMap put(String key, String value) {
        SPUtils.getInstance().saveString(key,value);
        return new DataConfigMap(key, value);
    }

    public static void removeKey(String key) {
        SPUtils.getInstance().clearKey(key);
    }

    public String getKey() {
        return this.key;
    }

    public String getValue() {
        return this.value;
    }

    /**
     * This writes the current fields under the current key, including a key changed through
     * setKey.
     */
    public void save() {
        put(key,value);
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String toString() {
        return "DataConfigMap{key='" + this.key + '\'' + ", value='" + this.value + '\'' + '}';
    }
}
