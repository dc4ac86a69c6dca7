/*
 * Stores string key-value pairs in the t_data_map table through an ORMLite DAO obtained from
 * DatabaseHelper. The static get, put and removeKey each fetch the DAO and run one query. SQL
 * errors are printed and swallowed, so get returns null and put still returns the unsaved object
 * on failure. save writes an instance through put.
 */
package cn.fenrator.dcb.common.db;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.sql.SQLException;

@DatabaseTable(tableName="t_data_map")
public class DataMap {

    /**
     * The key is the table's id column, so put replaces an existing row with the same key instead
     * of adding a duplicate.
     */
    @DatabaseField(id=true,columnName="dataKey")
    String key;

    @DatabaseField(columnName="dataValue")
    String value;

    /**
     * ORMLite uses this no-argument constructor to build the objects for rows it reads.
     */
    public DataMap() {

    }

    public static DataMap get(String key){
        DataMap result = null;
        try {
            Dao<DataMap, String> dao = DatabaseHelper.getInstance().getDao(DataMap.class);
            // queryForId returns null when no row has the key.
            result = dao.queryForId(key);
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return result;
    }

    public void save(){
        DataMap.put(this.key, this.value);
    }

    public static DataMap put(String key, String value) {
        DataMap tDataMap = new DataMap(key, value);
        try {
            Dao<DataMap, String> dao = DatabaseHelper.getInstance().getDao(DataMap.class);
            dao.createOrUpdate(tDataMap) ;
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return tDataMap;
    }

    public static void removeKey(String key) {
        try {
            Dao<DataMap, String> dao = DatabaseHelper.getInstance().getDao(DataMap.class);
            dao.deleteById(key) ;
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    public DataMap(String key, String value) {
        super();
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return "DataMap{" +
                "key='" + key + '\'' +
                ", value='" + value + '\'' +
                '}';
    }
}
