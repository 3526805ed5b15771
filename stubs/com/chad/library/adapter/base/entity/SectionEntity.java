package com.chad.library.adapter.base.entity;

import java.io.Serializable;

/**
 * Stand-in for BaseRecyclerViewAdapterHelper 2.x (not served): a list item that is either a
 * section header (with its title) or a row holding {@link #t}.
 */
public abstract class SectionEntity<T> implements Serializable {
    public boolean isHeader;
    public T t;
    public String header;

    public SectionEntity(boolean isHeader, String header) {
        this.isHeader = isHeader;
        this.header = header;
        this.t = null;
    }

    public SectionEntity(T t) {
        this.isHeader = false;
        this.header = null;
        this.t = t;
    }
}
