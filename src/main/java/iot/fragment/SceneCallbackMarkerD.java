/*
 * Empty marker interface that declares no methods.
 */
package iot.fragment;

public interface SceneCallbackMarkerD {
}
