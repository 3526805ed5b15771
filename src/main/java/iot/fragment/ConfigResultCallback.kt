package iot.fragment

/**
 * Marks the host of LocalSceneHandleCondFragment (the local scene condition screen), which the
 * fragment reaches by casting.
 */
interface ConfigResultCallback
