package com.belnevio.sports;

/**
 * Which withdrawal account to unbind, with its details as the server has them.
 */
public class UnbindRequest {

    private long id;
    private String type;
    private String account;
    private String name;
    private String bank;
    private String branch;
    private String extra;

    public void setId(long id) {
        this.id = id;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setBank(String bank) {
        this.bank = bank;
    }

    public void setBranch(String branch) {
        this.branch = branch;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }
}
