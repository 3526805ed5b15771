/*
 * Defers one of several computations over args until invoked, chosen by kind: 0 calls Url.f on the
 * list, 1 and 2 call a and b from Handshake.Companion, and 3 or any other value calls b on the
 * first element cast to w_2.
 */
package http;

import io.ktor.http.Url;

import java.util.List;

import okhttp3.Handshake;

import kotlin.jvm.functions.Function0;

public final class LazyStringSupplier implements Function0<Object> {

    public final List args;
    public final int kind;

    public LazyStringSupplier(List list, int type) {
        this.kind = type;
        args = list;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return Url.f((List) args);
            case 1:
                return ((Handshake.Companion) null).a((List) args);
            case 2:
                return ((Handshake.Companion) null).b((List) args);
            case 3:
                return ((kotlin.reflect.w_2) ((List) args).get(0)).b();
            default:
                return ((kotlin.reflect.w_2) ((List) args).get(0)).b();
        }
    }
}
