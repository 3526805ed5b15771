package app.listener;

import com.skydoves.colorpickerview.listeners.ColorListener;

/**
 * Reports the on/off state for the item at keyIndex. As a colour picker's listener, the picked
 * colour comes in as keyIndex and whether the user picked it as state.
 */
public interface ToggleListener extends ColorListener {
    void setItemState(int keyIndex, boolean state);

    @Override
    default void onColorSelected(int color, boolean fromUser) {
        setItemState(color, fromUser);
    }
}
