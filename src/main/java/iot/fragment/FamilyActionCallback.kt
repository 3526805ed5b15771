package iot.fragment

/**
 * Marks the host of NetSceneHandleRunFragment (the cloud scene run screen), which the fragment
 * reaches by casting.
 */
interface FamilyActionCallback
