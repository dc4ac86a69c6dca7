/*
 * Eager singleton that reads and writes stored Phone rows through an ORMLite DAO fetched once in
 * the constructor.
 */
package cn.fenrator.dcb.common.db;

import com.j256.ormlite.dao.Dao;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class PhoneManager {

    private static PhoneManager instance = new PhoneManager();
    private Dao<Phone, String> phoneDao;

    public PhoneManager() {
        try {
            // If the DAO lookup fails, the field stays null: getAll then catches the resulting
            // exception and returns an empty list, and saveOrUpdate only prints the error.
            phoneDao = DatabaseHelper.getInstance().getDao(Phone.class);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    public static PhoneManager getInstance() {
        return instance;
    }

    public List<Phone> getAll() {
        List<Phone> list;
        try {
            list = phoneDao.queryForAll();
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure yields an empty list rather than null.
            list = new ArrayList<>();
        }
        return list;
    }

    public void saveOrUpdate(Phone phone) {
        try {
            phoneDao.createOrUpdate(phone);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
