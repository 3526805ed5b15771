/*
 * Mutable, Serializable envelope pairing nullable string metadata with a payload whose type the
 * caller chooses.
 */
package zhy.iot.bean

import java.io.Serializable

class SocketBean2<T> : Serializable {
    var type: String? = null

    /**
     * Serializing fails unless the stored payload is itself Serializable.
     */
    var data: T? = null
    var app_client_id: String? = null
    var mac: String? = null

    var result: Boolean = false

    var message: String? = null
    var errorcode: Int? = null

    var msg: String? = null

}
