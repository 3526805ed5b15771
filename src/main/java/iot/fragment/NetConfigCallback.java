package iot.fragment;

/**
 * Host of the net-config fragments; implemented by NetConfigManagerActivity.
 */
public interface NetConfigCallback {
}
