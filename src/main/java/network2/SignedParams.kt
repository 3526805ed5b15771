package network2

/**
 * The form parameters of one cloud call. [buildSignedParams] turns them into the map that the
 * [IotApiService] calls take: every non-null value as text, plus "timestamp" (seconds) and "sign",
 * the MD5 of the parameters sorted by name ("k=v" joined by "&") followed by the timestamp.
 */
class SignedParams {

    /** The parameters as the caller built them (any map); null keys and values are left out. */
    @JvmField
    var params: HashMap<*, *> = HashMap<String, Any?>()

    @Suppress("UNCHECKED_CAST")
    fun putParam(key: String, value: Any?) {
        (params as HashMap<Any?, Any?>)[key] = value
    }

    fun put(key: String, value: Any?) {
        putParam(key, value)
    }

    fun add(key: String, value: Any?): SignedParams {
        putParam(key, value)
        return this
    }

    fun build(): HashMap<String, String> = buildSignedParams()

    fun buildSignedParams(): HashMap<String, String> {
        val map = HashMap<String, String>()
        for ((key, value) in params) {
            if (key != null && value != null) {
                map[key.toString()] = value.toString()
            }
        }
        val timestamp = (System.currentTimeMillis() / 1000).toString()
        val sb = StringBuilder()
        for (key in map.keys.sorted()) {
            if (sb.isNotEmpty()) sb.append('&')
            sb.append(key).append('=').append(map[key])
        }
        map["timestamp"] = timestamp
        map["sign"] = Md5Util.md5(sb.append(timestamp).toString())
        return map
    }
}
