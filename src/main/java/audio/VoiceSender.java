package audio;

import java.util.ArrayList;

import app.audio.Playback;

/**
 * Sends a hex code as sound for a camera's voice Wi-Fi setup: tones freqs[0..15] stand for the hex
 * digits, freqs[16] starts the code, freqs[17] stands for a digit equal to the one before it and
 * freqs[18] ends the code. encoder.freqs must be set first (19 frequencies). Each send plays the code
 * five times, one second apart.
 */
public final class VoiceSender {
    public static final int START = 16;
    public static final int REPEAT = 17;
    public static final int END = 18;
    private static final int TIMES = 5;

    public final Playback encoder = new Playback();

    public void send(String hex) {
        encoder.play(toItems(hex), TIMES);
    }

    public void release() {
        encoder.release();
    }

    /** The tone indexes of a hex code, e.g. "a11" gives 16, 10, 1, 17, 18. */
    public static ArrayList<Integer> toItems(String hex) {
        ArrayList<Integer> items = new ArrayList<>();
        items.add(START);
        int last = -1;
        for (int i = 0; i < hex.length(); i++) {
            int digit = Character.digit(hex.charAt(i), 16);
            if (digit < 0) {
                throw new IllegalArgumentException("not a hex digit: " + hex.charAt(i));
            }
            items.add(digit == last ? REPEAT : digit);
            last = digit == last ? -1 : digit;
        }
        items.add(END);
        return items;
    }
}
