package imagecompress

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import compress.FileCallback
import java.io.File
import java.io.FileOutputStream

/**
 * Compresses pictures before they are uploaded: each source is decoded at most [MAX_SIDE] pixels
 * on its longer side and written as a JPEG to the app's cache; [c_3] hears each result, tagged
 * with the source's uri.
 */
class ImageCompressor private constructor(private val context: Context) {
    private val sources = ArrayList<Uri>()

    /** Hears each compressed file, or each source that failed. */
    @JvmField
    var c_3: FileCallback? = null

    /** Adds the sources to compress. */
    fun h(uris: List<Uri>?): ImageCompressor {
        uris?.let { sources.addAll(it) }
        return this
    }

    /** Adds one source; the index only orders the results, as the sources are kept in order. */
    fun g(uri: Uri, index: Int): ImageCompressor {
        sources.add(index.coerceIn(0, sources.size), uri)
        return this
    }

    /** Compresses the sources on a worker thread and reports each on the caller's callback. */
    fun f() {
        val callback = c_3
        val work = ArrayList(sources)
        Thread {
            for (uri in work) {
                val file = try {
                    compress(uri)
                } catch (e: Exception) {
                    null
                }
                if (file != null) callback?.onSuccess(uri.toString(), file) else callback?.onError(uri.toString())
            }
        }.start()
    }

    private fun compress(uri: Uri): File? {
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        context.contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it, null, bounds) }
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) return null
        var sample = 1
        while (maxOf(bounds.outWidth, bounds.outHeight) / sample > MAX_SIDE) sample *= 2
        val bitmap = context.contentResolver.openInputStream(uri)?.use {
            BitmapFactory.decodeStream(it, null, BitmapFactory.Options().apply { inSampleSize = sample })
        } ?: return null
        val dir = File(context.cacheDir, "compressed").apply { mkdirs() }
        val file = File(dir, "${System.currentTimeMillis()}_${sources.indexOf(uri)}.jpg")
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, it) }
        return file
    }

    companion object {
        private const val MAX_SIDE = 1280
        private const val QUALITY = 80

        @JvmStatic
        fun newBuilder(context: Context?): ImageCompressor = ImageCompressor(context!!.applicationContext)
    }
}
