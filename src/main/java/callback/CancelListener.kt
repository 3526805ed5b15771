package callback

/**
 * Told when the user cancels what a loading dialog waits for.
 */
fun interface CancelListener {
    fun onCancel()
}
