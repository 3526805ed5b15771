/*
 * This is a Gson TypeToken for SocketBean2<SubDeviceAddBean>, keeping its type argument at
 * runtime.
 */
package zhy.iot

import com.google.gson.reflect.TypeToken
import zhy.iot.bean.SocketBean2
import zhy.iot.bean.SubDeviceAddBean

class SubDeviceAddResponseType : TypeToken<SocketBean2<SubDeviceAddBean>>()
