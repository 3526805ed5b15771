package iot.fragment;

/**
 * Marks the host of ConfigSmartTwo2Fragment, which the fragment reaches by casting.
 */
public interface SmartConfigHost {
}
