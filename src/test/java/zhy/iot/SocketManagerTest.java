/*
 * Checks SocketManager's frame codec and its reply path under Robolectric. The first test builds a
 * frame, parses it back field by field, and then changes its check byte to show that the parser
 * refuses it. The second queues a switch command, feeds a matching device reply through onMessage
 * as a JSON envelope, and checks both the event-bus delivery and the emptied resend map. The
 * resendMap is static and shared between tests.
 */
package zhy.iot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import eventbus.LiveEventBus;
import zhy.iot.bean.ProtocolBean;

/** The frames that SocketManager sends to the devices and the replies it hands to their screens. */
@RunWith(RobolectricTestRunner.class)
public class SocketManagerTest {

    @Test
    public void aFrameReadsBackAndOneWithAWrongCheckByteIsRefused() {
        String frame = SocketManager.buildFrame("02", "5E", "08", "01", "04", "02010101");
        ProtocolBean bean = SocketManager.parseProtocol(frame);
        assertEquals("02", bean.getCmd_type());
        assertEquals("5E", bean.getHost_type());
        assertEquals("08", bean.getProduct_type());
        assertEquals("01", bean.getOrder_number());
        assertEquals("02010101", bean.getData());
        assertEquals("01", bean.getFenlu());
        String check = frame.substring(frame.length() - 4, frame.length() - 2);
        // Choosing "01" only when the real check is "00" makes the replacement differ from the
        // real check byte in every case.
        String wrong = check.equals("00") ? "01" : "00";
        assertNull(SocketManager.parseProtocol(frame.substring(0, frame.length() - 4) + wrong + "55"));
    }

    @Test
    public void aDevicesReplyReachesItsScreenAndEndsTheResends() {
        // Cleared first so that the size check below counts only this test's command.
        SocketManager.resendMap.clear();
        // Switching way 1 of light 01 behind gateway AABBCC on: no socket is open, so the command
        // waits for its answer.
        SocketManager.sendSwitchCommand("AABBCC", "5E", "08", "01", "1", "7", true);
        assertEquals(1, SocketManager.resendMap.size());

        List<Object> heard = new ArrayList<>();
        LiveEventBus.get().with("SubDevStateAABBCC080101").observeForever(heard::add);
        String reply = SocketManager.buildFrame("10", "5E", "08", "01", "04", "02010101");
        SocketManager.onMessage("{\"type\":\"protocol\",\"mac\":\"AABBCC\",\"data\":\"" + reply + "\"}");
        // The bus delivers to its observers on the main looper, so the looper is idled before the
        // checks.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, heard.size());
        ProtocolBean bean = (ProtocolBean) heard.get(0);
        assertEquals("AABBCC", bean.getMac());
        assertEquals("01", bean.getState());
        assertTrue(SocketManager.resendMap.isEmpty());
    }
}
