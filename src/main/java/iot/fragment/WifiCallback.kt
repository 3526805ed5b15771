package iot.fragment

/**
 * Marks the host of NetSceneHandleCondFragment (the cloud scene condition screen), which the
 * fragment reaches by casting.
 */
interface WifiCallback
