package com.belnevio.sports;

/** The signed-in account's token ("" when signed out). */
public class AccountInfo {

    public static String token() {
        String token = UserManager.getToken();
        return token == null ? "" : token;
    }
}
