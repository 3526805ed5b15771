/*
 * This is a Gson TypeToken for SocketBean2<HongFaBean>, keeping its type argument at runtime.
 */
package zhy.iot

import com.google.gson.reflect.TypeToken
import zhy.iot.bean.HongFaBean
import zhy.iot.bean.SocketBean2

class HongFaResponseType : TypeToken<SocketBean2<HongFaBean>>()
