/*
 * Holder of one final ArrayList, empty when constructed.
 */
package codec;

import java.util.ArrayList;

public class ListHolder {
    public ListHolder() {
    }

    public final ArrayList items = new ArrayList();
}
