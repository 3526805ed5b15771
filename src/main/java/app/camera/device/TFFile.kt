/*
 * Holds one file's name and size for a did as read-only nullable values.
 */
package app.camera.device

data class TFFile(val did: String?, val filename: String?, val size: Int?)
