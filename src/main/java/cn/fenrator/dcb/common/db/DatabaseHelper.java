/*
 * Opens dcb.db at version 1 through one shared helper, made lazily under synchronization on the
 * app context, and creates both tables if they are absent. An upgrade only reruns that creation,
 * so existing tables and rows are kept and no column changes are applied.
 */
package cn.fenrator.dcb.common.db;

import android.database.sqlite.SQLiteDatabase;

import cn.fenrator.dcb.common.utils.AppUtils;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

import java.sql.SQLException;

/** The older layer's ORMLite database: tables t_data_map (DataMap) and t_phone (Phone). */
public class DatabaseHelper extends OrmLiteSqliteOpenHelper {
    private static final String DB_NAME = "dcb.db";
    private static final int DB_VERSION = 1;
    private static DatabaseHelper instance;

    private DatabaseHelper() {
        super(AppUtils.getContext(), DB_NAME, null, DB_VERSION);
    }

    public static synchronized DatabaseHelper getInstance() {
        if (instance == null) {
            instance = new DatabaseHelper();
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase database, ConnectionSource connectionSource) {
        try {
            // IfNotExists lets onUpgrade rerun this without failing on tables that already exist.
            TableUtils.createTableIfNotExists(connectionSource, DataMap.class);
            TableUtils.createTableIfNotExists(connectionSource, Phone.class);
        } catch (SQLException e) {
            // A failed table creation is rethrown unchecked, because this override cannot throw
            // SQLException.
            throw new IllegalStateException(e);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase database, ConnectionSource connectionSource, int oldVersion, int newVersion) {
        onCreate(database, connectionSource);
    }
}
