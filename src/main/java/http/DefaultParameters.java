/*
 * ParametersHolder built on w_2; the no-argument constructor passes true for caseInsensitiveName.
 */
package http;

public final class DefaultParameters extends io.ktor.util.w_2 implements ParametersHolder {

    public DefaultParameters() {
        super(true);
    }

    public DefaultParameters(boolean caseInsensitiveName) {
        super(caseInsensitiveName);
    }
}
