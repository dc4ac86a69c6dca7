package cn.fenrator.dcb.unit.basicservice.model;

/**
 * A TV account the user has paid before, offered while typing an account number.
 */
public class TvAccount {
    public int id;
    public String name;
    public String account;

    public TvAccount(int id, String name, String account) {
        this.id = id;
        this.name = name;
        this.account = account;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getAccount() {
        return account;
    }
}
