/*
 * Gives any implementing type the shared Colors singleton as a constant.
 */
package app.listener2;

public interface ColorsHolder {
    Colors COLORS = Colors.INSTANCE;
}
