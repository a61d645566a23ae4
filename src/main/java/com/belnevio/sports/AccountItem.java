package com.belnevio.sports;

/**
 * A withdrawal account (Alipay or bank card) as the account list returns it; type "1" is Alipay.
 */
public class AccountItem {

    private long id;
    private String type;
    private String account;
    private String name;
    private String bank;
    private String branch;

    public long getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public String getAccount() {
        return account;
    }

    public String getName() {
        return name;
    }

    public String getBank() {
        return bank;
    }

    public String getBranch() {
        return branch;
    }
}
