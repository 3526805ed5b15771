/*
 * Stateless class whose int constructor discards the argument and delegates to a private one.
 */
package http;

public final class ConstructorHolderThree {
    public ConstructorHolderThree(int marker) {
        this();
    }

    private ConstructorHolderThree() {
    }
}
