package com.net;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The {@code data} of a v2 list answer: one page of items in {@code list}.
 */
public class ResultData<T> implements Serializable {
    private ArrayList<T> list;

    public ArrayList<T> getList() {
        return list;
    }

    public void setList(ArrayList<T> list) {
        this.list = list;
    }
}
