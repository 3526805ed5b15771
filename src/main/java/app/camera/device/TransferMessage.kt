/*
 * Carries a resultPbuf string and a cmd number for a did; all three are read-only and may be null.
 */
package app.camera.device

data class TransferMessage(val did: String?, val resultPbuf: String?, val cmd: Int?)
