/*
 * Interface that adds no members of its own to BaseProvider.
 */
package app.json.api;

public interface GsonProvider extends BaseProvider {
}
