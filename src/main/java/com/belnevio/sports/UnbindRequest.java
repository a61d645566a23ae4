/*
 * Plain holder for the fields of a withdrawal-account unbind request: id, type, account, name,
 * bank, branch and extra. Each field has a setter, and all but extra have a getter.
 */
package com.belnevio.sports;

/**
 * The fields sent to unbind a withdrawal account.
 */
public class UnbindRequest {

    /**
     * id is a primitive long, so a request whose id was never set carries 0.
     */
    private long id;
    private String type;
    private String account;
    private String name;
    private String bank;
    private String branch;
    private String extra;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getBank() {
        return bank;
    }

    public void setBank(String bank) {
        this.bank = bank;
    }

    public String getBranch() {
        return branch;
    }

    public void setBranch(String branch) {
        this.branch = branch;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }
}
