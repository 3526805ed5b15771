package zhy.iot.bean

/**
 * Buttons: the subtype is what the button does (doorbell, alarm, scene, shortcut).
 */
interface SubTypeButton : HasSubType
