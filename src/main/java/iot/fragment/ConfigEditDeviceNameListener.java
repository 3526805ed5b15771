package iot.fragment;

/**
 * Marks the host of ConfigEditDeviceNameFragment, which the fragment reaches by casting.
 */
public interface ConfigEditDeviceNameListener {
}
