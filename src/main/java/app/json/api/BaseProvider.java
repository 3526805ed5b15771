package app.json.api;

/**
 * The base of the app's service providers ({@link GsonProvider}); it asks for nothing.
 */
public interface BaseProvider {
}
