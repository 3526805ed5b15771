/*
 * Open, serializable holder for socket message fields; every field starts null except result,
 * which starts false.
 */
package zhy.iot.bean

import com.google.gson.JsonElement
import java.io.Serializable

open class SocketBean : Serializable{
    var action: String? = null
    var type: String? = null
    var msg: String? = null
    var app_client_id: String? = null
    var errorcode: Int? = null
    var mac: String? = null
    var message: String? = null
    var result: Boolean = false
    /**
     * Kept as a Gson JsonElement, which may be an object, array, primitive or JSON null.
     */
    var data: JsonElement? = null
}
