/*
 * Gson type token describing EspResponseData wrapping BleConfigData, for generic deserialization.
 */
package iot.fragment

import com.google.gson.reflect.TypeToken
import zhy.iot.bean.BleConfigData
import zhy.iot.bean.EspResponseData

class BleConfigResponseToken : TypeToken<EspResponseData<BleConfigData>>()
