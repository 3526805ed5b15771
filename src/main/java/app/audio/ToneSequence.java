/*
 * One tone pattern: indices into values, played for the given number of remaining passes.
 */
package app.audio;

import java.util.ArrayList;

public final class ToneSequence {
    public ArrayList<Integer> items;
    public int[] values;
    public long remaining;
}
