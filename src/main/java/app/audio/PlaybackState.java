/*
 * PlaybackThread sets state to 1 for one tone pass; advance moves it and the generator from 1 to
 * 2, which stops generateTone mid-tone.
 */
package app.audio;

public final class PlaybackState {
    public int state;
    public ToneGenerator generator;
    public int[] levels;

    public Playback output;
    public Playback next;

    public final void advance() {
        if (1 == state) {
            state = 2;
           if (1==this.generator.state){
               this.generator.state=2;
           }
        }
    }
}
