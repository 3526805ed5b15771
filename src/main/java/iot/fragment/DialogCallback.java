package iot.fragment;

/**
 * Marks the host of AddSubSelectMacFragment, which the fragment reaches by casting.
 */
public interface DialogCallback {
}
