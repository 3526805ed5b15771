/*
 * Detects repeated clicks by comparing server time from AppLinkUtils with the time of the previous
 * click. That time is kept in static state shared by all callers: one map per id, one per tag, and
 * a single global timestamp. The id check shows a double-click toast; the tag and global checks
 * only report.
 */
package com.utils;

import com.socks.library.KLog;

import java.util.HashMap;

import zhy.iot.AppLinkUtils;
import zhy.iot.R;

public final class DoubleClickChecker {
    public static final DoubleClickChecker INSTANCE = new DoubleClickChecker();
    /**
     * Maps each id to its last click time in milliseconds; entries are never removed.
     */
    public static final HashMap lastClickTimes = new HashMap();
    public static final HashMap lastTagClickTimes = new HashMap();
    public static long lastCheckTime;

    private DoubleClickChecker() {
    }

    /**
     * The checker argument is ignored; the check always runs on INSTANCE with a 500 ms window.
     */
    public static boolean isDoubleClickByDefault(DoubleClickChecker checker, String tag) {
        return INSTANCE.isDoubleClickById(((long) 500), tag);
    }

    public static final DoubleClickChecker instance = INSTANCE;

    public static boolean isDoubleClickByDefault(String tag) {
        return isDoubleClickByDefault(INSTANCE, tag);
    }

    public static boolean isFastClick(DoubleClickChecker checker, String tag) {
        return isDoubleClickByDefault(checker, tag);
    }

    public static boolean isFastClick() {
        return isFastDoubleClick();
    }

    /**
     * Each call overwrites lastCheckTime, even when it reports a fast click: calls at 10000, 10800
     * and 11500 ms return false, true, true.
     */
    public static boolean isFastDoubleClick() {
        long time = AppLinkUtils.getServerTimeMillis();
        long timeD = time - lastCheckTime;
        lastCheckTime = time;
        return timeD < 1000;
    }

    /**
     * The first click for an id stores the current time, so the second click can already be
     * reported.
     */
    public static boolean isDoubleClickById(long time, String id) {

        if (id == null || id.length() == 0) return false;

        long current = AppLinkUtils.getServerTimeMillis();
        Long lastClickTime = (Long) lastClickTimes.get(id);
        if (lastClickTime == null) {
            lastClickTimes.put(id, current);
            return false;
        }

        long timeD = current - lastClickTime;


        // The time is stored on every click, so the window slides: with 500 ms, clicks at 0, 400
        // and 800 ms give false, true, true.
        lastClickTimes.put(id, current);

        // A gap exactly equal to time does not count as a double click.
        if (timeD < time) {
            KLog.e("zhyApp", "DoubleClick id is " + id + ", timeSpan is " + timeD + ", time is " + time);
            ToastUtils.showToast(R.string.double_click_tip);
            return true;
        }

        return false;
    }


    /**
     * Like the id variant, the first click stores the real time, so the second click can already
     * be caught. No toast is shown.
     */
    public static boolean isDoubleClickByTag(long time, String tag) {
        if (tag == null || tag.length() == 0) return false;

        long current = AppLinkUtils.getServerTimeMillis();
        Long lastClickTime = (Long) lastTagClickTimes.get(tag);
        if (lastClickTime == null) {
            lastTagClickTimes.put(tag, current);
            return false;
        }

        long timeD = current - lastClickTime;


        lastTagClickTimes.put(tag, current);

        if (timeD < time) {
            KLog.e("zhyApp", "DoubleClick tag is " + tag + ", timeSpan is " + timeD + ", time is " + time);
            return true;
        }

        return false;
    }
}
