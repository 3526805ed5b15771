package iot.fragment

/**
 * Marks the host of FamilyInvitationDialogFragment (the family list), which the fragment's
 * observer reaches by casting to reload the families.
 */
interface DeviceSelectCallback
