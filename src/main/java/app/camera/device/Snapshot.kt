/*
 * Carries image bytes with len and a did; the generated equals compares bImage by reference, not
 * by content.
 */
package app.camera.device

data class Snapshot(val did: String?, val bImage: ByteArray?, val len: Int?)
