package app.listener;

/**
 * Reports the on/off state for the item at keyIndex.
 */
public interface ToggleListener extends ToggleBase {
    void setItemState(int keyIndex, boolean state);
}
