package zhy.iot.bean

/**
 * A device type that a cloud scene may act on several of at once (multiple selection in the scene action list).
 */
interface NetMoreSelect
