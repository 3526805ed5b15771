/*
 * Supplies a wheel picker with items from a list given at construction, and the type code does not
 * change any result.
 */
package app.iot.activity;

import java.util.List;

import com.contrarywind.adapter.WheelAdapter;

/**
 * The items of a wheel picker: the given strings, in order.
 */
public final class StringItemProvider implements WheelAdapter {
    public final int type;
    public final List options;

    public StringItemProvider(List list, int i) {
        this.type = i;
        this.options = list;
    }

    @Override
    public final int getItemsCount() {
        switch (this.type) {
            case 0:
                return this.options.size();
            default:
                return this.options.size();
        }
    }

    @Override
    public final Object getItem(int i) {
        switch (this.type) {
            case 0:
                // Elements must be Strings or the cast throws ClassCastException, and the index
                // must lie within the list.
                return (String) this.options.get(i);
            default:
                return (String) this.options.get(i);
        }
    }

    @Override
    public final int indexOf(Object o) {
        // The lookup uses equals, so duplicates return the first position and a missing item
        // returns -1.
        return this.options.indexOf(o);
    }
}
