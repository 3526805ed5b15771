package com.net;

import java.io.Serializable;

/**
 * The envelope of the v2 list calls: {@code code} 0 is success, {@code msg} is the server's message
 * and {@code data.list} one page of items. {@code data} starts empty, so a missing one reads as an
 * empty page.
 */
public class JsonResultListBeanNew<T> implements Serializable {
    private int code = -1;
    private String msg;
    private ResultData<T> data = new ResultData<>();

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

    public ResultData<T> getData() {
        return data;
    }

    public void setData(ResultData<T> data) {
        this.data = data;
    }

    public boolean isSuccess() {
        return code == 0;
    }
}
