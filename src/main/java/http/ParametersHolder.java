/*
 * Interface adding no members of its own to v_2.
 */
package http;

public interface ParametersHolder extends io.ktor.util.v_2 {
}
