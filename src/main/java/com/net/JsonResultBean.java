package com.net;

import java.io.Serializable;

/**
 * The envelope of the legacy cloud calls ({@code index.php?g=App&m=Api&a=...}): {@code code} 0 is
 * success, {@code msg} is the server's message and {@code data} the payload.
 */
public class JsonResultBean<T> implements Serializable {
    private int code = -1;
    private String msg;
    private T data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    /** The payload under the name some readers use for it. */
    public T getList() {
        return data;
    }

    public boolean isSuccess() {
        return code == 0;
    }
}
