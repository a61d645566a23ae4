package com.belnevio.sports;

/**
 * The result a view model hands to its screen: the data on success, or a code and message on
 * failure. Some screens also read a code set beside the data (paging sentinels, refresh marks).
 */
public class ApiResult<T> {

    private boolean success;
    private int code;
    private String errorMsg;
    private T data;
    private boolean empty;
    private boolean loaded;
    private Object tag;

    public boolean isSuccess() {
        return success;
    }

    public T getData() {
        return data;
    }

    /** A success: the data, with code 200. */
    public void setData(T data) {
        this.data = data;
        this.success = true;
        this.code = 200;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    /** A failure with the server's (or the caller's) code and message. */
    public void setError(int code, String msg) {
        this.success = false;
        this.code = code;
        this.errorMsg = msg;
    }

    public boolean isEmpty() {
        return empty;
    }

    public void setEmpty(boolean empty) {
        this.empty = empty;
    }

    public void setLoaded(boolean loaded) {
        this.loaded = loaded;
    }

    /** What the request was made for (a refresh type, say), as given to LiveDataWrap. */
    public Object getTag() {
        return tag;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }
}
