package cn.fenrator.dcb.common.db;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/** A phone number the user has used, offered again in the phone fields. */
@DatabaseTable(tableName = "t_phone")
public class Phone {
    @DatabaseField(id = true, columnName = "phoneNum")
    String phoneNum;

    public Phone() {
    }

    public String getPhoneNum() {
        return phoneNum;
    }

    public void setPhoneNum(String phoneNum) {
        this.phoneNum = phoneNum;
    }
}
