package iot.fragment;

/**
 * Marks the host of ConfigSmartThreeFragment, which the fragment reaches by casting.
 */
public interface SmartConfigActivityCallback {
}
