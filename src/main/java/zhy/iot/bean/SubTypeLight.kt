/*
 * Marker interface that adds no members of its own and only extends HasSubType.
 */
package zhy.iot.bean

interface SubTypeLight : HasSubType
