package com.belnevio.sports;

/**
 * The end of an IM connect: the user id and token, or the failure code (4 for an incorrect token).
 */
public interface LoginCallback {
    void onSuccess(String userId, String token);

    void onFail(int code);
}
