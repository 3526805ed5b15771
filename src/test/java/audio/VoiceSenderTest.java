package audio;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;

import org.junit.Test;

/** The tone code of the camera's voice Wi-Fi setup, as VstcVoiceConfigActivity sends it. */
public class VoiceSenderTest {
    @Test
    public void repeatedDigitsUseTheRepeatToneAndTheCodeIsFramed() {
        assertEquals(Arrays.asList(16, 10, 1, 17, 1, 15, 18), VoiceSender.toItems("a111F"));
    }
}
