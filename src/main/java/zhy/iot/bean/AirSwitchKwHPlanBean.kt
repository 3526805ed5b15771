/*
 * Serializable plan record holding all values as strings; id and status are fixed, while type, kwh
 * and both dates can be reassigned.
 */
package zhy.iot.bean

import java.io.Serializable

data class AirSwitchKwHPlanBean(val id: String,var type: String,var kwh: String,var start_date: String,var end_date:String,val status:String):Serializable
