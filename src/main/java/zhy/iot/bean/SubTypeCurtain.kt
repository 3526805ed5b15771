package zhy.iot.bean

/**
 * Curtain motors: the subtype is the kind of curtain, blind or door driven (see getCurtainSubType).
 */
interface SubTypeCurtain : HasSubType
