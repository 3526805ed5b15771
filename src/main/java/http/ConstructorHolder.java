/*
 * Empty class; the public constructor ignores its int and calls the private one.
 */
package http;

public final class ConstructorHolder {
    public ConstructorHolder(int marker) {
        this();
    }

    private ConstructorHolder() {
    }
}
