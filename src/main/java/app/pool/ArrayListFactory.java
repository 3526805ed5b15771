/*
 * Factory that returns a new, empty ArrayList on every create call.
 */
package app.pool;

import java.util.ArrayList;

public class ArrayListFactory   implements Factory<ArrayList<Object>> {

    @Override
    public final ArrayList<Object> create() {
        return new ArrayList<>();
    }

}
