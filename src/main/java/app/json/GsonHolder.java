/*
 * Holds one shared Gson instance, built once in the static initializer.
 */
package app.json;

import com.google.gson.Gson;

public final class GsonHolder {
    public static final Gson gson;

    static {
        new GsonHolder();
        Gson gson2 = new Gson();
        gson = gson2;
    }

    private GsonHolder() {
        super();
    }
}
