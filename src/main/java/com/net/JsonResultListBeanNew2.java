package com.net;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The envelope of the v2 member lists: {@code data.list} holds the members ({@code T}) and
 * {@code data.join_list} the pending joins ({@code J}); {@code code} 0 is success.
 */
public class JsonResultListBeanNew2<T, J> implements Serializable {
    private int code = -1;
    private String msg;
    private Data<T, J> data = new Data<>();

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

    public Data<T, J> getData() {
        return data;
    }

    public void setData(Data<T, J> data) {
        this.data = data;
    }

    public boolean isSuccess() {
        return code == 0;
    }

    /** The members and the pending joins of one answer. */
    public static class Data<T, J> implements Serializable {
        private ArrayList<T> list;
        private ArrayList<J> join_list;

        public ArrayList<T> getList() {
            return list;
        }

        public void setList(ArrayList<T> list) {
            this.list = list;
        }

        public ArrayList<J> getJoin_list() {
            return join_list;
        }

        public void setJoin_list(ArrayList<J> join_list) {
            this.join_list = join_list;
        }
    }
}
