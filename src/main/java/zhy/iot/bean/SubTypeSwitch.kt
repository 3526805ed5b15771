package zhy.iot.bean

/**
 * Switch channels: the subtype is the kind of lamp or load switched (see getSwitchSubType).
 */
interface SubTypeSwitch : HasSubType
