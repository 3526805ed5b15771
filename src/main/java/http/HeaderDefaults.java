/*
 * Interface extending u_2 whose constant DEFAULTS is the Defaults singleton.
 */
package http;

public interface HeaderDefaults extends io.ktor.util.u_2 {

    Defaults DEFAULTS = Defaults.INSTANCE;
}
