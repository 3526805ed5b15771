/*
 * Marker interface declaring no members or methods at all.
 */
package iot.fragment;

public interface ConfigSyncMarker {
}
