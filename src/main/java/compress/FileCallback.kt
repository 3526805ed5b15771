package compress

import java.io.File

/**
 * Hears the result of one image compression: the compressed file for the source's tag, or the
 * tag of a source that could not be compressed.
 */
interface FileCallback {
    fun onSuccess(tag: String?, file: File?)

    fun onError(tag: String?)
}
