/*
 * TrackedState keeps a volatile released flag, and checkReleased throws IllegalStateException once
 * it is set. The int passed to the public constructor is ignored.
 */
package app.pool;

public abstract class ReleaseTracker {
    public static class TrackedState extends ReleaseTracker {
        public volatile boolean released;

        public TrackedState() {
            super(0);
        }

        public final void checkReleased() {
            if (this.released) {
                throw new IllegalStateException("Already released");
            }
        }
    }

    public ReleaseTracker(int marker) {
        this();
    }

    private ReleaseTracker() {
        super();
    }
}
