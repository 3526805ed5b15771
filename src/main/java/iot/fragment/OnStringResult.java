/*
 * Single-method callback that receives one String value.
 */
package iot.fragment;

public interface OnStringResult {
    void accept(String str);
}
