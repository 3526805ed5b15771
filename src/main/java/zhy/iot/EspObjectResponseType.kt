/*
 * This is a Gson TypeToken for SocketBean2<EspResponseData<Any>>, keeping both type arguments at
 * runtime.
 */
package zhy.iot

import com.google.gson.reflect.TypeToken
import zhy.iot.bean.EspResponseData
import zhy.iot.bean.SocketBean2

class EspObjectResponseType : TypeToken<SocketBean2<EspResponseData<Any>>>()
