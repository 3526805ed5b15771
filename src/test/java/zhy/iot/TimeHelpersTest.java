/*
 * Checks that AppLinkUtils reads server time as the device clock plus the offset given to
 * BaseApplication.setNetTime, and that its expiry and timeout checks measure age by that time.
 * Also checks that DateUtils.isInRange handles periods that run past midnight.
 */
package zhy.iot;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.utils.DateUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import zhy.iot.base.BaseApplication;

/** Server time (the device clock plus BaseApplication.netTime) and the checks that rest on it. */
@RunWith(RobolectricTestRunner.class)
public class TimeHelpersTest {

    @After
    public void resetOffset() {
        // The offset is set through a static call, so it outlives each test; putting it back to
        // zero keeps one test's offset out of the next.
        BaseApplication.setNetTime(0);
    }

    @Test
    public void statesAgeByServerTime() {
        BaseApplication.setNetTime(60_000);
        long now = AppLinkUtils.getServerTimeMillis();
        // Allows up to a second between the two clock reads.
        assertTrue(Math.abs(now - System.currentTimeMillis() - 60_000) < 1_000);
        // Ages of 4 and 6 minutes bracket the expiry limit.
        assertFalse(AppLinkUtils.isTimestampExpired(now - 4 * 60_000));
        assertTrue(AppLinkUtils.isTimestampExpired(now - 6 * 60_000));
        // Ages of 4 and 6 seconds bracket the request timeout.
        assertFalse(AppLinkUtils.isRequestTimedOut(now - 4_000));
        assertTrue(AppLinkUtils.isRequestTimedOut(now - 6_000));
    }

    @Test
    public void aDoNotDisturbPeriodMayRunOverMidnight() {
        // A start later than the end wraps past midnight: 23:30 and 06:59 fall inside 22:00 to
        // 07:00, while noon does not.
        assertTrue(DateUtils.isInRange("23:30", "22:00", "07:00"));
        assertTrue(DateUtils.isInRange("06:59", "22:00", "07:00"));
        assertFalse(DateUtils.isInRange("12:00", "22:00", "07:00"));
        // In a same-day period the start counts but the end does not, so 09:00 falls outside 07:00
        // to 09:00.
        assertTrue(DateUtils.isInRange("08:00", "07:00", "09:00"));
        assertFalse(DateUtils.isInRange("09:00", "07:00", "09:00"));
    }
}
