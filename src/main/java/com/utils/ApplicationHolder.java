/*
 * Keeps one BaseApplication in a static field for global access; it is null until something
 * assigns it.
 */
package com.utils;

import zhy.iot.base.BaseApplication;

public class ApplicationHolder {
    public static BaseApplication application = null;
}
