/*
 * No fields; the public constructor's int argument is unused before delegating privately.
 */
package http;

public final class ConstructorHolderTwo {
    public ConstructorHolderTwo(int marker) {
        this();
    }

    private ConstructorHolderTwo() {
    }
}
