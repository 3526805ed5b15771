package com.utils;

import java.io.File;
import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class FileLastModifiedComparator implements Comparator {
    @Override
    public final int compare(Object lhs, Object rhs) {
        // rhs is passed first, reversing whatever order compareValues gives for (lhs, rhs).
        return ComparisonsKt.compareValues(((File) rhs).lastModified(), ((File) lhs).lastModified());
    }
}
