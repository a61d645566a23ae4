/*
 * Callback that receives an integer status code and a description string.
 */
package com.belnevio.sports;

/**
 * 返回状态码的回调接口
 */
public interface StatusCallback {

    void onResult(int statusCode, String des);
}
