package app.audio;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** The voice Wi-Fi setup's text code, as VstcVoiceConfigActivity sends a password with its BSSID. */
public class BitCodecTest {
    @Test
    public void lowercaseTextIsBitPackedAfterThePrefix() {
        assertEquals("012a0044", BitCodec.encodeText("abc", new byte[]{0x12}));
    }

    @Test
    public void digitsAreCopiedRawAndOtherTextAsHex() {
        assertEquals("0120123", BitCodec.encodeText("123", new byte[]{0x12}));
        assertEquals("01262a", BitCodec.encodeText("*", new byte[]{0x12}));
    }
}
