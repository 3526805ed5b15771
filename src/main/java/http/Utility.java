/*
 * Empty class whose int constructor drops its argument and calls the private one.
 */
package http;

public final class Utility {
    public Utility(int marker) {
        this();
    }

    private Utility() {
    }
}
