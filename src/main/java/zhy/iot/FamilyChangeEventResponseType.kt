/*
 * This Gson TypeToken captures SocketBean2<FamilyChangeBean> so parsing keeps its generics intact.
 */
package zhy.iot

import com.google.gson.reflect.TypeToken
import zhy.iot.bean.FamilyChangeBean
import zhy.iot.bean.SocketBean2

class FamilyChangeEventResponseType : TypeToken<SocketBean2<FamilyChangeBean>>()
