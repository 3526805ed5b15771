package iot.fragment;

/**
 * Marks the host of NetConfigOneFragment, which the fragment reaches by casting.
 */
public interface BleConnectCallback {
}
