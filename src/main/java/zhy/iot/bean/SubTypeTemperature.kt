package zhy.iot.bean

/**
 * Temperature controllers: the subtype is the heating or fan mode (see getTemperatureType).
 */
interface SubTypeTemperature : HasSubType
