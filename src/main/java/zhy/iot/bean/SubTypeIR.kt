package zhy.iot.bean

/**
 * Infrared remotes: the subtype is the kind of appliance controlled (see getIrSubType).
 */
interface SubTypeIR : HasSubType
