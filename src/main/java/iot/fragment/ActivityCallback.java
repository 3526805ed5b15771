package iot.fragment;

/**
 * Marks the host of NetConfigFailFragment, which the fragment reaches by casting.
 */
public interface ActivityCallback {
}
