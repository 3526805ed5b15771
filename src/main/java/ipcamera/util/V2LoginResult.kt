/*
 * Holds a parsed login reply. failed() builds the no-reply case, and isSuccess() and describe()
 * classify the same fields, treating -4 and -1 to -3 as rejections.
 */
package ipcamera.util

data class V2LoginResult(
    val received: Boolean,
    val result: String? = null,
    val currentUsers: Int = 0,
    val maxUsers: Int = 0,
    val raw: String? = null,
    val reason: String? = null
) {
    companion object LoginResultFactory {
        fun failed(reason: String) = V2LoginResult(received = false, reason = reason)
    }
    /**
     * With the default counts of 0/0 the user check passes. With 5/4 it fails, and describe
     * reports the user limit as reached.
     */
    fun isSuccess() = received && !isPasswordError() && result != "-4" && currentUsers <= maxUsers
    fun isPasswordError() = result == "-1" || result == "-2" || result == "-3"
    fun describe(): String = when {
        !received           -> "无响应(${reason ?: "超时"})"
        result == "-4" -> "设备拒绝(-4)"
        isPasswordError()   -> "密码错误($result)"
        currentUsers > maxUsers -> "用户数已满($currentUsers/$maxUsers)"
        else                -> "成功(result=$result users=$currentUsers/$maxUsers)"
    }
}
