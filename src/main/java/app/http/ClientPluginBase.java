/*
 * Abstract base whose constructor passes a new b_2 built with 25 to kotlin.k.a.
 */
package app.http;

public abstract class ClientPluginBase extends io.ktor.http.content.e_2.b_2 {
    public ClientPluginBase() {
        kotlin.k.a(new io.ktor.client.plugins.api.b_2(25));
    }
}
