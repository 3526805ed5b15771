/*
 * Has no fields or methods; its int constructor ignores the argument and delegates.
 */
package stream;

public final class Util {
	public Util(int i) {
		this();
	}

	private Util() {
	}
}
