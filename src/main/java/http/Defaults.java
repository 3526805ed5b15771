/*
 * Singleton exposing ConfigCallback.DEFAULT as the static defaultTokenFilter.
 */
package http;

public final class Defaults {

    public static final Defaults INSTANCE = new Defaults();
    public static final ConfigCallback defaultTokenFilter = ConfigCallback.DEFAULT;

    private Defaults() {
    }
}
