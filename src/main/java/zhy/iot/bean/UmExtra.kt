/*
 * Mutable, nullable fields, with data holding any JSON, extending DeviceBean through its
 * no-argument constructor.
 */
package zhy.iot.bean

import com.google.gson.JsonElement

data class UmExtra(
		var deviceid: String?,
		var family_id: String?,
		var family_identity: String?,
		var page: String?,
		var url: String?,
		var userid: String?,
		var data: JsonElement?
) : DeviceBean()
