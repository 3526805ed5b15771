package app.iot.activity.ui.theme;

import java.util.List;

import callback.RxCallbackFunction;

import functions.OneArgFunction;

/**
 * Maps an index to the function's result for that list element. The argument must be a Number. An
 * index outside the list throws IndexOutOfBoundsException.
 */
public final class ListElementMapper implements OneArgFunction {
    // 0 calls the function as an RxCallbackFunction, anything else as a plain function
    public final int variant;
    public final OneArgFunction function;
    public final Object list;

    public ListElementMapper(int i, OneArgFunction oneArgFunction, List list) {
        this.variant = i;
        this.function = oneArgFunction;
        this.list = list;
    }

    @Override // functions.OneArgFunction
    public final Object invoke(Object indexArg) {
        switch (this.variant) {
            case 0:
                int index = ((Number) indexArg).intValue();
                // Variant 0 needs an RxCallbackFunction; any other function throws
                // ClassCastException.
                return ((RxCallbackFunction) (Object) this.function).invoke(((List) this.list).get(index));
            default:
                int position = ((Number) indexArg).intValue();
                return this.function.invoke(((List) this.list).get(position));
        }
    }
}
