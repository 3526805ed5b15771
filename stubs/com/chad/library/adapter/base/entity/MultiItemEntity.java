package com.chad.library.adapter.base.entity;

/** Stand-in for BaseRecyclerViewAdapterHelper 2.x (not served): an item that names its view type. */
public interface MultiItemEntity {
    int getItemType();
}
