package com.utils;

import java.io.File;
import java.util.Comparator;

import ordering.BoolOrder;

public final class FileLastModifiedComparator implements Comparator {
    @Override
    public final int compare(Object lhs, Object rhs) {
        // rhs is passed first, reversing whatever order BoolOrder.compare gives for (lhs, rhs).
        return BoolOrder.compare(((File) rhs).lastModified(), ((File) lhs).lastModified());
    }
}
