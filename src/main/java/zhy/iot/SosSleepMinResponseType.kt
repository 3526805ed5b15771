/*
 * This is a Gson TypeToken for SocketBean2<EspResponseData<SosSleepMinBean>>, keeping both type
 * arguments at runtime.
 */
package zhy.iot

import com.google.gson.reflect.TypeToken
import zhy.iot.bean.EspResponseData
import zhy.iot.bean.SocketBean2
import zhy.iot.bean.SosSleepMinBean

class SosSleepMinResponseType : TypeToken<SocketBean2<EspResponseData<SosSleepMinBean>>>()
