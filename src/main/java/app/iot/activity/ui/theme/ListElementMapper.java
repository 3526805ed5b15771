/*
 * Turns a captured list into an index-to-result mapping. invoke takes a numeric position, fetches
 * that element from the list and returns whatever the wrapped function produces for it.
 */
package app.iot.activity.ui.theme;

import java.util.List;

import callback.RxCallbackFunction;

import kotlin.jvm.functions.Function1;

public final class ListElementMapper implements Function1<Object, Object> {
    // 0 calls the function as an RxCallbackFunction, anything else as a plain function
    public final int variant;
    public final Function1<Object, Object> function;
    public final Object list;

    public ListElementMapper(int i, Function1<Object, Object> function, List list) {
        this.variant = i;
        this.function = function;
        this.list = list;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object indexArg) {
        switch (this.variant) {
            case 0:
                // The argument must be a Number and is narrowed with intValue. List.get throws
                // IndexOutOfBoundsException for any position outside 0..size-1, and variant 0 also
                // needs the function to be an RxCallbackFunction or the cast fails.
                int index = ((Number) indexArg).intValue();
                return ((RxCallbackFunction) (Object) this.function).invoke(((List) this.list).get(index));
            default:
                int position = ((Number) indexArg).intValue();
                return this.function.invoke(((List) this.list).get(position));
        }
    }
}
