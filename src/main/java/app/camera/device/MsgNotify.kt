/*
 * Carries a did with an integer type and param, all read-only and nullable.
 */
package app.camera.device

data class MsgNotify (val did: String?, val type: Int?, val param: Int?)
