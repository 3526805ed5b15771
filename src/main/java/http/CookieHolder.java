/*
 * Interface extending u_2 that exposes the Companion singleton as the constant INSTANCE.
 */
package http;

public interface CookieHolder extends io.ktor.util.u_2 {

   Companion INSTANCE = Companion.INSTANCE;
}
